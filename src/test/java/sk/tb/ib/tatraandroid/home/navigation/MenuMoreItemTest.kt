package sk.tb.ib.tatraandroid.home.navigation

import android.os.Bundle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.account.AccountListActivity
import sk.tb.ib.tatraandroid.activity.ExchangeRateActivity
import sk.tb.ib.tatraandroid.activity.SoListActivity
import sk.tb.ib.tatraandroid.activity.SpendingReportActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.beneficiary.list.BeneficiaryListActivity
import sk.tb.ib.tatraandroid.cards.list.CardListActivity
import sk.tb.ib.tatraandroid.loans.LoanListActivity
import sk.tb.ib.tatraandroid.statements.StatementsListActivity
import sk.tb.mobapp.types.forms.actions.AppActionType

@RunWith(RobolectricTestRunner::class)
class MenuMoreItemTest {

    /** A screen of the session whose form asks for a section of the menu. */
    class FormScreen : BaseActivity() {
        override val isSecure: Boolean get() = true
        override fun afterCreate(savedInstanceState: Bundle?) {}
        override fun afterResume() {}
    }

    private val tokens get() = TatraApp.singletons().tokenStorage()

    @After
    fun tearDown() = tokens.clear()

    /**
     * A form's app action opens the menu's section of its type (MenuMoreItem.launchByActionType, as
     * the generic forms reach the menu); the credit and debit cards open the one card list.
     */
    @Test
    fun eachActionTypeOpensItsSection() {
        tokens.store("access")
        val screen = Robolectric.buildActivity(FormScreen::class.java).setup().get()
        val sections = linkedMapOf(
            AppActionType.ACCOUNTS to AccountListActivity::class.java,
            AppActionType.CARDS to CardListActivity::class.java,
            AppActionType.CREDIT_CARDS to CardListActivity::class.java,
            AppActionType.DEBIT_CARDS to CardListActivity::class.java,
            AppActionType.LOANS to LoanListActivity::class.java,
            AppActionType.SPENDING_REPORT to SpendingReportActivity::class.java,
            AppActionType.STANDING_ORDERS to SoListActivity::class.java,
            AppActionType.BENEFICIARIES to BeneficiaryListActivity::class.java,
            AppActionType.EXCHANGE_RATES to ExchangeRateActivity::class.java,
            AppActionType.ESTATEMENTS to StatementsListActivity::class.java,
        )

        val opened = sections.keys.map { type ->
            MenuMoreItem.launchByActionType(type, screen)
            shadowOf(screen).nextStartedActivity?.component?.className
        }

        assertEquals(sections.values.map { it.name }, opened)
    }
}
