package sk.tb.ib.tatraandroid.home.liteskin.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import sk.tb.ib.tatraandroid.R

/**
 * Base sheet that inflates a view binding and always opens expanded. The optional callback runs
 * once per created view, after inflation.
 */
abstract class BottomSheetFragment<VB : ViewBinding>(
    private val bindCallback: ((BottomSheetFragment<VB>, VB) -> Unit)? = null
) : BottomSheetDialogFragment() {

    private val bottomSheetBehavior: BottomSheetBehavior<*> by lazy {
        // The behavior sits on the view's parent sheet container, so first access must come after
        // the view exists, or requireView() throws.
        BottomSheetBehavior.from(requireView().parent as View)
    }

    /**
     * The sheet's binding; its getter is getBinding().
     */
    lateinit var binding: VB
        private set

    @Override
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.bottom_sheet_pullup)
        // A sheet restored from saved state (below API 28 the state is saved before onStop
        // dismisses the sheet) has lost what its caller gave it, so it closes at once.
        if (savedInstanceState != null) dismiss()
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = createBinding(layoutInflater, container)

        return binding.root
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    @Override
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe call skips evaluating binding when no callback is given.
        bindCallback?.invoke(this, binding)
        expandSheet()

        bottomSheetBehavior.isDraggable = true
    }

    fun expandSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @Override
    @CallSuper
    override fun onStop() {
        // The sheet is dismissed whenever its host stops, without a state-loss check
        dismissAllowingStateLoss()

        super.onStop()
    }

    /**
     * Registers nothing if the dialog does not exist yet.
     */
    fun setOnDismissAction(onDismiss: () -> Unit) = dialog?.setOnDismissListener { onDismiss() }

    fun dismissWith(onDismiss: () -> Unit) {
        // The action runs while the sheet is still showing.
        onDismiss()
        dismiss()
    }

    /**
     * Registers a callback on the sheet's behavior.
     */
    fun addSheetCallback(callback: BottomSheetCallback) {
        bottomSheetBehavior.addBottomSheetCallback(callback)
    }

    fun getBehavior(): BottomSheetBehavior<*> = bottomSheetBehavior

}
