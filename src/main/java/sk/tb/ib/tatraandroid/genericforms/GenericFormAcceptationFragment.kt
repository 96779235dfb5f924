/*
 * Fragment for an acceptance screen with agree and disagree buttons that ends the host activity
 * with a boolean decision extra. Agreeing finishes at once with true. Disagreeing checks the
 * fragment arguments for an AttachmentStartingPoint. ONBOARDING_DOCUMENTATION shows a dialog whose
 * cancel button then finishes with false, and any other value or a missing key finishes with false
 * right away. Both outcomes report RESULT_OK, so callers must read the extra to tell acceptance
 * from rejection.
 */
package sk.tb.ib.tatraandroid.genericforms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.AttachmentStartingPoint
import sk.tb.ib.tatraandroid.common.dialogButton
import sk.tb.ib.tatraandroid.common.showMessageDialog
import sk.tb.mobapp.common.extensions.string
import strings.E

class GenericFormAcceptationFragment : GenericFormFragment() {
    companion object {
        /**
         * Arguments come from the parent's createArguments, so the shared form setup in
         * GenericFormFragment sees the same screen data.
         */
        fun newInstance(data: GenericScreenData): GenericFormAcceptationFragment {
            return GenericFormAcceptationFragment().apply {
                arguments = createArguments(data)
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_form_acceptation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.agree).setOnClickListener { finishAccepted() }
        view.findViewById<View>(R.id.disagree).setOnClickListener { handleStartingPoint() }
    }

    private fun finishAccepted() {
        val intent = Intent().apply {
            putExtra(E.a(56269), true)
        }
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    private fun handleStartingPoint() {
        val startingPointKey = E.a(56271)
        // Without the starting-point key the fragment treats disagreement as a plain rejection, so
        // screens opened without a starting point never show the dialog.
        if (arguments != null && arguments?.containsKey(startingPointKey) == true) {
            val attachmentStartingPoint: AttachmentStartingPoint = arguments?.getSerializable(startingPointKey) as AttachmentStartingPoint
            when (attachmentStartingPoint) {
                AttachmentStartingPoint.ONBOARDING_DOCUMENTATION -> showFindBranchDialog()
                else -> finishRejected()
            }
        } else {
            finishRejected()
        }
    }
    private fun finishRejected() {
        val intent = Intent().apply {
            putExtra(E.a(56273), false)
        }
        // RESULT_OK is used here too; the false extra, not the result code, carries the refusal.
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    private fun showFindBranchDialog() {
        // The only button supplied is cancel, and it rejects, so leaving this dialog through that
        // button ends the activity the same way as a direct refusal.
        requireActivity().showMessageDialog(string(R.string.eid_depositions_dialog_title), string(R.string.eid_depositions_dialog_text), true,
            dialogButton(R.string.cancel) { finishRejected() })
    }
}
