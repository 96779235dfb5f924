package sk.tb.ib.tatraandroid.common.delegate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

/**
 * For Java owners: the owner's view model of the class, built by create when first asked for.
 */
fun <VM : ViewModel> viewModels(viewModelClass: Class<VM>, owner: ViewModelStoreOwner, create: () -> VM): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) { owner.viewModel(viewModelClass, create) }
