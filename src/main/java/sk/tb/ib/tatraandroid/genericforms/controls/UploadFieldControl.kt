/*
 * Renders a form upload field as a Compose row inside a ComposeView and keeps it in step with the
 * field model through two observable states. loadedState mirrors the model's isLoaded: setValue2
 * writes it, and each write recomposes UploadRow. While nothing is loaded, tapping the row starts
 * DocumentUploadActivity. While a document is loaded, tapping the trailing icon asks the form
 * fragment to confirm removal, and the removal runs as an action built by uploadAction(false).
 * errorState only changes the label colour and the required mark; starting an upload or loading a
 * document clears it.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.common.thenIf
import sk.tb.ib.tatraandroid.doc_uploader.DocumentUploadActivity
import sk.tb.ib.tatraandroid.genericforms.GenericFormFragment
import sk.tb.ib.tatraandroid.tbds.common.stringToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.oceanBluePalette
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.ib.tatraandroid.tbds.theme.softGreyPalette
import sk.tb.ib.tatraandroid.view.edit.withRequiredMark
import sk.tb.mobapp.types.forms.actions.Confirm
import sk.tb.mobapp.types.forms.controls.UploadField
import strings.E

class UploadFieldControl(
    fragment: Fragment,
    field: UploadField,
    parent: ViewGroup
) : BaseControl<UploadField, ComposeView>(fragment, field, parent), ErrorableInterface {

    /**
     * Typed Any? because it is seeded straight from the model and written by setValue2; UploadRow
     * reads it back as a Boolean.
     */
    private val loadedState: MutableState<Any?> = mutableStateOf(field.isLoaded)
    /**
     * Set through setError(Boolean); startUpload and setValue2(true) reset it to false.
     */
    private val errorState: MutableState<Boolean> = mutableStateOf(false)

    override fun setError(error: Boolean) {
        errorState.value = error
    }

    override fun setError(message: String?) {
    }

    private fun findFormFragment(): GenericFormFragment? = fragment as? GenericFormFragment

    private fun startUpload() {
        val field = control as UploadField
        // 104 is the request code for the upload result
        DocumentUploadActivity.start(fragment, 104, field, findFormFragment()?.screenId)
        // Clears the error as soon as the upload screen is opened, so the label stops showing the
        // error colour before any result arrives.
        setError(false)
    }

    @Composable
    fun UploadRow() {
        val loaded = rememberSaveable { loadedState }.value as Boolean
        val hasError = rememberSaveable { errorState }.value
        val field = control as UploadField
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .thenIf(!loaded) {
                    clickable { startUpload() }
                }
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(if (loaded) R.drawable.ic_file_check else R.drawable.ic_file_upload),
                contentDescription = E.a(46448)
            )
            Column(modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f)) {
                // Required fields get the label passed through withRequiredMark, which also
                // receives hasError. The !! assumes that whichever label is chosen is non-null.
                val annotated = (if (field.isRequiredField) {
                    field.label.withRequiredMark(context, hasError)
                } else {
                    field.label
                })!!.let { stringToAnnotatedString(it) }
                Text(
                    text = annotated,
                    color = colorResource(if (hasError) R.color.tbText_Form_LabelError else R.color.tbText_Form_Label),
                    style = TatraTheme.typography.label,
                )
                Text(
                    text = (if (loaded) field.documentUploadedMessage else field.documentNotUploadedMessage)!!,
                    modifier = Modifier.padding(top = 6.dp),
                    color = resolveColor(if (loaded) oceanBluePalette else softGreyPalette),
                    style = TatraTheme.typography.caption
                )
            }
            // When loaded, the icon shows a bin and is clickable. Otherwise it shows a check mark
            // and takes no clicks.
            Icon(
                painter = painterResource(if (loaded) R.drawable.ic_rubish_bin_full else R.drawable.ic_check_black),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .thenIf(loaded) {
                        clickable {
                            // If the hosting fragment is not a GenericFormFragment,
                            // findFormFragment returns null and the tap does nothing.
                            findFormFragment()?.also { fragment ->
                                val confirm = Confirm().apply {
                                    dialogTitle = getResourceString(R.string.confirmRemoveDocumentTitle)
                                    message = getResourceString(R.string.confirmRemoveDocument)
                                    // uploadAction(false) builds a SetProperties that sets this
                                    // field's isLoaded to false and chains the field's onChange.
                                    // Removal therefore goes through the form's action handling
                                    // instead of writing loadedState here.
                                    positiveAction = (control as UploadField).uploadAction(false)
                                    positiveButtonTitle = getResourceString(R.string.remove)
                                    negativeButtonTitle = getResourceString(R.string.cancel)
                                }
                                (fragment as ProjectBaseFragment).performAction(confirm)
                            }
                        }
                    },
                tint = TatraTheme.colors.icon
            )
        }
    }

    /**
     * The new UploadField copies only isRequiredField from the current control.
     */
    override fun createControl(): UploadField {
        return UploadField().apply {
            isRequiredField = (control as UploadField).isRequiredField
        }
    }

    override fun inflateView(
        parent: ViewGroup
    ): ComposeView {
        // The row is wrapped in TatraTheme so that TatraTheme.typography and colors resolve inside
        // UploadRow.
        return ComposeView(context).apply {
            setContent {
                TatraTheme {
                    UploadRow()
                }
            }
        }
    }

    /**
     * Reports the model's flag, not loadedState. The two agree because setValue2 writes both.
     */
    override fun getValue2(): Any? = (control as UploadField).isLoaded

    override fun setValue2(value: Any?) {
            // Values that are not Boolean are ignored. True also clears the error, while false
            // leaves the error state as it is.
            if (value is Boolean) {
                (control as UploadField).isLoaded = value
                loadedState.value = value
                if (value) {
                    setError(false)
                }
            }
        }
}
