/*
 * Hosts a WebFragment inside a secured onboarding activity, and its companion offers four
 * launchers: a URL with an optional title, a URL with a title and footer, a raw link, or a
 * HelpType topic. Each launcher writes only its own extras plus the default animation into the
 * intent. The keys it uses are the shared contract with whatever reads that intent. HelpType maps
 * each help topic to a relative path string returned by getPath.
 */
package sk.tb.ib.tatraandroid.common_activities.web_activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseSecuredOnboardingActivity
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

class WebActivity : BaseSecuredOnboardingActivity() {

    /**
     * Each constant carries a path fragment, and many are nested with slashes. For example,
     * DIRECT_DEBIT_LIST holds directDebit/list, and ONBOARDING_BSU_CALCULATOR holds
     * bsu_scoring/webova_kalkulacka_bsu.
     */
    enum class HelpType(private val path: String) {
        INDEX("index"),
        STANDING_ORDER("standing_order"),
        BSU_CALC("bsu_calculator"),
        BSU_OTHER("bsu_otherData"),
        BSU_DOC("bsu_legalData"),
        DDS("dds_new"),
        DDS_CONTRACT("dds_contract"),
        DOCBOX("docbox"),
        BSU_EXTRA_PAYMENT("bsu_extra_payment"),
        CREDIT_CARD_DETAIL("cc_detail"),
        CLID_AML("clid/aml"),
        DEBIT_CARD_DETAIL("dc_detail"),
        DIRECT_DEBIT_CREATE_MANDATE("directDebit/create_mandate"),
        DIRECT_DEBIT_CREATE_UNDESIRED_BEN("directDebit/create_undesired_beneficiary"),
        DIRECT_DEBIT_EDIT_MANDATE("directDebit/update_mandate"),
        DIRECT_DEBIT_EDIT_UNDESIRED_BEN("directDebit/update_undesired_beneficiary"),
        CREDIT_CARD_SETTINGS("cc_cardsettings"),
        DEBIT_CARD_SETTINGS("dc_cardsettings"),
        E_COMMERCE("card_ecommerce_payment"),
        ECOMMERCE_EXCEPTIONS("3Dsecure_exceptions"),
        ACCOUNT_SETTINGS("account_settings"),
        TAM_FUND_DETAIL("tam_fundDetail"),
        TAM_FUNDS_OVERVIEW("tam_fundsOverview"),
        TAM_INVESTMENTS_OVERVIEW("tam_investmentsOverview"),
        DIRECT_DEBIT_LIST("directDebit/list"),
        DIRECT_DEBIT_DETAIL("directDebit/detail"),
        NPNC("npnc"),
        BMAIL_CC_DETAIL("bmail/creditCardDetail"),
        BMAIL_CC_CREATE("bmail/creditCardCreate"),
        BMAIL_ACCOUNT_DETAIL("bmail/accountDetail"),
        BMAIL_ACCOUNT_CREATE("bmail/accountCreate"),
        ONBOARDING_BSU_CALCULATOR("bsu_scoring/webova_kalkulacka_bsu"),
        PRIVATE_DOCUMENT("private_depository"),
        OVERDRAFT_SETTINGS("overdraft_settings"),
        SAVING_SETUP_CARD("account/cardSaving"),
        TAM_SELECT_PURPOSE("tam/tam_select_purpose"),
        TAM_MONTHLY_SAVING("tam/tam_monthly_saving"),
        TAM_CALCULATOR("tam/tam_calculator"),
        TAM_FUND_LIST("tam/tam_fund_list"),
        TAM_INVESTOR_ACCOUNT("tam/tam_investor_account"),
        TAM_SAVING_SETTINGS("tam/tam_saving_settings"),
        TAM_KNOWLEDGE("tam/tam_knowledge"),
        TAM_ACCOUNT_DETAIL("tam/tam_account_detail"),
        TAM_ACCOUNT_DETAIL_JUNIOR("tam/tam_account_detail_junior"),
        TAM_SAVING_DETAIL("tam/tam_saving_detail"),
        TAM_INVESTMENT_DETAIL("tam/tam_investment_detail"),
        TAM_REQUESTS_LIST("tam/lumpsum_investment_entered_applications"),
        LUMP_SUM_SELECTED_FUND("tam/lumpsum_investment_select_fund"),
        LUMP_SUM_CALCULATOR("tam/lumpsum_investment_calculator"),
        LUMP_SUM_CLIENT_DATA("tam/lumpsum_investment_client_data"),
        LUMP_SUM_KNOWLEDGE("tam/lumpsum_investment_knowledge"),
        PAYMENT_REQUEST_FORM("payment_request_form"),
        PAYMENT_REQUEST_SELECT_METHOD("payment_select_method"),
        CARBON_FOOTPRINT("co2/movement_detail"),
        REWARD_PROGRAM_DETAIL("reward_detail"),
        SAFE2SPEND("safe2Spend"),
        EMAIL("profile/email"),
        PAYMENT_INIT("payment_init"),
        BENEFICIARY_CREATE("beneficiary_init"),
        TRANSACTION_TAX("txntax/general"),
        ACTIVATION_OPTIONS("activation_selection");

        /**
         * Returns the stored fragment unchanged, with no prefix, extension or encoding added; for
         * example, TAM_CALCULATOR gives tam/tam_calculator.
         */
        fun getPath() = path
    }

    /**
     * The page content comes entirely from this fragment; afterCreate below adds nothing of its
     * own.
     */
    override fun onCreatePane(): Fragment = WebFragment()

    override fun afterResume() {
        super.afterResume()
    }

    override fun afterCreate(savedInstanceState: Bundle?) {}

    /**
     * Extra keys are resolved once through E.a. Their public getters let other classes put or read
     * the same extras without duplicating the key strings.
     */
    companion object {
        private val URL_EXTRA_KEY: String = E.a(6693)
        private val TITLE_EXTRA_KEY: String = E.a(6694)
        private val SUBTITLE_EXTRA_KEY: String = E.a(6695)
        private val HELP_TYPE_EXTRA_KEY: String = E.a(6696)
        private val LINK_EXTRA_KEY: String = E.a(6697)
        fun getSubtitleExtraKey(): String {
            return SUBTITLE_EXTRA_KEY
        }

        fun getLinkExtraKey(): String {
            return LINK_EXTRA_KEY
        }

        fun getHelpTypeExtraKey(): String {
            return HELP_TYPE_EXTRA_KEY
        }

        fun getTitleExtraKey(): String {
            return TITLE_EXTRA_KEY
        }

        fun getUrlExtraKey(): String {
            return URL_EXTRA_KEY
        }

        /**
         * Only the URL is required. A null title leaves the title extra out entirely instead of
         * storing a null, so a reader sees the key as absent.
         */
        fun startUrl(activity: Activity, url: String, title: String?) {
            val animation = defaultAnimation
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra(getUrlExtraKey(), url)
            title?.let {
                intent.putExtra(getTitleExtraKey(), title)
            }
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startWithFooter(activity: Activity, url: String, title: String, footer: String) {
            val animation = defaultAnimation
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra(getUrlExtraKey(), url)
            intent.putExtra(getTitleExtraKey(), title)
            intent.putExtra(getSubtitleExtraKey(), footer)
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }

        /**
         * Stores the link under its own key and sets no URL or title extra, so it is a separate
         * launch mode from startUrl.
         */
        @JvmStatic
        fun startLink(activity: Activity, link: String) {
            val animation = defaultAnimation
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra(getLinkExtraKey(), link)
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }

        /**
         * Passes the enum constant itself as a Serializable extra, since Kotlin enums are
         * Serializable. A reader therefore gets a HelpType back rather than its path string, and
         * no URL or title is set.
         */
        @JvmStatic
        fun startHelp(activity: Activity, type: HelpType) {
            val animation = defaultAnimation
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra(getHelpTypeExtraKey(), type)
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }
    }
}
