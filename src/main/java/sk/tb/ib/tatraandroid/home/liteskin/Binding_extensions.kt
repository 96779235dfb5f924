/*
 * Extension functions that fill two generated view bindings. One shows a loading or error overlay
 * for a NetworkData state, and the other fills an empty-state panel with an image, texts and a
 * button label.
 */
package sk.tb.ib.tatraandroid.home.liteskin

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.errorMessage
import sk.tb.ib.tatraandroid.databinding.BankLiteEmptyBinding
import sk.tb.ib.tatraandroid.databinding.LoadingErrorWrapperBinding
import sk.tb.mobapp.common.extensions.loadImg
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf

/**
 * Root and container are hidden only for Value. Loading shows the progress bar and hides the
 * message and buttons, while Failure does the reverse and shows the retry texts.
 */
fun LoadingErrorWrapperBinding.bindNetworkState(data: NetworkData<*>) {
    root.visibleIf(data !is NetworkData.Value)
    container.visibleIf(data !is NetworkData.Value)

    progressBar.visibleIf(data is NetworkData.Loading)
    messageText.visibleIf(data is NetworkData.Failure)
    buttonLayout.visibleIf(data is NetworkData.Failure)

    // There is no else branch, so states other than Loading and Failure leave errorText and
    // messageText with their previous text.
    when {
        data is NetworkData.Loading -> errorText.text = root.context.string(com.handicap.strings.R.string.default_loading)
        data is NetworkData.Failure -> {
            errorText.text = data.error.errorMessage(root.context)
            messageText.text = root.context.string(sk.tb.mobapp.common.R.string.base_error_retry)
        }
    }
}

fun BankLiteEmptyBinding.bindEmptyState(imageUrl: String?, message: String, title: String, buttonText: String) {
    // A null imageUrl leaves the icon with whatever image it already had.
    if (imageUrl != null) icon.loadImg(imageUrl)
    messageText.setFormattedText(message)
    titleText.setFormattedText(title)
    button.setFormattedText(buttonText)
}
