package sk.tb.ib.tatraandroid.home.navigation

import android.view.View
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.account.AccountListActivity
import sk.tb.ib.tatraandroid.account.AccountListType
import sk.tb.ib.tatraandroid.activity.ContractDocDocumentListActivity
import sk.tb.ib.tatraandroid.activity.DirectDebitMandateListActivity
import sk.tb.ib.tatraandroid.activity.ExchangeCalculatorRateActivity
import sk.tb.ib.tatraandroid.activity.ExchangeRateActivity
import sk.tb.ib.tatraandroid.activity.GoalListActivity
import sk.tb.ib.tatraandroid.activity.NewsActivity
import sk.tb.ib.tatraandroid.activity.PendingPaymentListActivity
import sk.tb.ib.tatraandroid.activity.SoListActivity
import sk.tb.ib.tatraandroid.activity.SpendingReportActivity
import sk.tb.ib.tatraandroid.activity.assetsandliabilities.AssetBalanceSheetActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.viamo.ViamoProfilesMobileActivity
import sk.tb.ib.tatraandroid.atm.withdrawal.AtmWithdrawalCreateActivity
import sk.tb.ib.tatraandroid.beneficiary.list.BeneficiaryListActivity
import sk.tb.ib.tatraandroid.cards.list.CardListActivity
import sk.tb.ib.tatraandroid.clientprofile.ClientProfileActivity
import sk.tb.ib.tatraandroid.clid.instructions.id.OnboardingDocumentScanInstructionsActivity
import sk.tb.ib.tatraandroid.common.isDebugBuild
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity
import sk.tb.ib.tatraandroid.dashboardconfig.EditDashboardActivity
import sk.tb.ib.tatraandroid.dashboardconfig.EditHomeTabActivity
import sk.tb.ib.tatraandroid.docbox.list.InboxDocboxListActivity
import sk.tb.ib.tatraandroid.fragment.login.forgotpassword.ResetPasswordActivity
import sk.tb.ib.tatraandroid.loans.LoanListActivity
import sk.tb.ib.tatraandroid.parent_section.startParentSectionWizard
import sk.tb.ib.tatraandroid.payment.PaymentRequestFormActivity
import sk.tb.ib.tatraandroid.payment.payment_form.PaymentStarter
import sk.tb.ib.tatraandroid.product_catalog.ProductCatalogActivity
import sk.tb.ib.tatraandroid.safe2spend.Safe2SpendActivity
import sk.tb.ib.tatraandroid.safe2spend.Safe2SpendLocation
import sk.tb.ib.tatraandroid.saving_system.SavingAccountsListActivity
import sk.tb.ib.tatraandroid.saving_system.create_saving_system.CreateSavingSystemActivity
import sk.tb.ib.tatraandroid.saving_system.creategoal.CreateGoalActivity
import sk.tb.ib.tatraandroid.savings.SavingsListActivity
import sk.tb.ib.tatraandroid.scanner.TatraScannerActivity
import sk.tb.ib.tatraandroid.settings.app.AppSettingsActivity
import sk.tb.ib.tatraandroid.settings.bmail.BMailListActivity
import sk.tb.ib.tatraandroid.settings.product.ProductSettingsActivity
import sk.tb.ib.tatraandroid.settings.skin.SkinSwapActivity
import sk.tb.ib.tatraandroid.settings.skin.SwapSkinStart
import sk.tb.ib.tatraandroid.statements.StatementsListActivity
import sk.tb.ib.tatraandroid.tam.account_list.TamContractListActivity
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.types.forms.actions.AppActionType
import strings.E

/**
 * The action runs with the activity as receiver, so inside each entry `this` is the BaseActivity
 * and bare calls such as showPoi() or loadTermAccounts() resolve against it.
 */
private typealias ActionType = BaseActivity.() -> Unit

/**
 * A labelId of -1 means the item has no view to click, and a null actionType means
 * launchByActionType can never reach it. Each entry needs at least one of the two, or it cannot be
 * launched.
 */
enum class MenuMoreItem(
    val labelId: Int,
    val actionType: AppActionType?,
    private val action: ActionType,
) {

    ACCOUNTS(R.id.menu_more_my_account, AppActionType.ACCOUNTS, {
        AccountListActivity.start(this)
    }),
    /**
     * This shares its view id and its action with SAVING_SYSTEMS. In setupClicks the later entry
     * replaces this listener on the same view, which changes nothing while both actions stay
     * identical.
     */
    SAVINGACCOUNTS(R.id.menu_more_my_savingaccounts, null, {
        SavingAccountsListActivity.start(this, string(R.string.tab_my_saving_accounts))
    }),
    CARDS(R.id.menu_more_my_cards, AppActionType.CARDS, {
        CardListActivity.start(this)
    }),
    SAFE2SPEND(
        R.id.menu_more_my_safe2spend, AppActionType.SAFE2SPEND, {
            Safe2SpendActivity.start(this, Safe2SpendLocation.FULL_MENU)
        }
    ),
    PARENT_SECTION(
        R.id.menu_more_my_parent_section, AppActionType.PARENT_DASHBOARD, {
            // The parental account list opens from the callback handed to the wizard, not straight
            // from the click.
            startParentSectionWizard { AccountListActivity.start(this, AccountListType.PARENTAL) }
        }
    ),
    /**
     * CREDIT_CARDS and DEBIT_CARDS open the same card list as CARDS and differ only in the action
     * type that reaches them.
     */
    CREDIT_CARDS(-1, AppActionType.CREDIT_CARDS, { CardListActivity.start(this) }),
    DEBIT_CARDS(-1, AppActionType.DEBIT_CARDS, { CardListActivity.start(this) }),
    LOANS(R.id.lblDashboardLoans, AppActionType.LOANS, {
        LoanListActivity.start(this)
    }),
    INVOICE_FINANCING(
        R.id.menu_invoice_financing,
        AppActionType.INVOICE_FINANCING,
        { loadInvoiceFinancing() }
    ),
    TURNOVER_FINANCING(
        R.id.menu_turnover_financing,
        AppActionType.REVENUE_BASED_FINANCING,
        { loadTurnoverFinancing() }
    ),
    SPENDING_REPORT(R.id.menu_more_spending_report, AppActionType.SPENDING_REPORT, {
        SpendingReportActivity.start(this)
    }),
    STADING_ORDERS(R.id.menu_more_my_standing_orders, AppActionType.STANDING_ORDERS, {
        SoListActivity.start(this)
    }),
    BENEFICIARY(R.id.menu_more_my_beneficiaries, AppActionType.BENEFICIARIES, {
        BeneficiaryListActivity.start(this)
    }),
    QUICKPAYMENT(R.id.menu_more_quick_payment, null, {
        PaymentStarter.start(this)
    }),
    REQUESTPAYMENT(
        R.id.menu_more_request_payment,
        AppActionType.REQUEST_PAYMENT,
        {
            // store is read from the activity when the item is launched, not when the enum is
            // created.
            PaymentRequestFormActivity.start(this, store)
        }
    ),
    PENDING_PAYMENT(R.id.menu_more_pending_payment, null, {
        PendingPaymentListActivity.start(this, null)
    }),
    ATM_WITHDRAWAL(
        -1,
        AppActionType.ATM_WITHDRAWAL,
        {
            AtmWithdrawalCreateActivity.start(this, null, false)
        }
    ),
    POIS(R.id.menu_more_atm_and_branches, AppActionType.BRANCHES_AND_ATMS, {
        showPoi()
    }),
    EXCHANGE_RATES(R.id.menu_more_exchange_rates, AppActionType.EXCHANGE_RATES, {
        ExchangeRateActivity.start(this)
    }),
    APP_SETTINGS(R.id.menu_more_app_settings, AppActionType.SETTINGS_APPLICATION, {
        AppSettingsActivity.start(this)
    }),
    PRODUCT_SETTINGS(R.id.menu_more_product_settings, AppActionType.SETTINGS_PRODUCTS, {
        ProductSettingsActivity.start(this)
    }),
    SWITCH_SKIN_SETTINGS(
        R.id.menu_more_switch_skin_settings, AppActionType.SETTINGS_SKIN, {
            // The current skin is read at click time, so the swap screen starts from whatever skin
            // is active then.
            SkinSwapActivity.start(this, SwapSkinStart.Other(store.currentSkin()), true)
        }
    ),
    STATEMENTS(R.id.menu_more_my_statements, AppActionType.ESTATEMENTS, {
        StatementsListActivity.start(this)
    }),
    HELP(R.id.menu_more_client_help, null, {
        WebActivity.showHelp(this, WebActivity.HelpType.INDEX)
    }),
    NEWS(R.id.menu_more_news, AppActionType.NEWS, {
        NewsActivity.start(this)
    }),
    DDS(R.id.menu_more_dds_pension, AppActionType.DDS_PENSION, { loadDDSContractList() }),
    INSURANCE(R.id.menu_insurance, null, { showInsuranceList() }),
    INBOX_DOCBOX(R.id.menu_more_inbox_docbox, AppActionType.INBOX, {
        InboxDocboxListActivity.start(this, null)
    }),
    CURRENCY_CONVERTER(R.id.menu_more_currency_converter, AppActionType.CURRENCY_CALCULATOR, {
        ExchangeCalculatorRateActivity.start(this, null)
    }),
    CAMPAIGNS(
        R.id.menu_campaign_offers, AppActionType.CAMPAIGN_OFFERS, {
            ProductCatalogActivity.start(this)
        }
    ),
    SCANNER(R.id.menu_more_scan_invoice, AppActionType.SCANNER, {
        TatraScannerActivity.start(this)
    }),
    ASSET_BALANCE(R.id.menu_assets_and_liabilities, AppActionType.ASSETS_AND_LIABILITIES, {
        AssetBalanceSheetActivity.start(this)
    }),
    DIRECT_DEBIT(R.id.menu_more_direct_debit_mandate, AppActionType.DIRECT_DEBIT, {
        DirectDebitMandateListActivity.start(this, null)
    }),
    CONTRACT_DOC_DOCUMENT(
        R.id.menu_contract_doc_documents, AppActionType.CONTRACT_DOCUMENTS,
        { ContractDocDocumentListActivity.start(this) }
    ),
    GOALS(R.id.menu_goals, AppActionType.GOALS, { GoalListActivity.start(this) }),
    BMAIL(R.id.menu_more_app_settings_bmail, AppActionType.SETTINGS_BMAIL, {
        BMailListActivity.start(this, null)
    }),
    CLIENT_PROFILE(R.id.menu_more_app_settings_client_profile, AppActionType.SETTINGS_PROFILE, {
        ClientProfileActivity.start(this)
    }),
    VIAMO(R.id.menu_more_viamo, AppActionType.VIAMO, {
        ViamoProfilesMobileActivity.start(this, null, false)
    }),
    /**
     * This differs from VIAMO only in the last flag passed to the same activity.
     */
    VIAMO_ACTIVATE(-1, AppActionType.VIAMO_ACTIVATE, {
        ViamoProfilesMobileActivity.start(this, null, true)
    }),
    CONTACT(R.id.menu_more_my_contacts, AppActionType.CONTACT, {
        startContactsLoading()
    }),
    /**
     * This has the same view id as SAVINGACCOUNTS but also carries an action type, so action-type
     * launches of saving systems end up here.
     */
    SAVING_SYSTEMS(
        R.id.menu_more_my_savingaccounts,
        AppActionType.SAVING_SYSTEMS,
        {
            SavingAccountsListActivity.start(
                this,
                string(R.string.tab_my_saving_accounts)
            )
        }
    ),

    SAVINGS(
        R.id.menu_more_my_saving, AppActionType.SAVINGS, {
        SavingsListActivity.start(this)
    }),
    UPDATE_ID_CARD(-1, AppActionType.UPDATE_ID_CARD, { OnboardingDocumentScanInstructionsActivity.start(this, true, true) }),

    DASHBOARD(-1, AppActionType.DASHBOARD, { resetAppToHomeScreen() }),
    TAM_LIST(R.id.tab_tam_requests, AppActionType.TAM_ACCOUNTS_LIST, {
        TamContractListActivity.start(this)
    }),
    TERM_ACCOUNTS(R.id.menu_more_term_accounts, null, { loadTermAccounts() }),
    SECURITIES_DETAIL(R.id.menu_more_securities_detail, null, { loadSecuritiesDetail() }),
    CRATE_SAVING_SYSTEM(-1, AppActionType.CREATE_SAVING_SYSTEM, { CreateSavingSystemActivity.start(this) }),
    CREATE_SAVING(-1, AppActionType.CREATE_SAVING, { CreateGoalActivity.start(this) }),

    PRIVATE_DEPOSITORY(-1, AppActionType.PRIVATE_DEPOSITORY, { showDepository() }),
    PRIVATE_SIGN(-1, AppActionType.PRIVATE_SIGN, { showDocumentSigning() }),
    RESET_PASSWORD(-1, AppActionType.RESET_PASSWORD, { ResetPasswordActivity.start(this) }),
    DASHBOARD_SETTINGS(-1, AppActionType.DASHBOARD_CUSTOMIZATION, { EditDashboardActivity.start(this) }),
    CUSTOM_HOME_TAB_SETTINGS(-1, AppActionType.MENU_BUTTON_CUSTOMIZATION, { EditHomeTabActivity.start(this) });

    /**
     * Every entry is launched through here, for both view clicks and action types.
     */
    fun launch(baseActivity: BaseActivity) {
        action(baseActivity)
    }

    companion object {
        /**
         * Ids not found under view are skipped, so one layout can hold any subset of the items.
         * The listener keeps a reference to activity for as long as the view holds it.
         */
        fun setupClicks(view: View, activity: BaseActivity) {
            // Items with id -1 have no view in the menu and are reached only by action type
            values()
                .forEach { item ->
                    view.findViewById<View?>(item.labelId)?.setOnClickListener {
                        item.launch(activity)
                    }
                }
        }

        /**
         * find takes the first entry in declaration order, so action types must stay unique across
         * entries or later duplicates are never launched. Entries with a null actionType never
         * match.
         */
        fun launchByActionType(type: AppActionType, activity: BaseActivity) {
            values()
                .find { it.actionType == type }
                ?.let {
                    it.launch(activity)
                    // Returning here skips the debug-only failure below.
                    return
                }

            // An unmapped action type only fails loudly in debug builds
            if (isDebugBuild()) {
                throw RuntimeException(E.a(42032) + type + E.a(42033))
            }
        }
    }
}
