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
class ActivityHomeBindingTest {

    @Test
    fun bindingMapsItsViewsAndIncludedBarsById() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = ActivityHomeBinding.inflate(LayoutInflater.from(context))
        val root = binding.root

        assertSame(binding, DataBindingUtil.getBinding(root))
        assertSame(root.findViewById(R.id.home_tab), binding.bottomBar.homeTab)
        assertSame(root.findViewById(R.id.more_tab), binding.bottomBar.moreTab)
        assertSame(root.findViewById(R.id.bank_item), binding.liteMenu.bankItem)
        assertSame(root.findViewById(R.id.bank_item_layout), binding.liteMenu.bankItemLayout)
    }
}
