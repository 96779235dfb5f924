package sk.tb.ib.tatraandroid.genericforms

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.account_detail.AccountDetailActivity
import sk.tb.ib.tatraandroid.account_detail.AccountDetailLocation
import sk.tb.ib.tatraandroid.account_detail.overdraft.OverdraftActivity
import sk.tb.ib.tatraandroid.account_detail.reward_program.RewardProgramActivity
import sk.tb.ib.tatraandroid.activity.AttachmentActivity
import sk.tb.ib.tatraandroid.activity.AttachmentStartingPoint
import sk.tb.ib.tatraandroid.activity.DirectDebitCreateActivity
import sk.tb.ib.tatraandroid.activity.DirectDebitMandateListActivity
import sk.tb.ib.tatraandroid.activity.NewsDetailActivity
import sk.tb.ib.tatraandroid.activity.PINAuthorizationActivity
import sk.tb.ib.tatraandroid.activity.PendingPaymentListActivity
import sk.tb.ib.tatraandroid.activity.SoEditActivity
import sk.tb.ib.tatraandroid.activity.SoListActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.security.SecureComponent
import sk.tb.ib.tatraandroid.atm.withdrawal.AtmWithdrawalCreateActivity
import sk.tb.ib.tatraandroid.attachments.AttachmentDataProvider
import sk.tb.ib.tatraandroid.attachments.UrlAttachmentDataProvider
import sk.tb.ib.tatraandroid.cards.autopayment.createedit.AutoPaymentEditCreateActivity
import sk.tb.ib.tatraandroid.cards.click2claim.CardMovementPickerActivity
import sk.tb.ib.tatraandroid.cards.cvv.ShowCardDetailsActivity
import sk.tb.ib.tatraandroid.cards.detail_single_multi.CardDetailLocation
import sk.tb.ib.tatraandroid.cards.detail_single_multi.CardsActivity
import sk.tb.ib.tatraandroid.cards.detail_single_multi.CardsFragment
import sk.tb.ib.tatraandroid.cards.pin.CardShowPinActivity
import sk.tb.ib.tatraandroid.cards.settings.CardSettingsActivity
import sk.tb.ib.tatraandroid.chatbot.ChatbotApi
import sk.tb.ib.tatraandroid.chatbot.ChatbotLoaderActivity
import sk.tb.ib.tatraandroid.common.dialogButton
import sk.tb.ib.tatraandroid.common.logDebug
import sk.tb.ib.tatraandroid.common.logError
import sk.tb.ib.tatraandroid.common.openReader
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.docbox.detail.DocboxDetailActivity
import sk.tb.ib.tatraandroid.docbox.list.InboxDocboxListActivity
import sk.tb.ib.tatraandroid.edi.EdiManager
import sk.tb.ib.tatraandroid.event.InvalidateAssetBalanceEvent
import sk.tb.ib.tatraandroid.event.InvalidateCampaignsEvent
import sk.tb.ib.tatraandroid.event.InvalidateCardsEvent
import sk.tb.ib.tatraandroid.event.InvalidateChildTasksEvent
import sk.tb.ib.tatraandroid.event.InvalidateDdsEvent
import sk.tb.ib.tatraandroid.event.InvalidateDynamicContentEvent
import sk.tb.ib.tatraandroid.event.InvalidateGoalsEvent
import sk.tb.ib.tatraandroid.event.InvalidateListScreenEvent
import sk.tb.ib.tatraandroid.event.InvalidateLoansEvent
import sk.tb.ib.tatraandroid.event.InvalidateProcessesEvent
import sk.tb.ib.tatraandroid.fragment.FormControls
import sk.tb.ib.tatraandroid.fragment.RequestBody
import sk.tb.ib.tatraandroid.fragment.dialog.GenericConfirmDialogFragment
import sk.tb.ib.tatraandroid.fragment.dialog.GenericLongPoolDialogFragment
import sk.tb.ib.tatraandroid.fragment.dialog.GenericMultipleOptionsDialog
import sk.tb.ib.tatraandroid.gen_ai_chatbot.GenAiChatBotActivity
import sk.tb.ib.tatraandroid.genericforms.controls.ActionListControl
import sk.tb.ib.tatraandroid.genericforms.controls.AnalyticsFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.BaseControl
import sk.tb.ib.tatraandroid.genericforms.controls.BiValueFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.ButtonsControl
import sk.tb.ib.tatraandroid.genericforms.controls.CheckboxFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.CheckboxLinkFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.ErrorableInterface
import sk.tb.ib.tatraandroid.genericforms.controls.GroupControl
import sk.tb.ib.tatraandroid.genericforms.controls.HeaderControl
import sk.tb.ib.tatraandroid.genericforms.controls.PickerFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.PickerVerticalFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.ScannerFieldControl
import sk.tb.ib.tatraandroid.genericforms.controls.ScannerFieldWithValue
import sk.tb.ib.tatraandroid.genericforms.controls.SwitchControl
import sk.tb.ib.tatraandroid.genericforms.controls.TabControl
import sk.tb.ib.tatraandroid.genericforms.controls.UploadFieldControl
import sk.tb.ib.tatraandroid.hello.HelloScreenActivity
import sk.tb.ib.tatraandroid.home.liteskin.AccountDetailLiteActivity
import sk.tb.ib.tatraandroid.home.navigation.MenuMoreItem
import sk.tb.ib.tatraandroid.home.navigation.navigationViewModel
import sk.tb.ib.tatraandroid.home.unpair
import sk.tb.ib.tatraandroid.landing.EntranceActivity
import sk.tb.ib.tatraandroid.model.generic.actions.AppActionVisitor
import sk.tb.ib.tatraandroid.model.generic.actions.AuthorizeConfirmed
import sk.tb.ib.tatraandroid.model.generic.actions.OpenUrlConfirmed
import sk.tb.ib.tatraandroid.model.generic.actions.PhoneCallConfirmed
import sk.tb.ib.tatraandroid.model.generic.actions.SendMailConfirmed
import sk.tb.ib.tatraandroid.model.generic.controls.AppSeparator
import sk.tb.ib.tatraandroid.offers.OffersActivity
import sk.tb.ib.tatraandroid.payment.authorization.PaymentAuthorizationActivity
import sk.tb.ib.tatraandroid.payment.payment_form.PaymentStarter
import sk.tb.ib.tatraandroid.payment.payment_form.isIban
import sk.tb.ib.tatraandroid.payment.payment_form.toPaymentExtras
import sk.tb.ib.tatraandroid.prelogin.onboarding.OnboardingPreloginActivity
import sk.tb.ib.tatraandroid.product_catalog.ProductCatalogActivity
import sk.tb.ib.tatraandroid.saving_system.SavingAccountsListActivity
import sk.tb.ib.tatraandroid.saving_system.create_saving_system.CreateSavingSystemActivity
import sk.tb.ib.tatraandroid.saving_system.push_create_flow.SetupSavingCardData
import sk.tb.ib.tatraandroid.saving_system.push_create_flow.startSavingSetupCard
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.settings.bmail.BMailAddEditActivity
import sk.tb.ib.tatraandroid.settings.bmail.BMailListActivity
import sk.tb.ib.tatraandroid.skin.SkinOnboardingIntroActivity
import sk.tb.ib.tatraandroid.statements.StatementsListActivity
import sk.tb.ib.tatraandroid.tam.SavingId
import sk.tb.ib.tatraandroid.tam.TamIntroStarter
import sk.tb.ib.tatraandroid.tam.calc_result.TamCalculationResultActivity
import sk.tb.ib.tatraandroid.tam.category_selection.TamCreateCategoryMode
import sk.tb.ib.tatraandroid.tam.fund_selection.TamFundSelectionActivity
import sk.tb.ib.tatraandroid.tam.investment_detail.TamInvestmentDetailActivity
import sk.tb.ib.tatraandroid.tam.lump_sum_investment.TamLumpSumIntroActivity
import sk.tb.ib.tatraandroid.tam.processing.TamProcessingActivity
import sk.tb.ib.tatraandroid.tam.saving_detail.TamSavingDetailActivity
import sk.tb.ib.tatraandroid.ralderel.RalderelActivity
import sk.tb.ib.tatraandroid.utils.AnalyticsEntry
import sk.tb.ib.tatraandroid.utils.FieldControlCreator
import sk.tb.ib.tatraandroid.utils.IbanUtils
import sk.tb.ib.tatraandroid.utils.TitleText
import sk.tb.ib.tatraandroid.view.ContextMenu
import sk.tb.ib.tatraandroid.vm.AnalyticsWrapper
import sk.tb.mobapp.account.types.AccountBalanceSaving
import sk.tb.mobapp.common.extensions.currentFragment
import sk.tb.mobapp.common.extensions.replaceFragment
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.standingorder.types.StandingOrder
import sk.tb.mobapp.types.ValidationError
import sk.tb.mobapp.types.forms.actions.Action
import sk.tb.mobapp.types.forms.actions.ActivateEdi
import sk.tb.mobapp.types.forms.actions.AppAction
import sk.tb.mobapp.types.forms.actions.Authorize
import sk.tb.mobapp.types.forms.actions.AuthorizeEcommerceTransaction
import sk.tb.mobapp.types.forms.actions.CheckLinkFieldChecked
import sk.tb.mobapp.types.forms.actions.CheckboxFieldChecked
import sk.tb.mobapp.types.forms.actions.CollectAnalytics
import sk.tb.mobapp.types.forms.actions.Confirm
import sk.tb.mobapp.types.forms.actions.CreateAccountBmail
import sk.tb.mobapp.types.forms.actions.CreateCardBmail
import sk.tb.mobapp.types.forms.actions.CreateDirectDebit
import sk.tb.mobapp.types.forms.actions.CreateOneTimeCard
import sk.tb.mobapp.types.forms.actions.CreatePayment
import sk.tb.mobapp.types.forms.actions.CreateSaving
import sk.tb.mobapp.types.forms.actions.CreateStandingOrder
import sk.tb.mobapp.types.forms.actions.CreateTamLumpsum
import sk.tb.mobapp.types.forms.actions.CreateTamSaving
import sk.tb.mobapp.types.forms.actions.DismissAllDialogs
import sk.tb.mobapp.types.forms.actions.DismissDialog
import sk.tb.mobapp.types.forms.actions.EdiInstalled
import sk.tb.mobapp.types.forms.actions.EditAccountBmail
import sk.tb.mobapp.types.forms.actions.EditCardBmail
import sk.tb.mobapp.types.forms.actions.EditOverdraft
import sk.tb.mobapp.types.forms.actions.EditStandingOrder
import sk.tb.mobapp.types.forms.actions.HeaderCollapsed
import sk.tb.mobapp.types.forms.actions.InstallEdi
import sk.tb.mobapp.types.forms.actions.InvalidateAssetBalance
import sk.tb.mobapp.types.forms.actions.InvalidateCampaigns
import sk.tb.mobapp.types.forms.actions.InvalidateCards
import sk.tb.mobapp.types.forms.actions.InvalidateChildTasks
import sk.tb.mobapp.types.forms.actions.InvalidateClidWidget
import sk.tb.mobapp.types.forms.actions.InvalidateDds
import sk.tb.mobapp.types.forms.actions.InvalidateListScreen
import sk.tb.mobapp.types.forms.actions.InvalidateLoans
import sk.tb.mobapp.types.forms.actions.InvalidateProcesses
import sk.tb.mobapp.types.forms.actions.Login
import sk.tb.mobapp.types.forms.actions.Logout
import sk.tb.mobapp.types.forms.actions.LongPoll
import sk.tb.mobapp.types.forms.actions.Navigate
import sk.tb.mobapp.types.forms.actions.NewsDetail
import sk.tb.mobapp.types.forms.actions.OpenChatbot
import sk.tb.mobapp.types.forms.actions.OpenChatbotGenAI
import sk.tb.mobapp.types.forms.actions.OpenDocbox
import sk.tb.mobapp.types.forms.actions.OpenEdi
import sk.tb.mobapp.types.forms.actions.OpenMovementsPicker
import sk.tb.mobapp.types.forms.actions.OpenReader
import sk.tb.mobapp.types.forms.actions.OpenScanner
import sk.tb.mobapp.types.forms.actions.OpenUrl
import sk.tb.mobapp.types.forms.actions.PhoneCall
import sk.tb.mobapp.types.forms.actions.PickerFieldValueEquals
import sk.tb.mobapp.types.forms.actions.PredefinedTamInvestment
import sk.tb.mobapp.types.forms.actions.Predicate
import sk.tb.mobapp.types.forms.actions.PredicateVisitor
import sk.tb.mobapp.types.forms.actions.PropertySetterVisitor
import sk.tb.mobapp.types.forms.actions.ResumeClid
import sk.tb.mobapp.types.forms.actions.SegmentedControlSelectedItemEquals
import sk.tb.mobapp.types.forms.actions.SendChatbotMessage
import sk.tb.mobapp.types.forms.actions.SendMail
import sk.tb.mobapp.types.forms.actions.SetFormControls
import sk.tb.mobapp.types.forms.actions.SetProperties
import sk.tb.mobapp.types.forms.actions.SetupSavingSystem
import sk.tb.mobapp.types.forms.actions.ShareLink
import sk.tb.mobapp.types.forms.actions.ShowAccountDetail
import sk.tb.mobapp.types.forms.actions.ShowAccountMonthlyStatement
import sk.tb.mobapp.types.forms.actions.ShowAccountMovementDetail
import sk.tb.mobapp.types.forms.actions.ShowAccountMovements
import sk.tb.mobapp.types.forms.actions.ShowAccountReward
import sk.tb.mobapp.types.forms.actions.ShowAccountStatement
import sk.tb.mobapp.types.forms.actions.ShowAlert
import sk.tb.mobapp.types.forms.actions.ShowAtmWithdraw
import sk.tb.mobapp.types.forms.actions.ShowCardCvv
import sk.tb.mobapp.types.forms.actions.ShowCardDetail
import sk.tb.mobapp.types.forms.actions.ShowCardPin
import sk.tb.mobapp.types.forms.actions.ShowCardSettings
import sk.tb.mobapp.types.forms.actions.ShowClidProcess
import sk.tb.mobapp.types.forms.actions.ShowCreditCardAutomaticPayment
import sk.tb.mobapp.types.forms.actions.ShowCreditCardDetail
import sk.tb.mobapp.types.forms.actions.ShowDialog
import sk.tb.mobapp.types.forms.actions.ShowDirectDebit
import sk.tb.mobapp.types.forms.actions.ShowEnhancedAlert
import sk.tb.mobapp.types.forms.actions.ShowHelp
import sk.tb.mobapp.types.forms.actions.ShowPendingPayments
import sk.tb.mobapp.types.forms.actions.ShowProductCatalog
import sk.tb.mobapp.types.forms.actions.ShowProductOffers
import sk.tb.mobapp.productcatalog.types.ProductCatalogSegment
import sk.tb.mobapp.types.forms.actions.ShowSavings
import sk.tb.mobapp.types.forms.actions.ShowTamDocumentation
import sk.tb.mobapp.types.forms.actions.ShowTamProduct
import sk.tb.mobapp.types.forms.actions.ShowTxnTaxMovements
import sk.tb.mobapp.types.forms.actions.ShowWelcomeScreens
import sk.tb.mobapp.types.forms.actions.StartOnboarding
import sk.tb.mobapp.types.forms.actions.StartRas
import sk.tb.mobapp.types.forms.actions.SubmitForm
import sk.tb.mobapp.types.forms.actions.Test
import sk.tb.mobapp.types.forms.actions.UploadFieldLoaded
import sk.tb.mobapp.types.forms.actions.VisibilitySetter
import sk.tb.mobapp.types.forms.controls.ActionList
import sk.tb.mobapp.types.forms.controls.Button
import sk.tb.mobapp.types.forms.controls.Buttons
import sk.tb.mobapp.types.forms.controls.Control
import sk.tb.mobapp.types.forms.controls.ControlVisitor
import sk.tb.mobapp.types.forms.controls.Field
import sk.tb.mobapp.types.forms.controls.Group
import sk.tb.mobapp.types.forms.controls.GroupStyle
import sk.tb.mobapp.types.forms.controls.Header
import sk.tb.mobapp.types.forms.controls.HeaderStyle
import sk.tb.mobapp.types.forms.controls.Image
import sk.tb.mobapp.types.forms.controls.ImageAlignment
import sk.tb.mobapp.types.forms.controls.InfoText
import sk.tb.mobapp.types.forms.controls.ProgressIndicator
import sk.tb.mobapp.types.forms.controls.ScannerField
import sk.tb.mobapp.types.forms.controls.SegmentedControl
import sk.tb.mobapp.types.forms.controls.Text
import sk.tb.mobapp.types.forms.controls.TextField
import sk.tb.mobapp.types.forms.controls.TextLink
import sk.tb.mobapp.types.forms.screens.DocumentView
import sk.tb.mobapp.types.forms.screens.Form
import sk.tb.mobapp.types.forms.screens.ListScreen
import sk.tb.mobapp.types.forms.screens.Screen
import sk.tb.mobapp.types.forms.screens.ScreenVisitor
import strings.NativeReporter

/**
 * Every collaborator comes in through the constructor. viewModel supplies the host activity, the
 * screen id and the server requests, and eventBus carries the invalidation events. dataStore is
 * read for accounts, skin and navigation context, and analyticsService records submits, dialogs,
 * links and actions. dataStore is the only one exposed publicly.
 */
class GenericFormHelper(
    private val viewModel: GenericFormViewModel,
    private val eventBus: EventBus,
    val dataStore: AppDataStore,
    private val analyticsService: TBAnalyticsService
) {

    /**
     * Callback contract for a screen that owns a helper. The screen hands out its helper and
     * receives the outcome of a submit as a possibly null list of validation errors. It also gets
     * a processing notice and authorization success or failure. Through GenericFormActionPerformer
     * it also accepts actions to run.
     */
    interface GenericFormHelperListener : GenericFormActionPerformer {

        fun getGenericFormHelper(): GenericFormHelper

        fun onFinished(userInterface: List<ValidationError>?)
        fun onProcessing()
        fun onAuthorized()
        fun onAuthorizeFailed()

    }

    /**
     * Contract for tracking control changes. onControlChanged gets the old and new model of one
     * control, shouldRestore decides whether an old control model is to be restored, and
     * restoreControl returns the model to use in its place.
     */
    interface GenericFormControlStateHandler {

        fun onControlChanged(oldValue: Control, newValue: Control)

        fun shouldRestore(oldValue: Control): Boolean

        fun restoreControl(value: Control): Control

    }

    /**
     * Minimal entry point for running an action; the ForResult variant carries a request code
     * alongside the action.
     */
    interface GenericFormActionPerformer {

        fun performAction(action: Action)

        fun performActionForResult(action: Action, requestCode: Int)

    }

    /**
     * The reload is handed to the view model; nothing is rebuilt here directly.
     */
    fun reload() {
        viewModel.reload()
    }

    /**
     * Gathers key/value pairs only from controls that implement AnalyticsFieldControl and skips
     * the rest. A control whose analyticsEntry getter throws is logged and left out, so one bad
     * field does not abort the collection; a null entry adds nothing. Keys are not made unique: if
     * two controls report the same key, the later one in the list wins. For example, entries
     * ("amount", "10") then ("amount", "20") leave "20". An empty list yields an empty ArrayMap.
     */
    fun collectAnalytics(layoutControls: List<BaseControl<*, *>>): MutableMap<String, String?> {
        val data: MutableMap<String, String?> = ArrayMap()
        for (control in layoutControls) {
            if (control is AnalyticsFieldControl) {
                var entry: AnalyticsEntry? = null
                try {
                    entry = control.analyticsEntry
                } catch (e: Exception) {
                    logError(NativeReporter.get(22451) + e)
                }
                if (entry != null) {
                    data[entry.key()] = entry.value()
                }
            }
        }
        return data
    }

    /**
     * The screen id is kept by the view model; the OpenScanner handler below overwrites it with
     * the scanner field's id before opening the scanner.
     */
    fun getCurrentScreenId(): String? {
        return viewModel.currentScreenId()
    }

    fun setCurrentScreenId(currentScreenId: String?) {
        viewModel.updateScreenId(currentScreenId)
    }

    /**
     * Runs an action with an empty parameter map and request code 0, so ShowDialog and
     * ShowCardSettings start their screens normally rather than for a result. The confirm-first
     * dialogs in this class use it to fire their …Confirmed follow-up actions.
     */
    fun performAction2(action: Action) {
        executeAction(action, 0)
    }

    /**
     * Form values are flattened into the parameter map first. SubmitForm and Authorize send that
     * map to the view model, and every chained next action gets the same map.
     */
    fun performActionWithControls(action: Action, formControls: FormControls) {
        val params = formControls.toParams()
        acceptAction(action, params, 0)
    }

    /**
     * Same route as performActionWithControls, but the parameters come from a prepared request
     * body, and the request code stays 0.
     */
    fun performActionWithBody(action: Action, body: RequestBody) {
        executeActionWithParams(action, body.toParams())
    }

    /**
     * Only ShowDialog and ShowCardSettings read the request code, and only a value greater than
     * zero makes them start for a result. Chained next actions always run with 0.
     */
    fun performActionForResult2(action: Action, requestCode: Int) {
        executeAction(action, requestCode)
    }

    /**
     * Returns the controls of the host activity's current fragment only when that fragment is a
     * GenericFormFragment. With no host activity, or another kind of fragment on top, the result
     * is an empty list. The unchecked cast treats controls2 as a list of BaseControl instances.
     */
    fun readLayoutControls(): List<BaseControl<*, *>> {
        val activity = viewModel.hostActivity
        val fragment = if (activity == null) null else getCurrentFormFragment(activity)
        @Suppress("UNCHECKED_CAST")
        val controls = fragment?.controls2 as List<BaseControl<*, *>>?
        return controls ?: ArrayList<BaseControl<*, *>>()
    }

    /**
     * Each error is matched to a control by its property name. Controls that are missing or do not
     * implement ErrorableInterface are skipped without notice; matching ones get both the error
     * flag and the message. Nothing here clears errors from earlier calls, so a control absent
     * from this list keeps whatever it showed before.
     */
    fun showValidationErrors(formControls: FormControls, validationErrors: List<ValidationError>) {

        for (validationError in validationErrors) {
            val control = formControls.find(validationError.property)
            if (control is ErrorableInterface) {
                control.setError(true)
                control.setError(validationError.message)
            }
        }

    }

    /**
     * A picker's server source that is not cached yet; the answer reaches the pickers through the
     * view model.
     */
    fun loadPickerSource(service: String) {
        viewModel.loadServerSource(service)
    }

    /**
     * The application context goes to the view model's attachView; the helper keeps no reference
     * to it.
     */
    fun bindContext(applicationContext: Context) {
        viewModel.attachView(applicationContext)
    }

    /**
     * Decides whether a separator view follows the current control, looking at both the current
     * and the next control model. Every check below is an exclusion, tried in order, and only a
     * pair that passes all of them gets a separator appended to parentView. For example, a
     * TextField followed by another TextField gets none, a TextField followed by a Text gets one,
     * and an InfoText gets one only when a TextLink comes next. The last control of a list never
     * gets one, because nextControl is then null.
     */
    private fun addSeparator(parentView: ViewGroup, control: Control?, nextControl: Control?) {

        // The buttons container never holds separators, whatever controls it holds.
        if (parentView.id == R.id.viewgroup_buttons) {
            return
        }

        if (nextControl == null) {
            return
        }

        // No separator is placed directly above a group; the next two checks do the same for
        // action lists and segmented controls.
        if (nextControl is Group) {
            return
        }

        if (nextControl is ActionList) {
            return
        }

        if (nextControl is SegmentedControl) {
            return
        }

        if (control is InfoText && nextControl !is TextLink) {
            return
        }

        // A title-style text that is not a link, directly followed by plain text, gets no
        // separator between them.
        if (control is TitleText && control !is TextLink && nextControl is Text) {
            return
        }

        if (control is TextField && nextControl is TextField) {
            return
        }

        // From here on, the checks look only at the current control. Progress indicators, buttons,
        // groups, explicit separators, action lists, segmented controls, centered images,
        // subheaders and scanner fields never get a separator below them, whatever follows.
        if (control is ProgressIndicator || control is Button) {
            return
        }

        if (control is Group || control is AppSeparator) {
            return
        }

        if (control is ActionList) {
            return
        }

        if (control is SegmentedControl) {
            return
        }

        // Only centered images skip the separator; images with another alignment fall through to
        // the remaining checks.
        if (control is Image && control.alignment == ImageAlignment.CENTER) {
            return
        }

        if (control is Header) {
            if (control.style == HeaderStyle.SUBHEADER) {
                return
            }
        }

        if (control is ScannerField) {
            return
        }

        // Inflating with attachToRoot false gives the view layout params for parentView's type
        // without attaching it. addView then appends it right after the control view that
        // addControlViews has just added. The shared separatorTag marks the view as a separator
        // among the parent's children.
        val view = LayoutInflater
            .from(parentView.context)
            .inflate(R.layout.separator, parentView, false)
        view.tag = separatorTag
        parentView.addView(view)

    }

    /**
     * Screen id of the form currently on top, or null when there is no host activity or the top
     * fragment is not a GenericFormFragment. The Confirm, ShowAlert, Authorize and SubmitForm
     * handlers fall back to it when the action carries no analytics id.
     */
    private val currentFormId: String?
        get() {
            val activity = viewModel.hostActivity
            if (activity != null) {
                val fragment = getCurrentFormFragment(activity)
                if (fragment != null) {
                    return fragment.screenId
                }
            }
            return null
        }

    /**
     * When a button directly follows another button, the earlier button's bottom margin is set to
     * zero so the pair stacks without a gap; its other margins are kept. This has to run after
     * childView has been added, because it looks up the child's index. For the first child the
     * index is 0, getChildAt(-1) returns null, and nothing changes. The earlier button's layout
     * params are cast to LinearLayout params.
     */
    private fun fixButtonMargins(parentView: ViewGroup, childView: View) {

        if (childView !is AppCompatButton) {
            return
        }

        val index = parentView.indexOfChild(childView)
        val previousChild = parentView.getChildAt(index - 1)

        if (previousChild != null && previousChild is AppCompatButton) {
            val layoutParams = previousChild.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 0)
        }
    }

    /**
     * Looks up a control by id in the named form, or in the current form when formName is null. A
     * miss is logged with the target id and returned as null for the caller to handle.
     */
    private fun findControl(activity: BaseActivity, formName: String?, target: String?): BaseControl<*, *>? {
        val formControls = getFormControls(activity, formName)
        val control = formControls.find(target)
        if (control == null) {
            logError(activity, NativeReporter.get(22443) + target + NativeReporter.get(22444))
        }
        return control
    }

    /**
     * With a name, every fragment in the activity's support fragment manager is scanned. The first
     * GenericFormFragment whose isScreen matches that name wins, whether or not it is on top, and
     * no match gives null. Without a name, only the current fragment is considered.
     */
    private fun findFormFragment(activity: BaseActivity, formName: String?): GenericFormFragment? {
        if (formName != null) {
            val fragments = activity.supportFragmentManager.fragments
            for (fragment in fragments) {
                if (fragment is GenericFormFragment) {
                    if (fragment.isScreen(formName)) {
                        return fragment
                    }
                }
            }
            return null
        } else {
            return getCurrentFormFragment(activity)
        }
    }

    /**
     * Payload for dialog analytics: the dialog message under a fixed key, followed by the current
     * form's field values. Because putAll runs last, a field whose analytics key equals that fixed
     * key replaces the message.
     */
    private fun buildAnalyticsParams(message: String?): Map<String, String?> {
        val data: MutableMap<String, String?> = ArrayMap<String, String?>()
        data[NativeReporter.get(22446)] = message
        val layoutControls = readLayoutControls()
        val analytics = collectAnalytics(layoutControls)
        data.putAll(analytics)
        return data
    }

    /**
     * The current fragment counts only if it is a GenericFormFragment; any other fragment, or
     * none, gives null.
     */
    private fun getCurrentFormFragment(activity: BaseActivity): GenericFormFragment? {
        val fragment = activity.currentFragment
        return if (fragment is GenericFormFragment) {
            fragment
        } else null
    }

    /**
     * A null message shows the generic unexpected-error text. OK closes the dialog; showCancel
     * decides whether it can also be cancelled (back, a touch outside).
     */
    internal fun showErrorDialog(activity: BaseActivity, message: String?, showCancel: Boolean = true) {
        val title = activity.getString(R.string.error)
        val text = message ?: activity.getString(R.string.unexpected_error)
        activity.showDialog(
            title,
            text,
            cancelable = showCancel,
            positiveButton = dialogButton(R.string.ok) {}
        )
    }

    /**
     * Returns an empty FormControls instead of null when no form fragment is found. Callers can
     * then test isEmpty, or get null from find, without a separate null check.
     */
    private fun getFormControls(activity: BaseActivity, formName: String?): FormControls {
        val formFragment = findFormFragment(activity, formName)
        val controls = formFragment?.formControls
        return controls ?: FormControls()
    }


    companion object {

        /**
         * Tag set on every separator that addSeparator inflates. As a JvmField it is a plain
         * static field for Java callers, and it can be reassigned.
         */
        @JvmField
        var separatorTag: String = NativeReporter.get(22437)

        // ControlCreatorVisitor's way to a helper's field controls, nested layout and form id
        internal fun createField(helper: GenericFormHelper, fragment: Fragment, parent: ViewGroup, field: Field): BaseControl<*, *> =
            helper.createFieldControl(fragment, parent, field)

        /**
         * collected receives every control built during the call, nested group members included,
         * in the order the one-ahead loop of addControlViews creates them.
         */
        internal fun layoutControls(
            helper: GenericFormHelper,
            fragment: Fragment,
            layout: ViewGroup,
            content: ViewGroup?,
            controls: List<Control>,
            collected: ArrayList<BaseControl<*, *>>
        ) = helper.addControlViews(fragment, layout, content, controls, collected)

        internal fun getCurrentFormIdOf(helper: GenericFormHelper): String? = helper.currentFormId

        // constraints keyed by the class name of the control they apply to
        private val constraintsByControl: MutableMap<String, ArrayList<Constraint>> =
            HashMap<String, ArrayList<Constraint>>()

        /**
         * Constraints are grouped under the class name each constraint reports. The list for a
         * name is created on first use, and constraints for the same class are applied in the
         * order they were added here.
         */
        private fun addConstraint(constraint: Constraint) {
            var constraints = constraintsByControl[constraint.controlClassName()]
            if (constraints == null) {
                constraints = ArrayList<Constraint>()
                constraintsByControl[constraint.controlClassName()] = constraints
            }
            constraints.add(constraint)
        }

        /**
         * Runs once when the companion is initialised, before any layout can reach
         * applyConstraints, so the table is filled for every helper instance. The third
         * constructor argument is a view id, given as -1 in the second entry.
         */
        init {
            addConstraint(object :
                Constraint(ActionListControl::class.java, Void::class.java, R.id.actionlist_layout) {

                override fun applyConstraint(
                    context: Context,
                    control: BaseControl<*, *>,
                    nextControl: BaseControl<*, *>?,
                    parent: ViewGroup
                ) {
                    // Widens the action list past both edges of its parent by the separator
                    // height, using negative side margins. For example, if
                    // R.dimen.separator_height resolved to 2.0 px, both margins would become -2.
                    // The left margin copies the right one, so the two sides always match.
                    val actionListLayout = (control as ActionListControl).view as ContextMenu?
                    val layoutParams = actionListLayout?.layoutParams as LinearLayout.LayoutParams
                    layoutParams.rightMargin =
                        -context.resources.getDimension(R.dimen.separator_height).toInt()
                    layoutParams.leftMargin = layoutParams.rightMargin
                }

            })
            addConstraint(object :
                Constraint(GroupControl::class.java, ActionListControl::class.java, -1) {

                override fun applyConstraint(
                    context: Context,
                    control: BaseControl<*, *>,
                    nextControl: BaseControl<*, *>?,
                    parent: ViewGroup
                ) {
                    // The group's own view is searched for the first descendant with the action
                    // list id, and that list's bottom margin is removed so it ends flush with the
                    // group.
                    val groupLayout = (control as GroupControl).view as ViewGroup
                    val actionListLayout: LinearLayout =
                        groupLayout.findViewById(R.id.actionlist_layout)
                    val layoutParams =
                        actionListLayout.layoutParams as LinearLayout.LayoutParams
                    layoutParams.bottomMargin = 0
                }

            })
        }
    }


    /**
     * A fresh mutable map is made on each call, so parameters from one top-level action never
     * reach the next.
     */
    private fun executeAction(action: Action, forResult: Int) {
        val params = HashMap<String, String?>()
        acceptAction(action, params, forResult)
    }

    /**
     * Chained next actions come through here with request code 0, so only the first action of a
     * chain can start a screen for a result.
     */
    private fun executeActionWithParams(action: Action?, params: Map<String, String?>) {
        acceptAction(action, params, 0)
    }

    /**
     * A null action is a no-op, which is how a chain ends when next is null. Each call builds a
     * new visitor object that captures params and forResult, and every visit returns null.
     * Handlers that need an activity run later inside viewModel.runWhenActivityReady. Event posts,
     * view model calls and analytics in the remaining handlers run at once, on the caller's
     * thread.
     */
    private fun acceptAction(action: Action?, params: Map<String, String?>, forResult: Int) {

        if (action == null) {
            return
        }

        action.accept(object : AppActionVisitor<Void?, Void?>() {

            // The navigation context is stored before the dialog screen starts, and only when the
            // action carries a screen. With a positive request code the new screen starts for a
            // result with the onboarding documentation starting point; otherwise it starts
            // plainly.
            override fun visit(action: ShowDialog, input: Void?): Void? {
                action.screen?.let { screen ->
                    dataStore.setNavigationContext(screen.navigationContext)
                }
                val data = GenericScreenData(action.screen, action.snack)
                viewModel.runWhenActivityReady { activity ->
                    if (forResult > 0) {
                        GenericFormActivity.startForResult(
                            activity, data, forResult, AttachmentStartingPoint.ONBOARDING_DOCUMENTATION
                        )
                    } else {
                        GenericFormActivity.start(activity, data)
                    }
                }
                return null
            }

            // The message is sent first, then the chain continues with the same parameters,
            // without waiting for an activity.
            override fun visit(action: SendChatbotMessage, input: Void?): Void? {
                ChatbotApi.sendChatbotMessage(action)
                executeActionWithParams(action.nextAction, params)
                return null
            }

            // The analytics id falls back to the current form id, and nothing is tracked when both
            // are null. A missing title or button label falls back to a string resource. Both the
            // positive and the negative action are handed to the dialog fragment together with the
            // current fragment.
            override fun visit(action: Confirm, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    val analyticsId = action.analyticsId ?: currentFormId
                    if (analyticsId != null) {
                        analyticsService.trackDialog(analyticsId, buildAnalyticsParams(action.message))
                    }
                    GenericConfirmDialogFragment.show(
                        activity.supportFragmentManager,
                        activity.currentFragment,
                        action.dialogTitle ?: activity.getString(2131951908),
                        action.message,
                        action.positiveButtonTitle ?: activity.getString(2131953534),
                        action.negativeButtonTitle ?: activity.getString(2131953479),
                        action.positiveAction,
                        action.negativeAction
                    )
                }
                return null
            }

            override fun visit(action: Login, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity -> EntranceActivity.startWithLogin(activity, action) }
                return null
            }

            // Logout unpairs the host activity; the Logout object itself is not read.
            override fun visit(logout: Logout?, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity -> activity.unpair() }
                return null
            }

            override fun visit(action: AuthorizeConfirmed, input: Void?): Void? {
                // Nothing happens unless the host activity is secure and the action has an init
                // result; if either is missing, the authorization is dropped without notice.
                viewModel.runWhenActivityReady { activity ->
                    if (SecureComponent.isSecureActivity(activity) && action.initResult != null) {
                        // The view model commits at once only when no PIN screen is asked for.
                        if (startAuthorization(activity, action)) {
                            viewModel.authorizeCommit(action.target, action.initResult)
                        }
                    }
                }
                return null
            }

            // The predicate is evaluated only once an activity is ready, so it sees the form that
            // is on screen at that moment. True runs positiveAction, false runs negativeAction,
            // both with the same params. Null, which evaluatePredicate returns when the target
            // control is missing or of another kind, runs neither. For example,
            // CheckboxFieldChecked on a ticked checkbox gives true and the positive branch.
            override fun visit(action: Test, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    val result = evaluatePredicate(activity, action.condition)
                    if (result != null) {
                        executeActionWithParams(
                            if (result) action.positiveAction else action.negativeAction,
                            params
                        )
                    }
                }
                return null
            }

            // Unlike most handlers, this one does not wait for an activity. The submit is tracked
            // with the current field values, then the view model starts authorization with params.
            // The analytics wrapper is null when neither the action nor the current form has an
            // id.
            override fun visit(action: Authorize, analyticsWrapper: Void?): Void? {
                // track analytics
                val formId: String? = action.analyticsId
                    ?: currentFormId
                if (formId != null) {
                    analyticsService.trackSubmit(formId, collectAnalytics(readLayoutControls()))
                }
                val wrapper = if (formId != null) AnalyticsWrapper(analyticsService, formId) else null
                viewModel.authorizeInit(action.target, params, wrapper)
                return null
            }

            override fun visit(action: AuthorizeEcommerceTransaction, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    PaymentAuthorizationActivity.start(activity, action.transaction)
                }
                return null
            }

            // Sending mail asks first. The dialog's positive button runs SendMailConfirmed through
            // performAction2, so the confirmed step starts over with empty parameters, and the
            // negative button does nothing. The title uses R.string.error and the message a fixed
            // string resource. PhoneCall, OpenUrl and OpenReader use the same confirm-first
            // pattern.
            override fun visit(action: SendMail, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    activity.analytics.track(NativeReporter.get(56893))
                    val title = activity.getString(R.string.error)
                    val message = activity.getString(2131953525)
                    activity.showDialog(
                        title,
                        message,
                        true,
                        dialogButton(2131953534) { performAction2(SendMailConfirmed(action)) },
                        dialogButton(2131953479) {}
                    )
                }
                return null
            }

            // A confirmed action without mail data ends here. The intent gets the recipients as an
            // array, plus the subject and the message, and a selector intent with its own action
            // and data is attached. Android resolves the target through the selector, so only apps
            // matching it are offered. The chooser is titled with the subject.
            override fun visit(action: SendMailConfirmed, input: Void?): Void? {
                val mail = action.sendMail ?: return null
                viewModel.runWhenActivityReady { activity ->
                    val intent = Intent(NativeReporter.get(56903))
                    intent.putExtra(NativeReporter.get(56905), mail.recipients.toTypedArray())
                    intent.putExtra(NativeReporter.get(56906), mail.subject)
                    intent.putExtra(NativeReporter.get(56907), mail.message)
                    val selector = Intent(NativeReporter.get(56908))
                    selector.data = Uri.parse(NativeReporter.get(56909))
                    intent.selector = selector
                    activity.startActivity(Intent.createChooser(intent, mail.subject))
                }
                return null
            }

            // Same confirm-first dialog as SendMail, tracked under its own analytics event, with
            // PhoneCallConfirmed as the follow-up.
            override fun visit(action: PhoneCall, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    activity.analytics.track(NativeReporter.get(56889))
                    val title = activity.getString(R.string.error)
                    val message = activity.getString(2131953525)
                    activity.showDialog(
                        title,
                        message,
                        true,
                        dialogButton(2131953534) { performAction2(PhoneCallConfirmed(action)) },
                        dialogButton(2131953479) {}
                    )
                }
                return null
            }

            // A confirmed action without call data ends here. The number is URI-encoded before it
            // is appended to a fixed prefix, so characters such as spaces or '#' cannot break the
            // parsed URI.
            override fun visit(action: PhoneCallConfirmed, input: Void?): Void? {
                val call = action.phoneCall ?: return null
                viewModel.runWhenActivityReady { activity ->
                    val intent = Intent(NativeReporter.get(56971))
                    val number = Uri.encode(call.number)
                    intent.data = Uri.parse(NativeReporter.get(56972) + number)
                    activity.startActivity(intent)
                }
                return null
            }

            // Single-button variant of the Confirm handler: no negative title or action, and
            // action is passed in the positive slot. The analytics id falls back to the current
            // form id in the same way.
            override fun visit(action: ShowAlert, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    val analyticsId = action.analyticsId ?: currentFormId
                    if (analyticsId != null) {
                        analyticsService.trackDialog(analyticsId, buildAnalyticsParams(action.message))
                    }
                    GenericConfirmDialogFragment.show(
                        activity.supportFragmentManager,
                        activity.currentFragment,
                        action.dialogTitle ?: activity.getString(2131951908),
                        action.message,
                        action.buttonTitle ?: activity.getString(2131953534),
                        null,
                        action.action,
                        null
                    )
                }
                return null
            }

            // Only external links are tracked. Internal links, and links with the warning
            // suppressed, skip the dialog and go straight to OpenUrlConfirmed. All others show a
            // warning that uses alertMsg when present and a default string resource otherwise.
            override fun visit(action: OpenUrl, input: Void?): Void? {
                // track analytics
                if (!action.isInternal) {
                    analyticsService.trackLink(action.analyticsId)
                }
                if (action.isInternal || action.isWarningSuppressed) {
                    performAction2(OpenUrlConfirmed(action))
                } else {
                    viewModel.runWhenActivityReady { activity ->
                        val alertMsg = action.alertMsg
                        activity.analytics.track(NativeReporter.get(56872))
                        val title = activity.getString(R.string.error)
                        val message = alertMsg ?: activity.getString(2131953525)
                        activity.showDialog(
                            title,
                            message,
                            true,
                            dialogButton(2131953534) { performAction2(OpenUrlConfirmed(action)) },
                            dialogButton(2131953479) {}
                        )
                    }
                }
                return null
            }

            // Internal URLs open in AttachmentActivity; all others open through an intent built
            // from a fixed action and the parsed URI. With isDismissDialog the host is finished
            // afterwards, but only when it is a GenericFormActivity.
            override fun visit(action: OpenUrlConfirmed, input: Void?): Void? {
                val url = action.openUrl ?: return null
                viewModel.runWhenActivityReady { activity ->
                    if (url.isInternal) {
                        AttachmentActivity.start(activity, attachmentArguments(url))
                    } else {
                        val uri = Uri.parse(url.url)
                        activity.startActivity(Intent(NativeReporter.get(56967), uri))
                    }
                    if (url.isDismissDialog && activity is GenericFormActivity) {
                        activity.finish()
                    }
                }
                return null
            }

            // An action without a screen does nothing. Inside a GenericFormActivity that already
            // shows a fragment, the new screen replaces that fragment; anywhere else a new
            // GenericFormActivity is started. The fragment type follows the screen type:
            // DocumentView gets the document fragment, ListScreen the list fragment, and any other
            // screen the form fragment.
            override fun visit(action: Navigate, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    val screen = action.screen
                    if (screen != null) {
                        dataStore.setNavigationContext(screen.navigationContext)
                        val data = GenericScreenData(action.screen, action.snack)
                        if (activity.currentFragment != null && activity is GenericFormActivity) {
                            activity.replaceFragment(
                                when (screen) {
                                    is DocumentView -> GenericFormDocumentFragment.newInstance(data)
                                    is ListScreen -> GenericListFragment.newInstance(data)
                                    else -> GenericFormFragment.newInstance(data)
                                },
                                true
                            )
                        } else {
                            GenericFormActivity.start(activity, data)
                        }
                    }
                }
                return null
            }

            // When EdiManager reports EDI as installed, the preference flag is set and the
            // activation action is loaded. Otherwise a non-cancellable error dialog appears.
            override fun visit(action: InstallEdi, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    if (EdiManager.isEdiInstalled()) {
                        activity.singletons.preferences().markEdiInstalled(true)
                        EdiManager.loadActivateAction(activity)
                    } else {
                        showErrorDialog(activity, activity.string(2131953475), false)
                    }
                }
                return null
            }

            // Failures reported by EdiManager come back as a message and are shown in a
            // non-cancellable error dialog; OpenEdi below does the same.
            override fun visit(action: ActivateEdi, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    EdiManager.activate(action.token) { message ->
                        showErrorDialog(activity, message, false)
                    }
                }
                return null
            }

            override fun visit(action: OpenEdi, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    EdiManager.tryToRedirect(activity) { message ->
                        showErrorDialog(activity, message, false)
                    }
                }
                return null
            }

            // A form activity is finished first, and then next is stored as the pending action in
            // the activity's store. The pending action is stored even when the host is not a form
            // activity and nothing was finished.
            override fun visit(action: DismissDialog, input: Void?): Void? {
                logDebug(NativeReporter.get(57058))
                viewModel.runWhenActivityReady { activity ->
                    if (activity is GenericFormActivity || activity is GenericFormPublicActivity) {
                        activity.finish()
                    }
                    activity.store.setPendingAction(action.next)
                }
                return null
            }

            // Same analytics steps as Authorize, then the form is submitted through the view model
            // at once with the collected params.
            override fun visit(action: SubmitForm, input: Void?): Void? {
                // track analytics
                val formId: String? = action.analyticsId
                    ?: currentFormId
                if (formId != null) {
                    analyticsService.trackSubmit(formId, collectAnalytics(readLayoutControls()))
                }
                val wrapper = if (formId != null) AnalyticsWrapper(analyticsService, formId) else null
                viewModel.submitForm(action.target, params, wrapper)
                return null
            }

            // Acts only when the host itself is a form activity. Every open GenericFormActivity
            // and GenericFormPublicActivity is then finished, the host included.
            override fun visit(action: DismissAllDialogs, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    if (activity is GenericFormActivity || activity is GenericFormPublicActivity) {
                        TatraApp.instance().forEachActivity { openActivity ->
                            if (openActivity is GenericFormActivity || openActivity is GenericFormPublicActivity) {
                                openActivity.finish()
                            }
                        }
                    }
                }
                return null
            }

            // A missing account shows a single-button informational dialog instead of navigating.
            // The lite detail is used when the app is not in full skin and the account is not an
            // AccountBalanceSaving. Saving accounts, and any account in full skin, open
            // AccountDetailActivity.
            override fun visit(detail: ShowAccountDetail, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    val account = dataStore.findAccount(detail.accountId)
                    if (account != null) {
                        if (!dataStore.isFullSkin() && account !is AccountBalanceSaving) {
                            AccountDetailLiteActivity.openAccountDetail(activity, account.accountId)
                        } else {
                            AccountDetailActivity.start(activity, account, AccountDetailLocation.FORM)
                        }
                    } else {
                        GenericConfirmDialogFragment.show(
                            activity.supportFragmentManager,
                            activity.currentFragment,
                            activity.getString(2131953498),
                            activity.getString(2131951855),
                            activity.getString(2131953534),
                            null,
                            null,
                            null
                        )
                    }
                }
                return null
            }

            // The store's card detail is reset before the single-card screen opens; ShowCardDetail
            // below does the same.
            override fun visit(detail: ShowCreditCardDetail, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    dataStore.resetCardDetail()
                    CardsActivity.start(
                        activity,
                        CardsFragment.ShowAs.SingleCard(detail.cardId, CardDetailLocation.FORM)
                    )
                }
                return null
            }

            override fun visit(payments: ShowPendingPayments, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    PendingPaymentListActivity.start(activity, payments.sourceAccount)
                }
                return null
            }

            // The account lookup runs inside dataStore.withAccounts. If the account is still not
            // found, nothing opens. ShowTxnTaxMovements below is handled the same way.
            override fun visit(movements: ShowAccountMovements, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    dataStore.withAccounts {
                        val account = dataStore.findAccount(movements.accountId)
                        if (account != null) {
                            AccountDetailActivity.start(activity, account, AccountDetailLocation.FORM)
                        }
                    }
                }
                return null
            }

            override fun visit(movements: ShowTxnTaxMovements, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    dataStore.withAccounts {
                        val account = dataStore.findAccount(movements.accountId)
                        if (account != null) {
                            AccountDetailActivity.start(activity, account, AccountDetailLocation.FORM)
                        }
                    }
                }
                return null
            }

            override fun visit(detail: ShowAccountMovementDetail, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    dataStore.withAccounts {
                        AccountDetailActivity.startMovementDetail(activity, detail)
                    }
                }
                return null
            }

            override fun visit(action: ShowAccountReward, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    RewardProgramActivity.start(activity, action.accountId)
                }
                return null
            }

            // Opens the standing order list for the source account, not an editor for a single
            // order.
            override fun visit(action: EditStandingOrder, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    SoListActivity.start(activity, action.sourceAccount)
                }
                return null
            }

            // Builds a new standing order from the action. The amount and source account are
            // copied, and payment symbols are copied by StandingOrderSymbolsVisitor. The recipient
            // IBAN is set, normalized first, only when the account number is an IBAN; any other
            // number leaves it null. The editor starts before the host is finished, and the host
            // is finished only when it is a GenericFormActivity.
            override fun visit(action: CreateStandingOrder, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    val order = StandingOrder()
                    order.amount = action.amount
                    val accountNumber = action.accountNumber
                    order.recipientIban = if (accountNumber != null && accountNumber.isIban()) {
                        IbanUtils.normalize(action.accountNumber)
                    } else {
                        null
                    }
                    order.accountFrom = action.sourceAccount
                    action.paymentSymbols.accept(StandingOrderSymbolsVisitor(order))
                    startStandingOrderEdit(activity, order, action.isEdiStandingOrder)
                    (activity as? GenericFormActivity)?.finish()
                }
                return null
            }

            // Does not wait for an activity: with no host activity at this moment, the action is
            // dropped. The list title comes from the host's resources.
            override fun visit(action: ShowSavings, input: Void?): Void? {
                val activity = viewModel.hostActivity
                if (activity != null) {
                    val title = activity.getString(R.string.tam_saving_title)
                    SavingAccountsListActivity.start(activity, title, action.account)
                }
                return null
            }

            override fun visit(action: CreateSaving, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    CreateSavingSystemActivity.start(activity, action.account)
                }
                return null
            }

            override fun visit(action: ShowAccountStatement, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    StatementsListActivity.start(activity, action.accountId)
                }
                return null
            }

            override fun visit(action: ShowAccountMonthlyStatement, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    AccountDetailActivity.startMonthlyStatement(activity, action.accountId)
                }
                return null
            }

            override fun visit(action: CreateDirectDebit, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    DirectDebitCreateActivity.start(activity, action.sourceAccount)
                }
                return null
            }

            override fun visit(action: ShowDirectDebit, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    DirectDebitMandateListActivity.start(activity, action.sourceAccount)
                }
                return null
            }

            // The list starts for a result with the fixed request code 1337; EditCardBmail uses
            // the same code.
            override fun visit(action: EditAccountBmail, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    BMailListActivity.startForResultByAccount(activity, action.sourceAccount, 1337)
                }
                return null
            }

            override fun visit(action: CreateAccountBmail, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    BMailAddEditActivity.startForAccount(activity, action.sourceAccount)
                }
                return null
            }

            override fun visit(action: EditCardBmail, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    BMailListActivity.startForResultById(activity, action.cardId, 1337)
                }
                return null
            }

            override fun visit(action: CreateCardBmail, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    BMailAddEditActivity.startById(activity, action.cardId)
                }
                return null
            }

            // The help topic is compared with a fixed prefix followed by each HelpType path, and
            // the first equal one is used. An unknown or null topic falls back to INDEX. The match
            // is made before waiting for the activity.
            override fun visit(action: ShowHelp, input: Void?): Void? {
                val helpType = WebActivity.HelpType.values().find { helpType: WebActivity.HelpType ->
                    action.helpTopic == NativeReporter.get(57067) + helpType.getPath()
                } ?: WebActivity.HelpType.INDEX
                viewModel.runWhenActivityReady { activity -> WebActivity.startHelp(activity, helpType) }
                return null
            }

            // An EntranceActivity shows the welcome screens itself; any other host starts
            // HelloScreenActivity with the same tag.
            override fun visit(action: ShowWelcomeScreens, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    if (activity is EntranceActivity) {
                        activity.startWelcomeScreens(action.tag)
                    } else {
                        HelloScreenActivity.start(activity, action.tag)
                    }
                }
                return null
            }

            override fun visit(action: ShowClidProcess, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    OnboardingPreloginActivity.startClidProcess(activity, action)
                }
                return null
            }

            // Unlike DismissAllDialogs, this finishes every open form activity whatever kind of
            // activity is the host; the action's own data is not read.
            override fun visit(clid: ResumeClid, input: Void?): Void? {
                viewModel.runWhenActivityReady {
                    TatraApp.instance().forEachActivity { openActivity ->
                        if (openActivity is GenericFormActivity || openActivity is GenericFormPublicActivity) {
                            openActivity.finish()
                        }
                    }
                }
                return null
            }

            // With a fund set, the flow goes straight to the calculation result; without one, it
            // goes to fund selection first. Both pass the calculator response, monthly amount and
            // year count in NORMAL mode, with the last flag set to true.
            override fun visit(action: PredefinedTamInvestment, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    if (action.fund != null) {
                        TamCalculationResultActivity.start(
                            activity,
                            action.fund,
                            TamCreateCategoryMode.NORMAL,
                            action.calculatorResponse,
                            action.monthlyAmount,
                            action.yearCount,
                            true
                        )
                    } else {
                        TamFundSelectionActivity.start(
                            activity,
                            TamCreateCategoryMode.NORMAL,
                            action.calculatorResponse,
                            action.monthlyAmount,
                            action.yearCount,
                            true
                        )
                    }
                }
                return null
            }

            override fun visit(action: ShowProductCatalog, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    ProductCatalogActivity.start(activity, action.segment, action.categoryId)
                }
                return null
            }

            // The host's isSecure value is passed on to the onboarding intro together with the
            // intro form.
            override fun visit(action: StartOnboarding, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    SkinOnboardingIntroActivity.start(activity, action.introForm, activity.isSecure)
                }
                return null
            }

            // With targetScreen null, the current fragment is the target. A found and resumed form
            // runs its screen through a ScreenCopyVisitor built from the action, with the Form
            // case overridden to put action.controls in place, and shows the result. If no ready
            // form is found but a target is named, a SetFormControls holding only the controls is
            // stored in the app as a pending action under that screen id. With no target and no
            // ready form, the controls are dropped. next runs in every case, after this.
            override fun visit(action: SetFormControls, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    val fragment = findFormFragment(activity, action.targetScreen)
                    if (fragment != null && fragment.isResumed) {
                        val newScreen = fragment.screen.accept(object : ScreenVisitor<Screen, Any?> by ScreenCopyVisitor(action) {
                            override fun visit(form: Form, input: Any?): Screen {
                                form.controls = action.controls
                                return form
                            }
                        }, null)
                        fragment.showScreen(newScreen)
                    } else if (action.targetScreen != null) {
                        val pending = SetFormControls()
                        pending.controls = action.controls
                        val app = activity.application as TatraApp
                        app.putPendingAction(action.targetScreen, pending)
                    }
                    executeActionWithParams(action.next, params)
                }
                return null
            }

            // Each setter is applied to the control with its target id; setters whose control is
            // missing are skipped. Visibility is handled here, where hidden controls become GONE
            // and take no space; every other setter goes to ControlSetterVisitor. After each
            // setter, the control's container gets a new LayoutTransition when the action is
            // animated and none otherwise; a control without a container skips that step.
            override fun visit(action: SetProperties, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    val formControls = getFormControls(activity, action.targetScreen)
                    if (!formControls.isEmpty()) {
                        for (setter in action.setters) {
                            val control = formControls.find(setter.target)
                            if (control != null) {
                                setter.accept(object : PropertySetterVisitor<Void?, Void?> by ControlSetterVisitor(control) {
                                    override fun visit(visibility: VisibilitySetter, input: Void?): Void? {
                                        control.view?.visibility =
                                            if (visibility.isVisible) View.VISIBLE else View.GONE
                                        return null
                                    }
                                }, null)
                                val parent = control.container ?: continue
                                parent.layoutTransition = LayoutTransition().takeIf { action.isAnimated }
                            }
                        }
                    } else if (action.targetScreen != null) {
                        // An empty form with a named target stores a pending SetProperties holding
                        // only the setters; the animation flag and next are not kept with it.
                        val pending = SetProperties()
                        pending.setters = action.setters
                        val app = activity.application as TatraApp
                        app.putPendingAction(action.targetScreen, pending)
                    }
                    executeActionWithParams(action.next, params)
                }
                return null
            }

            // Only an explicit analyticsId is tracked here; unlike Confirm and ShowAlert, there is
            // no fallback to the current form id.
            override fun visit(action: ShowEnhancedAlert, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    val analyticsId = action.analyticsId
                    if (analyticsId != null) {
                        analyticsService.trackDialog(analyticsId, buildAnalyticsParams(action.message))
                    }
                    GenericMultipleOptionsDialog.show(activity, action)
                }
                return null
            }

            override fun visit(action: StartRas, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    RalderelActivity.startWithConversation(activity, action.conversationId)
                }
                return null
            }

            // The segment string is matched to an enum constant by name; an unknown or null name
            // passes null to OffersActivity.
            override fun visit(action: ShowProductOffers, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    OffersActivity.launch(activity, ProductCatalogSegment.entries.find { it.name == action.segment })
                }
                return null
            }

            override fun visit(action: ShowAtmWithdraw, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    AtmWithdrawalCreateActivity.start(activity, action.account, true)
                }
                return null
            }

            // With isDismissDialog, every open form activity is finished. The menu action is
            // launched on the first other BaseActivity whose isSecure equals the session's secure
            // state, and handled blocks any later match. If no such activity is open, the action
            // is not launched. Without the flag, it is launched on the host.
            override fun visit(action: AppAction, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    if (action.isDismissDialog) {
                        val secureSession = TatraApp.instance().isSecureSession()
                        var handled = false
                        TatraApp.instance().forEachActivity { openActivity ->
                            if (openActivity is GenericFormActivity || openActivity is GenericFormPublicActivity) {
                                openActivity.finish()
                            } else if (!handled && openActivity is BaseActivity &&
                                openActivity.isSecure == secureSession
                            ) {
                                handled = true
                                MenuMoreItem.launchByActionType(action.action, openActivity)
                            }
                        }
                    } else {
                        MenuMoreItem.launchByActionType(action.action, activity)
                    }
                }
                return null
            }

            override fun visit(action: EditOverdraft, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    OverdraftActivity.start(activity, action.sourceAccount)
                }
                return null
            }

            // The payment is prefilled from the action through the data store. With
            // isDismissDialog the host is finished afterwards whatever its type, unlike in
            // OpenUrlConfirmed.
            override fun visit(action: CreatePayment, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    PaymentStarter.start(
                        activity,
                        action.prefilledPayment.toPaymentExtras(dataStore),
                        action.isEdiPayment
                    )
                    if (action.isDismissDialog) {
                        activity.finish()
                    }
                }
                return null
            }

            override fun visit(action: CreateOneTimeCard, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    CardsActivity.start(
                        activity,
                        CardsFragment.ShowAs.SingleCard(
                            action.cardId,
                            CardDetailLocation.FORM,
                            CardsFragment.Route.OneTimeCard
                        )
                    )
                }
                return null
            }

            // A positive request code starts card settings for a result; either way the card id is
            // passed as a string.
            override fun visit(action: ShowCardSettings, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    if (forResult > 0) {
                        CardSettingsActivity.startForResult(activity, forResult, action.cardId.toString())
                    } else {
                        CardSettingsActivity.start(activity, action.cardId.toString())
                    }
                }
                return null
            }

            override fun visit(action: ShowCardDetail, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    dataStore.resetCardDetail()
                    CardsActivity.start(
                        activity,
                        CardsFragment.ShowAs.SingleCard(action.cardId, CardDetailLocation.FORM)
                    )
                }
                return null
            }

            override fun visit(action: ShowCardPin, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    CardShowPinActivity.start(activity, action.cardId)
                }
                return null
            }

            // Uses the fixed request code 177.
            override fun visit(action: ShowCardCvv, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    ShowCardDetailsActivity.start(activity, action.cardId, 177)
                }
                return null
            }

            override fun visit(action: ShowCreditCardAutomaticPayment, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    AutoPaymentEditCreateActivity.start(activity, action.cardId)
                }
                return null
            }

            // The cancel dialog appears first, and then the view model starts polling with
            // action.test. The cancel title falls back to a string resource.
            override fun visit(action: LongPoll, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    GenericLongPoolDialogFragment.show(
                        activity.supportFragmentManager,
                        activity.currentFragment,
                        action.message,
                        action.cancelTitle ?: activity.getString(2131953479),
                        action.cancelAction
                    )
                    viewModel.startLongPoll(action.test)
                }
                return null
            }

            override fun visit(action: CreateTamSaving, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity -> activity.navigationViewModel.startTamProcessOpenSaving() }
                return null
            }

            override fun visit(action: CreateTamLumpsum, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    TamLumpSumIntroActivity.start(activity, TamIntroStarter.CAMPAIGN)
                }
                return null
            }

            override fun visit(action: ShowTamDocumentation, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    TamProcessingActivity.start(activity, action.applicationId.toInt())
                }
                return null
            }

            // The investment type code is compared with one fixed code. A match opens the
            // investment detail and any other code the saving detail, both with the same SavingId.
            override fun visit(action: ShowTamProduct, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    if (NativeReporter.get(56939) == action.investmentType.code) {
                        TamInvestmentDetailActivity.start(
                            activity,
                            SavingId(action.fundId, action.investmentType)
                        )
                    } else {
                        TamSavingDetailActivity.start(
                            activity,
                            SavingId(action.fundId, action.investmentType)
                        )
                    }
                }
                return null
            }

            // Posts two events, asset balance and then goals, and continues the chain at once. The
            // invalidation handlers below follow the same pattern: they post on eventBus without
            // waiting for an activity, then run next with the same params.
            override fun visit(action: InvalidateAssetBalance, input: Void?): Void? {
                eventBus.post(InvalidateAssetBalanceEvent())
                eventBus.post(InvalidateGoalsEvent())
                executeActionWithParams(action.next, params)
                return null
            }

            override fun visit(action: InvalidateListScreen, input: Void?): Void? {
                eventBus.post(InvalidateListScreenEvent(action.listScreenId))
                executeActionWithParams(action.next, params)
                return null
            }

            override fun visit(action: InvalidateCampaigns, input: Void?): Void? {
                eventBus.post(InvalidateCampaignsEvent())
                executeActionWithParams(action.next, params)
                return null
            }

            override fun visit(action: InvalidateCards, input: Void?): Void? {
                eventBus.post(InvalidateCardsEvent)
                executeActionWithParams(action.next, params)
                return null
            }

            override fun visit(action: InvalidateChildTasks, input: Void?): Void? {
                eventBus.post(InvalidateChildTasksEvent)
                executeActionWithParams(action.next, params)
                return null
            }

            // InvalidateClidWidget is answered with InvalidateDynamicContentEvent rather than an
            // event of its own.
            override fun visit(action: InvalidateClidWidget, input: Void?): Void? {
                eventBus.post(InvalidateDynamicContentEvent)
                executeActionWithParams(action.next, params)
                return null
            }

            override fun visit(action: InvalidateDds, input: Void?): Void? {
                eventBus.post(InvalidateDdsEvent())
                executeActionWithParams(action.next, params)
                return null
            }

            override fun visit(action: InvalidateLoans, input: Void?): Void? {
                eventBus.post(InvalidateLoansEvent())
                executeActionWithParams(action.next, params)
                return null
            }

            override fun visit(action: InvalidateProcesses, input: Void?): Void? {
                eventBus.post(InvalidateProcessesEvent())
                executeActionWithParams(action.next, params)
                return null
            }

            override fun visit(action: NewsDetail, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    NewsDetailActivity.start(activity, action.title, action.name)
                }
                return null
            }

            override fun visit(chatbot: OpenChatbot, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    ChatbotLoaderActivity.start(
                        activity,
                        chatbot.pcid,
                        chatbot.w2aTarget,
                        chatbot.isMixLoginRequestPending
                    )
                }
                return null
            }

            override fun visit(ai: OpenChatbotGenAI, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity -> GenAiChatBotActivity.start(activity, ai.topic) }
                return null
            }

            // Same confirm-first dialog as SendMail, but the positive button calls openReader on
            // the activity directly instead of running a confirmed action.
            override fun visit(reader: OpenReader, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    activity.analytics.track(NativeReporter.get(56982))
                    val title = activity.getString(R.string.error)
                    val message = activity.getString(2131953525)
                    activity.showDialog(
                        title,
                        message,
                        true,
                        dialogButton(2131953534) { activity.openReader() },
                        dialogButton(2131953479) {}
                    )
                }
                return null
            }

            // Like ShowSavings, this uses whatever host activity is set at this moment and drops
            // the action when there is none.
            override fun visit(picker: OpenMovementsPicker, input: Void?): Void? {
                val activity = viewModel.hostActivity
                if (activity != null) {
                    CardMovementPickerActivity.start(activity, picker)
                }
                return null
            }

            // A form activity is finished first. A document id opens that document, otherwise a
            // process id opens the process document, otherwise the inbox list opens. documentId
            // wins when both are set.
            override fun visit(docbox: OpenDocbox, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    if (activity is GenericFormActivity) {
                        activity.finish()
                    }
                    if (docbox.documentId != null) {
                        DocboxDetailActivity.start(
                            activity,
                            docbox.documentId.messageId,
                            docbox.documentId.participantId
                        )
                    } else if (docbox.dsaProcessId != null) {
                        DocboxDetailActivity.startForProcess(activity, docbox.dsaProcessId)
                    } else {
                        InboxDocboxListActivity.start(activity, docboxListArguments())
                    }
                }
                return null
            }

            // Only the current form is searched, and a missing or non-scanner control ends the
            // handler silently. Before the scanner opens, the view model's screen id is set to the
            // scanner field's own id, read through a cast of the field model to
            // ScannerFieldWithValue.
            override fun visit(scanner: OpenScanner, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    val fragment = getCurrentFormFragment(activity)
                    val formControls = fragment?.formControls
                    val control = (formControls ?: FormControls()).find(scanner.scannerFieldId) as? ScannerFieldControl
                    if (control != null) {
                        viewModel.updateScreenId((control.control as ScannerFieldWithValue).id)
                        control.openScanner()
                    }
                }
                return null
            }

            // Stored push data and saving setup data are cleared before the setup starts from the
            // action's token.
            override fun visit(action: SetupSavingSystem, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity ->
                    activity.store.clearPushData()
                    activity.store.clearSavingSetup()
                    activity.startSavingSetupCard(SetupSavingCardData.InitFromPush(action.token))
                }
                return null
            }

            override fun visit(shareLink: ShareLink, input: Void?): Void? {
                viewModel.runWhenActivityReady { activity -> activity.shareText(shareLink.link) }
                return null
            }

            // Tracks under the action's own analytics id with the current field values, without
            // waiting for an activity, then continues the chain.
            override fun visit(analytics: CollectAnalytics, input: Void?): Void? {
                val formId = analytics.analyticsId
                analyticsService.trackAction(formId, collectAnalytics(readLayoutControls()))
                executeActionWithParams(analytics.next, params)
                return null
            }

            // Arguments for the inbox list: a single integer extra set to 1 under a fixed key.
            private fun docboxListArguments(): Bundle {
                val bundle = Bundle()
                bundle.putInt(NativeReporter.get(57000), 1)
                return bundle
            }

            // The URL doubles as the title when none is given, and sharability is written into the
            // same bundle.
            private fun attachmentArguments(url: OpenUrl): Bundle {
                val bundle = UrlAttachmentDataProvider.createArguments(
                    url.title ?: url.url,
                    url.analyticsId,
                    url.url
                )
                AttachmentDataProvider.setSharable(bundle, url.isSharable)
                return bundle
            }

            // Starts PIN authorization from the current fragment when there is one, otherwise from
            // the activity. Both routes use the fixed request code 102 and commit arguments built
            // from the target. The returned flag decides whether the AuthorizeConfirmed handler
            // commits at once.
            private fun startAuthorization(activity: BaseActivity, confirmed: AuthorizeConfirmed): Boolean {
                val fragment = activity.currentFragment
                return if (fragment != null) {
                    startAuthorizationFromFragment(fragment, confirmed)
                } else {
                    startAuthorizationFromActivity(activity, confirmed)
                }
            }

            private fun startAuthorizationFromActivity(activity: BaseActivity, confirmed: AuthorizeConfirmed): Boolean {
                return PINAuthorizationActivity.startFromActivity(
                    activity,
                    102,
                    confirmed.initResult,
                    confirmed.info,
                    GenericFormCommitProvider.createArguments(confirmed.target)
                )
            }

            private fun startAuthorizationFromFragment(fragment: Fragment, confirmed: AuthorizeConfirmed): Boolean {
                return PINAuthorizationActivity.startFromFragment(
                    fragment,
                    102,
                    confirmed.initResult,
                    confirmed.info,
                    GenericFormCommitProvider.createArguments(confirmed.target)
                )
            }

            // Same fragment-or-activity choice for the standing order editor, with request code 0
            // and the order as its initial data.
            private fun startStandingOrderEdit(activity: BaseActivity, order: StandingOrder, isEdi: Boolean) {
                val fragment = activity.currentFragment
                if (fragment != null) {
                    SoEditActivity.startFromFragment(fragment, activity, 0, order, false, isEdi)
                } else {
                    SoEditActivity.startFromActivity(activity, 0, order, false, isEdi)
                }
            }
        }, null)
    }

    private fun createControl(fragment: Fragment, parentView: ViewGroup, control: Control, controls: ArrayList<BaseControl<*, *>>): BaseControl<*, *> {
        // Only Field and Group are handled here. Any other control kind is built by the
        // ControlCreatorVisitor (extended, not delegated to: Kotlin does not delegate the visitor's
        // Java default methods); if the result is null, the `!!` throws.
        return control.accept(object : ControlCreatorVisitor(fragment, parentView, this, controls) {

            override fun visit(field: Field, input: Void?): BaseControl<*, *> {
                return createFieldControl(fragment, parentView, field)
            }

            // A group builds its own view first, then lays out its members inside it, with the
            // outer parentView as their content container. So if the group's view is the buttons
            // container, its trailing buttons land in the outer layout. The members join controls
            // during this call, before the group control itself is added.
            override fun visit(group: Group, input: Void?): BaseControl<*, *> {
                val groupControl = GroupControl(fragment, group, parentView)
                addControlViews(fragment, groupControl.view as ViewGroup, parentView, group.controls, controls)
                return groupControl
            }

        }, null)!!
    }

    /**
     * Field controls come from a FieldControlCreator visitor bound to the fragment and parent; the
     * companion's createField reaches this same method.
     */
    private fun createFieldControl(fragment: Fragment, parentView: ViewGroup, field: Field): BaseControl<*, *> {
        return field.accept(FieldControlCreator(fragment, parentView), null)
    }

    /**
     * Returns null when the predicate cannot be evaluated, typically because its target control is
     * missing or of another kind; the Test handler then runs neither branch. Every control lookup
     * here uses the current form, since formName is null.
     */
    private fun evaluatePredicate(activity: BaseActivity, predicate: Predicate) : Boolean? {
        return predicate.accept(object : PredicateVisitor<Boolean?, Void?> {
            // The header control's value is read as a Boolean. A missing target is logged, and any
            // control other than a HeaderControl gives null.
            override fun visit(predicate: HeaderCollapsed, arg: Void?): Boolean? {
                val formControls = getFormControls(activity, null)
                val control = formControls.find(predicate.target)
                    ?: logError(NativeReporter.get(35264) + predicate.target + NativeReporter.get(35265))
                return if (control is HeaderControl) {
                    control.value as Boolean
                } else null
            }

            override fun visit(predicate: EdiInstalled, arg: Void?): Boolean {
                return EdiManager.isEdiInstalled()
            }

            // True when the tab control's value equals predicate.value; a missing control, or one
            // that is not a TabControl, gives null.
            override fun visit(predicate: SegmentedControlSelectedItemEquals, arg: Void?): Boolean? {
                val control = findControl(activity, null, predicate.target)
                val segmentedControl = if (control is TabControl) control else null
                return if (segmentedControl != null) {
                    predicate.value == segmentedControl.value
                } else null
            }

            // Checkboxes and switches both qualify, and their value is read as a Boolean; any
            // other control gives null.
            override fun visit(predicate: CheckboxFieldChecked, arg: Void?): Boolean? {
                val formControls = getFormControls(activity, null)
                val control = formControls.find(predicate.target)
                    ?: logError(NativeReporter.get(35259) + predicate.target + NativeReporter.get(35260))
                return if (!(control is CheckboxFieldControl || control is SwitchControl)) {
                    null
                } else (control as BaseControl<*, *>).value as Boolean
            }

            // An upload field answers with its value read as a Boolean; any other control gives
            // null.
            override fun visit(predicate: UploadFieldLoaded, arg: Void?): Boolean? {
                val control = findControl(activity, null, predicate.target)
                return (control as? UploadFieldControl)?.let { it.value as Boolean }
            }

            // A null expected value tests for an empty picker. For example, expected "A" against
            // picker value "A" gives true, and against "B" false; expected null gives true only
            // when the picker's value is null. Plain and vertical pickers both qualify.
            override fun visit(predicate: PickerFieldValueEquals, arg: Void?): Boolean? {
                val formControls = getFormControls(activity, null)
                val control = formControls.find(predicate.target)
                return if (control == null
                    || !(control is PickerFieldControl || control is PickerVerticalFieldControl)
                ) {
                    null
                } else if (predicate.value != null) {
                    predicate.value == control.value
                } else {
                    control.value == null
                }
            }

            // Only a CheckboxLinkFieldControl answers, with its value read as a Boolean.
            override fun visit(predicate: CheckLinkFieldChecked, arg: Void?): Boolean? {
                val formControls = getFormControls(activity, null)
                val control = formControls.find(predicate.target)
                    ?: logError(NativeReporter.get(35255) + predicate.target + NativeReporter.get(35256))
                return if (control is CheckboxLinkFieldControl) {
                    control.value as Boolean
                } else null
            }

        }, null)
    }

    /**
     * Entry point for building a whole screen: views go into userInterface, and trailing buttons
     * may go into content. Indexes follow the order of the returned list, which is creation order
     * rather than screen order when groups are involved. For example, [Text A, Group G(B, C)]
     * gives the list B, C, A, G, so B gets 0, C 1, A 2 and G 3.
     */
    fun createControlList(fragment: Fragment, userInterface: ViewGroup, content: ViewGroup?, controls: List<Control>): List<BaseControl<*, *>> {
        val resultControls = ArrayList<BaseControl<*, *>>()
        addControlViews(fragment, userInterface, content, controls, resultControls)

        // each control learns its position in the form
        for (i in resultControls.indices) {
            val control = resultControls[i]
            control.setIndex(i)
        }
        return resultControls
    }

    /**
     * Works one control ahead. The next control is created in this iteration and reused as the
     * current one in the following iteration, so each model is built once while spacing, separator
     * and constraint choices can still see the control that follows. A group's members are created
     * when the group is the next control, so they join resultControls before the control in front
     * of the group. Controls without a view are still added to the results but get no layout work.
     */
    private fun addControlViews(fragment: Fragment, userInterface: ViewGroup, content: ViewGroup?, controls: List<Control>, resultControls: ArrayList<BaseControl<*, *>>) {

        var control: BaseControl<*, *>? = null
        val size = controls.size
        for (i in 0 until size) {
            if (control == null) {
                control = createControl(fragment, userInterface, controls[i], resultControls)
            }
            val nextControl = if (i < controls.size - 1) createControl(fragment, userInterface, controls[i + 1], resultControls) else null

            // Masking follows the model's isMaskedWhileStreaming flag and happens before the view
            // is placed.
            if (controls[i].isMaskedWhileStreaming) {
                control.mask()
            }
            if (control != null) {
                val view = control.view
                if (view != null) {
                    // Only the last control of a list goes to content, and only when it is a
                    // Button or Buttons laid out into the buttons container; content has to be
                    // non-null in that case. A ButtonsControl placed this way keeps the buttons
                    // container as its pending group.
                    if (nextControl == null &&
                        (control.control is Button || control.control is Buttons) &&
                        userInterface.id == R.id.viewgroup_buttons
                    ) {
                        // trailing buttons go to the content container
                        content!!.addView(view)

                        if (control is ButtonsControl) {
                            control.setPendingGroup(userInterface)
                        }
                    } else {
                        // add views to normal layout
                        userInterface.addView(view)
                        // Runs after addView so that fixButtonMargins can find the view's index.
                        fixButtonMargins(userInterface, view)
                    }
                    // for layout spacing
                    val isFirst = i == 0
                    adjustLayoutSpacing(control, isFirst, nextControl)

                    // separator for field
                    val nextInfo = if (nextControl == null) null else nextControl.control
                    // The separator is appended right after this control's view and before the
                    // next control's view is added in the following iteration, so it sits between
                    // the two.
                    addSeparator(userInterface, control.control, nextInfo)

                    // constraints for layout
                    applyConstraints(control, nextControl, userInterface)
                }

                resultControls.add(control)
            }

            control = nextControl

        }

    }

    /**
     * A group with a non-default style gets insets only when it opens its list. A subheader
     * followed by a bi-value field adds top spacing to that field; this goes with addSeparator,
     * which puts no separator under a subheader.
     */
    private fun adjustLayoutSpacing(control: BaseControl<*, *>, isFirst: Boolean, nextControl: BaseControl<*, *>?) {

        if (isFirst && control is GroupControl) {
            if ((control.control as Group).style !== GroupStyle.DEFAULT) {
                control.applyInsets()
            }
        }

        if (control is HeaderControl) {
            if ((control.control as Header).style == HeaderStyle.SUBHEADER) {
                if (nextControl is BiValueFieldControl) {
                    nextControl.addTopSpacing()
                }
            }
        }

    }

    /**
     * Constraints are looked up by the control's runtime class name, so a constraint applies only
     * where its controlClassName() equals that name exactly; an instance of a subclass has a
     * different name and does not match. The matching constraints run through applyTo in
     * registration order, each given the next control and the parent.
     */
    private fun applyConstraints(control: BaseControl<*, *>, nextControl: BaseControl<*, *>?, parentView: ViewGroup) {
        val constraints = constraintsByControl[control.javaClass.name]
        if (constraints != null) {
            for (constraint in constraints) {
                constraint.applyTo(control, nextControl, parentView)
            }
        }
    }

}
