package sk.tb.ib.tatraandroid.vm

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestPaymentService2
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.fragment.dialog.ConstantSymbolDialogFragment
import sk.tb.mobapp.payment2.types.ConstantSymbol

/**
 * The payment constant symbols: loaded from the payment service once, then picked in a list whose
 * pick comes back to the fragment's onSpinnerItemSelected with request code 29. A failed load is
 * told on the attached view.
 */
class ConstantsSymbolViewModel(private val paymentService: RestPaymentService2) : ViewModel() {

    private val constantSymbols = MutableLiveData<NetworkData<List<ConstantSymbol>>>(NetworkData.Null)
    private var view: View? = null

    fun attachView(view: View) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    fun showConstantSymbolPicker(fragment: Fragment) {
        (constantSymbols.value as? NetworkData.Value)?.let { return showPicker(fragment, it.value) }
        launchInto(constantSymbols) { paymentService.constantSymbols.constantSymbolList.orEmpty() }
        constantSymbols.observe(fragment.viewLifecycleOwner, object : Observer<NetworkData<List<ConstantSymbol>>> {
            override fun onChanged(value: NetworkData<List<ConstantSymbol>>) {
                when (value) {
                    is NetworkData.Value -> showPicker(fragment, value.value)
                    is NetworkData.Failure -> view?.let {
                        Toast.makeText(it.context, ApiErrorTranslator.translate(value.throwable, it.context), Toast.LENGTH_SHORT).show()
                    }
                    else -> return
                }
                constantSymbols.removeObserver(this)
            }
        })
    }

    private fun showPicker(fragment: Fragment, items: List<ConstantSymbol>) {
        ConstantSymbolDialogFragment.show(fragment.parentFragmentManager, fragment, 29, R.string.constant_symbol, -1, items, true)
    }
}
