package sk.tb.ib.tatraandroid.doc_uploader

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.colorResource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.fragment.app.Fragment
import com.avast.android.dialogs.core.INegativeButtonDialogListener
import com.avast.android.dialogs.core.IPositiveButtonDialogListener
import kotlin.math.roundToInt
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.dismissProgress
import sk.tb.ib.tatraandroid.common.showErrorDialog
import sk.tb.ib.tatraandroid.common.showInfoDialog
import sk.tb.ib.tatraandroid.common.showQuestionDialog
import sk.tb.ib.tatraandroid.common.startFilesActivity
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.genericforms.controls.uploadAction
import sk.tb.ib.tatraandroid.livedata.observeNonNull
import sk.tb.ib.tatraandroid.tbds.common.stringToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.common.gradientBackground
import sk.tb.ib.tatraandroid.tbds.common.withState
import sk.tb.ib.tatraandroid.tbds.composables.PrimaryButton
import sk.tb.ib.tatraandroid.tbds.composables.SecondaryButton
import sk.tb.ib.tatraandroid.tbds.composables.ToolBar
import sk.tb.ib.tatraandroid.tbds.theme.accentColor
import sk.tb.ib.tatraandroid.tbds.theme.themeColor
import sk.tb.ib.tatraandroid.tbds.theme.progressTrackColor
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.types.forms.controls.UploadField
import strings.NativeReporter

class DocumentUploadActivity : BaseActivity(), IPositiveButtonDialogListener, INegativeButtonDialogListener {

    override val isSecure = true

    private val screenData by lazy {
        intent.getSerializableExtra(FIELD_EXTRA) as UploadField
    }
    private val screenId by lazy {
        intent.getStringExtra(SCREEN_ID_EXTRA)
    }

    /**
     * Upload limits for the view model come from the field passed in the launching intent.
     */
    private val viewModel by ViewModelDelegate(DocumentUploadViewModel::class) {
        DocumentUploadViewModel(it.repositories.uploadRepository, screenData.toUploadRules())
    }

    private var fileName = NativeReporter.a(40030)

    override fun afterResume() {
        // no-op
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // The screen is tracked only on first creation, not when it is recreated from saved state.
        if (savedInstanceState == null) analytics.trackScreen(NativeReporter.a(40039))

        initSubscribers()

        showContent {
            // The system back press goes through the same confirmation as the toolbar back arrow.
            BackHandler {
                onBackRequested()
            }

            DocUploaderContent()
        }
    }

    @Composable
    fun DocUploaderContent() {
        val documents = viewModel.documents
        // The gradient background appears only while the list is empty. With documents present the
        // screen is plain white so the list blends in.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .then(
                    if (documents.isEmpty())
                        Modifier.gradientBackground(colorResource(R.color.grey_light), Color.White)
                    else
                        Modifier.background(Color.White)
                )
        ) {
            ToolBar(
                screenData.screenTitle,
                { onBackRequested() })

            if (documents.isEmpty()) {
                DocUploadPlaceholder()
            } else {
                LazyColumn(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(Color.White)) {
                    // The divider is drawn under every item but the last. For example, three
                    // documents get dividers after indices 0 and 1 only.
                    itemsIndexed(documents.toList()) { i, entry ->
                        DocumentItem(entry.second, i != documents.size - 1)
                    }
                }
            }

            SecondaryButton(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                screenData.addFilesButton
            ) {
                onAddFilesClicked()
            }
            PrimaryButton(text = screenData.saveButton) {
                viewModel.verifyUpload()
            }
        }
    }

    @Composable
    private fun ColumnScope.DocUploadPlaceholder() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_empty_upload),
                contentDescription = null
            )
            Text(
                text = stringToAnnotatedString(screenData.emptyCaption.value),
                modifier = Modifier.padding(horizontal = 48.dp, vertical = 24.dp),
                textAlign = TextAlign.Center,
                style = TatraTheme.typography.headline
            )
            Text(
                text = stringToAnnotatedString(screenData.emptyMessage.value),
                modifier = Modifier.padding(horizontal = 48.dp),
                textAlign = TextAlign.Center,
                style = TatraTheme.typography.body
            )
        }
    }

    private fun onUploadCompleted() {
        // The upload action runs before the result is set and the activity finishes. The returned
        // intent carries the field's onChange value.
        performAction(screenData.uploadAction(true, screenId))
        val data = Intent()
        data.putExtra(NativeReporter.a(40031), screenData.onChange)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun initSubscribers() {
        // Every save state drives the progress indicator. A value finishes the screen and a
        // failure shows an error dialog.
        viewModel.verifyResult.observeNonNull(this) {
            showProgressFor(it)
            if (it is NetworkData.Value<*>) {
                onUploadCompleted()
            } else if (it is NetworkData.Failure<*>) {
                showErrorDialog(it.error)
            }
        }

        viewModel.warnings.observeNonNull(this) {
            val args = it.arg
            // The message argument goes into the string formatter only when present.
            val text =
                if (args != null) string(
                    it.messageId,
                    args
                ) else string(it.messageId)
            showInfoDialog(
                -1,
                string(R.string.title_warning),
                text,
                string(R.string.button_close),
                cancelable = true
            )
        }

        viewModel.loading.observeNonNull(this) {
            if (it) showProgress() else dismissProgress()
        }
    }

    @Composable
    private fun DocumentItem(data: DocumentData, showDivider: Boolean) {
        val state = data.state
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .withState()
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = data.file.name,
                        modifier = Modifier.padding(bottom = 6.dp),
                        style = TatraTheme.typography.bodySmall
                    )

                    // A failed upload shows an error text and a retry icon instead of the progress
                    // bar.
                    if (state is UploadState.Failure) {
                        Text(
                            text = stringResource(R.string.office_documents_uploader_document_failure),
                            color = colorResource(R.color.red),
                            fontWeight = FontWeight.Bold,
                            style = TatraTheme.typography
                                .bodySmall
                        )
                    } else {
                        // An upload that is still running uses the accent colour. Only a
                        // successful one turns green.
                        val progress = getUploadProgress(state)
                        val color =
                            if (state is UploadState.Success) colorResource(R.color.green) else themeColor(
                                accentColor
                            )
                        UploadProgress(progress, color)
                    }
                }
                Row {
                    if (state is UploadState.Failure) {
                        Icon(
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(18.dp)
                                .clickable {
                                    // Retry reuses the file's URI and the retry data held by the
                                    // failure state.
                                    viewModel.retryUpload(
                                        contentResolver,
                                        data.file.uri,
                                        state.error
                                    )
                                },
                            tint = themeColor(accentColor),
                            painter = painterResource(R.drawable.ic_refresh),
                            contentDescription = NativeReporter.a(40035)
                        )
                    }
                    Icon(
                        modifier = Modifier
                            .size(18.dp)
                            .clickable {
                                onDeleteRequested(data.filePath)
                            },
                        tint = themeColor(accentColor),
                        painter = painterResource(R.drawable.ic_delete),
                        contentDescription = NativeReporter.a(40036)
                    )
                }
            }
            if (showDivider) {
                Divider(startIndent = 16.dp)
            }
        }
    }

    @Composable
    private fun UploadProgress(
        progress: Float,
        color: Color = themeColor(accentColor)
    ) {
        Row {
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .padding(top = 5.dp)
                    .width(120.dp)
                    .clip(RoundedCornerShape(8.dp)),
                color = color,
                backgroundColor = themeColor(progressTrackColor),
            )
            Text(
                text = buildString {
                    // Progress runs from 0 to 1 and is shown as a whole percentage, so 0.456
                    // displays as 46.
                    append((progress * 100).roundToInt().toString())
                    append(NativeReporter.a(40038))
                },
                modifier = Modifier.padding(start = 10.dp),
                style = TatraTheme.typography
                    .caption
            )
        }
    }

    private fun onDeleteRequested(fileName: String) {
        showDeleteConfirm(fileName)
    }

    private fun onAddFilesClicked() {
        pickFiles()
    }

    private fun pickFiles() {
        // When the view model refuses more files, the picker is never opened and the flag is never
        // set.
        if (!viewModel.hasRoomFor()) return

        TatraApp.singletons.preferences().setFilePickerOpen(true)
        // Multiple selection is offered only when the field allows more than one file.
        startFilesActivity(screenData.maxFilesInDocument > 1)
    }

    /**
     * onActivityResult is deprecated but is still how the picker's result arrives here.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker flag is cleared on every result, including cancelled ones and other request
        // codes, so it never stays set after returning.
        TatraApp.singletons.preferences().setFilePickerOpen(false)

        // A cancelled picker or a result for another request leaves the document list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == FILE_REQUEST_CODE) {
            viewModel.processFilePickerResult(contentResolver, data)
        }
    }

    private fun onBackRequested() {
        confirmExit()
    }

    private fun confirmExit() {
        // With nothing added there is nothing to lose, so the screen closes without asking.
        if (viewModel.documents.isEmpty()) {
            finish()
            return
        }

        showQuestionDialog(
            EXIT_REQUEST_CODE,
            string(R.string.title_warning),
            string(R.string.message_question_and_exit),
            string(R.string.button_continue),
            string(R.string.button_leave),
            true
        )
    }

    private fun showDeleteConfirm(fileName: String) {
        // The dialog callback only receives a request code, so the file to delete is kept in a
        // field. A confirmed delete removes whichever name was stored last.
        this.fileName = fileName
        showQuestionDialog(
            DELETE_REQUEST_CODE,
            string(R.string.title_warning),
            string(R.string.message_question_and_delete),
            string(R.string.button_yes),
            string(R.string.button_no),
            true
        )
    }

    override fun onPositiveButtonClicked(requestCode: Int) {
        // Only a confirmed delete removes a document. A positive click on the exit dialog does
        // nothing.
        if (requestCode == DELETE_REQUEST_CODE) viewModel.removeDocument(fileName)
    }

    override fun onNegativeButtonClicked(requestCode: Int) {
        // For the exit dialog the negative button is the "leave" choice, so it closes the screen.
        // The "continue" button keeps the user here, and a negative click on the delete dialog
        // does nothing.
        if (requestCode == EXIT_REQUEST_CODE) finish() // else no-op
    }

    companion object {
        private const val DELETE_REQUEST_CODE = 111
        private const val EXIT_REQUEST_CODE = 222
        private const val FILE_REQUEST_CODE = 161

        /** The extras of the upload field and its screen, written by start and read on first use. */
        private val FIELD_EXTRA = NativeReporter.a(46587)
        private val SCREEN_ID_EXTRA = NativeReporter.a(46588)

        /**
         * The activity is started from the fragment, so its result is delivered to that fragment
         * with the given request code.
         */
        fun start(fragment: Fragment, requestCode: Int, screenData: UploadField, screenId: String?) {
            val intent = Intent(fragment.activity, DocumentUploadActivity::class.java)

            intent.putExtra(FIELD_EXTRA, screenData)
            intent.putExtra(SCREEN_ID_EXTRA, screenId)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
