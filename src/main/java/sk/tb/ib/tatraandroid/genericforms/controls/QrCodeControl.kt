/*
 * Shows a form QR code control as Compose content. The stored bytes are decoded to text, turned
 * into a bitmap and drawn, and a fallback message appears when there are no bytes or no bitmap.
 * dataState is the single source the UI reads. setValue writes new bytes into both the editable
 * QrCode and dataState, and that state write is what redraws the content. The first bytes come
 * from the editable control, or from the original control's data when those are null.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.toPx
import sk.tb.ib.tatraandroid.payment.toQrBitmap
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.mobapp.types.forms.controls.QrCode
import sk.tb.mobapp.types.forms.controls.QrCodeDataSetter
import strings.NativeReporter

class QrCodeControl(
    fragment: Fragment,
    control: QrCode,
    group: ViewGroup
) : BaseControl<QrCode, ComposeView>(fragment, control, group) {

    /**
     * Compose state holding the bytes to render; null selects the empty-data message.
     */
    private val dataState: MutableState<ByteArray?> = mutableStateOf((getEditableControl() as QrCode).data ?: this.control.data)

    override fun inflateView(group: ViewGroup): ComposeView {
        return ComposeView(context).apply {
            setContent {
                TatraTheme {
                    // Reading through the delegate subscribes this content to the state, so a
                    // write in setValue triggers recomposition.
                    val qrData by rememberSaveable { dataState }
                    // Copied into a local so the null check can smart-cast, which a delegated
                    // property does not allow.
                    val data = qrData
                    if (data != null) {
                        showQrCode(data)
                    } else {
                        Text(
                            text = stringResource(id = R.string.cardloadgeneric_re_empty_data),
                            modifier = Modifier.padding(16.dp)
                        )
                    }
                }
            }
        }
    }

    override fun setValue(value: Any?) {
        // Values of any other type are ignored.
        if(value is QrCodeDataSetter) {
            (getEditableControl() as QrCode).data = value.data
            dataState.value = value.data
        }
    }

    @Composable
    fun showQrCode(data: ByteArray) {
        val size = 175.toPx(context)
        // Kotlin's decodeToString reads the bytes as UTF-8 and replaces malformed sequences
        // instead of throwing.
        val datastr = data.decodeToString()
        // Runs on every recomposition of showQrCode; a null result falls through to the message
        // branch below.
        val bitmap = datastr.toQrBitmap(size, true)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (bitmap != null) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = NativeReporter.a(67616),
                    modifier = Modifier.size(175.dp)
                )
            } else {
                Text(
                    text = stringResource(id = R.string.cardloadgeneric_re_empty_data),
                    modifier = Modifier.padding(16.dp)
                )
            }
        }


    }

    /**
     * Builds a fresh QrCode carrying the original control's data, not the editable copy's.
     */
    override fun createControl(): QrCode {
        val control = QrCode()
        control.data = (this.control as QrCode).data
        return control
    }

    companion object
}
