package sk.tb.ib.tatraandroid.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.attachments.AttachmentDataProvider
import sk.tb.ib.tatraandroid.attachments.AttachmentDataResult
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto

/**
 * Loads the document that the arguments' provider gives (off the main thread) and shows its title
 * and name; a sharable document can be handed to another app.
 */
class AttachmentFragment : ProjectBaseFragment() {

    private val document = MutableLiveData<NetworkData<AttachmentDataResult>>(NetworkData.Null)

    override fun getScreenTitle(): String? = arguments?.getString(AttachmentDataProvider.KEY_TITLE)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layout = view as LinearLayout
        val provider = AttachmentDataProvider.getProvider(arguments)
        if (provider != null && document.value is NetworkData.Null) {
            val context = requireContext().applicationContext
            launchInto(document) { provider.load(context) }
        }
        document.observe(viewLifecycleOwner) { data ->
            layout.removeAllViews()
            layout.addView(TextView(requireContext()).apply { text = getScreenTitle() })
            when (data) {
                is NetworkData.Loading -> layout.addView(TextView(requireContext()).apply { setText(R.string.common_loading) })
                is NetworkData.Failure -> layout.addView(TextView(requireContext()).apply {
                    text = ApiErrorTranslator.translate(data.error, requireContext(), getString(R.string.general_failed_operation))
                })
                is NetworkData.Value -> showDocument(layout, data.value)
                else -> Unit
            }
        }
    }

    private fun showDocument(layout: LinearLayout, result: AttachmentDataResult) {
        layout.addView(TextView(requireContext()).apply { text = result.name })
        if (AttachmentDataProvider.isSharable(arguments)) {
            layout.addView(Button(requireContext()).apply {
                text = result.name
                setOnClickListener {
                    val uri = AttachmentDataProvider.createFile(requireContext(), result.name, result.data)
                    startActivity(AttachmentDataProvider.createShareIntent(requireContext(), uri, result.name))
                }
            })
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(arguments: Bundle?): AttachmentFragment = AttachmentFragment().apply {
            this.arguments = arguments
        }
    }
}
