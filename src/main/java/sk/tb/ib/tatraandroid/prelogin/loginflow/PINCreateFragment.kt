package sk.tb.ib.tatraandroid.prelogin.loginflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.iface.IPidWizardActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.fragment.dialog.ErrorDialogFragment
import sk.tb.ib.tatraandroid.fragment.iface.IPasswordsNotMatchListener
import sk.tb.ib.tatraandroid.vm.authorization_vm.PINCreateViewModel
import sk.tb.mobapp.common.extensions.string

/**
 * Creates the PIN of a device that was just paired: the PIN is typed twice on the number keys,
 * its digits shown as dots, and then submitted. The source (newInstance) names the flow that
 * opened it.
 */
class PINCreateFragment : ProjectBaseFragment(), IPasswordsNotMatchListener {

    private val viewModel by ViewModelDelegate(PINCreateViewModel::class) { PINCreateViewModel(it.session) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = resources.getDimensionPixelSize(R.dimen.min_touch_target_size) / 2
        val step = TextView(context)
        val dots = TextView(context)
        val keys = GridLayout(context).apply { columnCount = 3 }
        (1..9).plus(0).forEach { digit ->
            keys.addView(Button(context).apply {
                text = digit.toString()
                setOnClickListener {
                    if (viewModel.addDigit(digit)) viewModel.toggleStep()
                }
            })
        }
        keys.addView(Button(context).apply {
            text = "\u232B"
            setOnClickListener { viewModel.deleteDigit() }
        })
        viewModel.firstStep.observe(viewLifecycleOwner) { first ->
            step.text = string(R.string.pin_login_header) + if (first == true) " 1/2" else " 2/2"
        }
        viewModel.pinDots.observe(viewLifecycleOwner) { if (viewModel.firstStep.value == true) dots.text = dotsOf(it) }
        viewModel.confirmDots.observe(viewLifecycleOwner) { if (viewModel.secondStep.value == true) dots.text = dotsOf(it) }
        viewModel.pinResult.observe(viewLifecycleOwner) {
            when (it) {
                is NetworkData.Value -> (requireActivity() as IPidWizardActivity).onFinished()
                is NetworkData.Failure -> ErrorDialogFragment.show(context, parentFragmentManager, it.throwable.message, null, it.throwable)
                else -> Unit
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(step)
            addView(dots)
            addView(keys)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setListener(this)
        viewModel.onViewCreated(view)
    }

    override fun onDestroyView() {
        viewModel.onDestroy()
        super.onDestroyView()
    }

    /**
     * The two PINs differ: both are typed again.
     */
    override fun onPasswordsNotMatch() {
        viewModel.reset()
        viewModel.toggleStep()
    }

    // An empty place (true) is an open dot, a typed digit a full one.
    private fun dotsOf(states: Any?): String =
        (states as? BooleanArray)?.joinToString(" ") { if (it) "\u25CB" else "\u25CF" }.orEmpty()

    companion object {
        private const val SOURCE_KEY = "source"

        fun newInstance(source: String): PINCreateFragment =
            PINCreateFragment().apply { arguments = bundleOf(SOURCE_KEY to source) }
    }
}
