package sk.tb.ib.tatraandroid.utils

import androidx.fragment.app.FragmentManager
import com.avast.android.dialogs.core.BaseDialogFragment

/**
 * The base of the app's own dialogs: a subclass fills the dialog's builder.
 */
abstract class TatraDialogFragment : BaseDialogFragment() {

    abstract fun configureBuilder(builder: Builder): Builder

    override fun build(initialBuilder: Builder): Builder = configureBuilder(initialBuilder)

    companion object {
        fun showDialog(fragmentManager: FragmentManager, dialog: TatraDialogFragment) {
            if (!fragmentManager.isStateSaved) dialog.show(fragmentManager, dialog.javaClass.name)
        }
    }
}
