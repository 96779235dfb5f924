package sk.tb.ib.tatraandroid.transaction_tax

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.types.common.movements.TBAccountId

@RunWith(RobolectricTestRunner::class)
class TransactionTaxWelcomeActivityTest {

    /** A screen of the session that offers an account's transaction tax, as the account detail does. */
    class DetailScreen : BaseActivity() {
        override val isSecure: Boolean get() = true
        override fun afterCreate(savedInstanceState: Bundle?) {}
        override fun afterResume() {}
    }

    private val tokens get() = TatraApp.singletons().tokenStorage()

    @After
    fun tearDown() = tokens.clear()

    private fun View.composeRoot(): RootForTest? = this as? RootForTest
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /**
     * The transaction tax's welcome opens on what the tax is and records that it was seen (the lite
     * dashboard then goes straight to the tax list).
     */
    @Test
    fun theWelcomeShowsAndIsRecordedAsSeen() {
        tokens.store("access")
        val preferences = TatraApp.singletons().preferences()
        assertFalse(preferences.isTransactionTaxWelcomeShown())
        val detail = Robolectric.buildActivity(DetailScreen::class.java).setup().get()
        TransactionTaxWelcomeActivity.start(detail, AccountBalance().apply { accountId = TBAccountId("ACC-1") })

        val welcome = Robolectric.buildActivity(TransactionTaxWelcomeActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val shown = { welcome.window.decorView.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.texts().orEmpty() }
        idleUntil { shown().isNotEmpty() }

        assertTrue(shown().toString(), welcome.getString(R.string.transaction_tax_welcome_title) in shown())
        assertTrue(preferences.isTransactionTaxWelcomeShown())
    }
}
