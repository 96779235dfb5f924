package sk.tb.ib.tatraandroid.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sk.tb.ib.tatraandroid.R

@RunWith(RobolectricTestRunner::class)
class ViewLiteBankItemBindingTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun bindingMapsItsViewsByIdAndNamesAMissingOne() {
        val parent = LinearLayout(context)
        val binding = ViewLiteBankItemBinding.inflate(LayoutInflater.from(context), parent, true)
        assertSame(parent.getChildAt(0), binding.root)
        assertSame(binding.root.findViewById(R.id.account_amount), binding.accountAmount)
        assertSame(binding.root.findViewById(R.id.account_iban), binding.accountIban)

        binding.root.removeView(binding.accountName)
        val missing = assertThrows(NullPointerException::class.java) { ViewLiteBankItemBinding.bind(binding.root) }
        assertTrue(missing.message!!.endsWith("account_name"))
    }
}
