package sk.tb.ib.tatraandroid.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sk.tb.ib.tatraandroid.R

@RunWith(RobolectricTestRunner::class)
class RootOnlyBindingsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)

    @Test
    fun bindingsHoldTheRootOfTheirInflatedLayout() {
        val profile = inflate(R.layout.activity_viamo_profile)
        assertSame(profile, ActivityViamoProfileBinding.bind(profile).root)
        val widget = inflate(R.layout.item_beneficiaries_widget)
        assertSame(widget, ItemBeneficiariesWidgetBinding.bind(widget).root)
        val button = inflate(R.layout.item_inbox_button)
        assertSame(button, ItemInboxButtonBinding.bind(button).root)
    }
}
