package sk.tb.ib.tatraandroid.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sk.tb.ib.tatraandroid.R

@RunWith(RobolectricTestRunner::class)
class ViewCo2ProfileTransactionListBindingTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun transactionListBindsItsViewsAndItsIncludedEmptyAndErrorParts() {
        val binding = DataBindingUtil.inflate<ViewCo2ProfileTransactionListBinding>(
            LayoutInflater.from(context), R.layout.view_co2_profile_transaction_list, null, false
        )
        assertSame(binding.root.findViewById(R.id.transaction_list), binding.transactionList)
        assertSame(binding.root.findViewById(R.id.search_view), binding.searchView)
        assertSame(binding.root.findViewById(R.id.empty_binding), binding.emptyBinding.root)
        assertSame(binding.root.findViewById(R.id.error_binding), binding.errorBinding.root)
    }
}
