package sk.tb.ib.tatraandroid.common.delegate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.injection.Singletons

/**
 * Gives the owner's view model of the class, built by factory from the app's singletons the first
 * time the owner's store lacks it.
 */
class ViewModelDelegate<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val factory: (Singletons) -> VM
) {

    operator fun getValue(thisRef: ViewModelStoreOwner, property: KProperty<*>): VM =
        thisRef.viewModel(viewModelClass.java) { factory(TatraApp.singletons()) }
}

@Suppress("UNCHECKED_CAST")
internal fun <VM : ViewModel> ViewModelStoreOwner.viewModel(viewModelClass: Class<VM>, create: () -> VM): VM =
    ViewModelProvider(this, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
    })[viewModelClass]
