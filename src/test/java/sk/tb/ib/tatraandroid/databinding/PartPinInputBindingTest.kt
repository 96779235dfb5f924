package sk.tb.ib.tatraandroid.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sk.tb.ib.tatraandroid.R

@RunWith(RobolectricTestRunner::class)
class PartPinInputBindingTest {

    @Test
    fun bindingMapsItsViewById() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = PartPinInputBinding.inflate(LayoutInflater.from(context))

        assertSame(binding.root.findViewById(R.id.pin_input), binding.pinInput)
        assertSame(binding, androidx.databinding.DataBindingUtil.getBinding(binding.root))
    }
}
