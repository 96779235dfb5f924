/*
 * Loads one spending-report movement from the spending-report service and renders it into a
 * fragment binding: header texts, the amount, and a list of rows added at run time to
 * amountLayout. The host must call setBinding, and optionally setContextMenu, before
 * onViewCreated, because onViewCreated starts the load and every rendering step dereferences
 * binding with !!. loadSpendingReportMovement switches to the loading state and runs
 * requestMovementById as a task. On success, showMovementDetail stores the detail, updates the
 * context menu, clears and refills amountLayout according to the detail subtype, and shows the
 * content. On error, showError shows the message with a retry that repeats the load, and
 * onDestroyView drops the binding.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.movements

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import eu.inmite.android.fw.async.iterface.ITask

import io.github.inflationx.calligraphy3.TypefaceUtils

import java.math.BigDecimal
import java.util.Date

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.SpendingReportMovementSplitActivity
import sk.tb.ib.tatraandroid.activity.SpendingReportMovementSplitMode
import sk.tb.ib.tatraandroid.common.errorMessage
import sk.tb.ib.tatraandroid.common.trackScreen
import sk.tb.ib.tatraandroid.databinding.FragmentSpendingMovementDetailBinding
import sk.tb.ib.tatraandroid.utils.Action
import sk.tb.ib.tatraandroid.utils.DynamicUIHelper
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.utils.MarginConfiguration
import sk.tb.ib.tatraandroid.view.ContextMenu
import sk.tb.ib.tatraandroid.view.resetAmountFormat
import sk.tb.ib.tatraandroid.vm.AbstractViewModel
import sk.tb.mobapp.common.extensions.baseActivity
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.spendingreport2.service.SpendingReport2Service
import sk.tb.mobapp.spendingreport2.types.SpendingAllowedTypeWrapper
import sk.tb.mobapp.spendingreport2.types.SpendingModifyAllowedType
import sk.tb.mobapp.spendingreport2.types.SpendingReport2MovementType
import sk.tb.mobapp.spendingreport2.types.SpendingReportCardMovementDetail
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory
import sk.tb.mobapp.spendingreport2.types.SpendingReportCreditCardMovementDetail
import sk.tb.mobapp.spendingreport2.types.SpendingReportIbanMovementDetail
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementByIdRequest
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementByIdResponse
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementDetail

import strings.E

/**
 * The three constructor values are copied into every by-id request, so a retry always asks for the
 * same movement.
 */
class SpendingReportMovementDetailViewModel(
    private val movementId: String,
    private val movementType: SpendingReport2MovementType,
    private val postingDate: Date,
) : AbstractViewModel() {

    /**
     * Request code that the split action row passes to
     * SpendingReportMovementSplitActivity.startForResult.
     */
    private val splitRequestCode = 111
    /**
     * Assigned by showMovementDetail on each successful load. The split action's click lambda
     * reads it, and that row only exists after a detail has been bound, so the lateinit is set by
     * the time it is read.
     */
    lateinit var movementDetail: SpendingReportMovementDetail
    /**
     * Nullable so that onDestroyView can release the view hierarchy; every other method
     * dereferences it with !! and throws if it is unset.
     */
    private var binding: FragmentSpendingMovementDetailBinding? = null
    /**
     * Resolved once when the view model is created, from the application's singletons.
     */
    private val reportService: SpendingReport2Service = TatraApp.singletons().api().getSpendingReport2Service()
    /**
     * Optional, and every use goes through ?., so without a menu the menu updates simply do
     * nothing.
     */
    private var contextMenu: ContextMenu? = null
    /**
     * compactMargin differs only in its first and third values; category rows use it and all other
     * rows use standardMargin.
     */
    private val standardMargin = MarginConfiguration(15, 15, 15, 15)
    private val compactMargin = MarginConfiguration(12, 15, 12, 15)

    fun setBinding(binding: FragmentSpendingMovementDetailBinding) {
        this.binding = binding
    }

    fun setContextMenu(contextMenu: ContextMenu) {
        this.contextMenu = contextMenu
    }

    /**
     * Builds a fresh request on each call, so the initial load and every retry send the same id,
     * type and date.
     */
    fun loadSpendingReportMovement() {
        val request = SpendingReportMovementByIdRequest().apply {
            id = movementId
            // Inside apply, movementType and postingDate resolve to the request's own properties,
            // so the qualified this is needed to read the view model's constructor values.
            movementType = this@SpendingReportMovementDetailViewModel.movementType
            postingDate = this@SpendingReportMovementDetailViewModel.postingDate
        }
        // In this SAM lambda this is the enclosing view model, so requestMovementById reads
        // reportService from this same instance.
        val task = ITask { requestMovementById(this, request) }

        // The progress state is set before the task starts, which hides both the details and any
        // earlier error.
        showLoading()
        runTask(task, object : ViewModelCallback<SpendingReportMovementByIdResponse>() {
            override fun onError(ex: Throwable, s: String) {
                showError(ex)
            }

            // The base callback runs first. With a null result nothing else happens here, so the
            // progress layout stays visible, because only showMovementDetail switches to the
            // content state.
            override fun onSuccess(result: SpendingReportMovementByIdResponse?, task: ITask<*>?) {
                super.onSuccess(result, task)
                result?.let { response ->
                    val detail = response.movementDetail
                    showMovementDetail(detail)
                }
            }
        })
    }

    /**
     * Clears the binding after the base cleanup so the view model keeps no reference to the
     * destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Starts the first load as soon as the view exists. retryLayout is nullable in the binding,
     * and when it is null no retry listener is attached.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        loadSpendingReportMovement()
        binding!!.loadingError.retryLayout?.setOnClickListener { loadSpendingReportMovement() }
    }

    /**
     * removeAllViews runs first so that a reload does not stack a second set of rows. A split
     * movement first gets the child block (category, label and split action). The subtype branch
     * then adds its own rows and skips its category section for splits, so the category appears
     * once. The credit-card branch is tested before the card branch, so a detail matching both is
     * bound as a credit-card movement. A detail matching no branch gets only the split block, if
     * any, and then the content state.
     */
    private fun showMovementDetail(detail: SpendingReportMovementDetail) {
        movementDetail = detail
        binding!!.amountLayout.removeAllViews()

        updateContextMenu(detail)

        if(isSplitMovement(detail)) {
            // A split movement reports two screens, this one and the one from its subtype branch
            // below.
            trackScreen(this, E.a(67762))
            bindChildMovement(binding!!.amountLayout, detail)
        }

        when (detail) {
            is SpendingReportCreditCardMovementDetail -> {
                trackScreen(this, E.a(67763))
                bindCreditCardMovement(binding!!.amountLayout, detail)
            }
            is SpendingReportCardMovementDetail -> {
                trackScreen(this, E.a(67764))
                bindCardMovement(binding!!.amountLayout, detail)
            }
            is SpendingReportIbanMovementDetail ->  {
                trackScreen(this, E.a(67765))
                bindIbanMovement(binding!!.amountLayout, detail)
            }
        }

        showContent()
    }


    /**
     * Fills the header amount and texts. For a positive amount it shows the absolute value in the
     * success colour with the incoming subtitle. Otherwise it shows the amount unchanged, with its
     * sign, in the primary text colour and with the caller's subtitle resource. For example, 12.50
     * is shown as incoming and -12.50 under outgoingTextRes. Zero is not positive, so it takes the
     * outgoing path. The title is the same in both cases.
     */
    private fun setAmountDisplay(
        context: Context,
        isPositive: Boolean,
        amount: BigDecimal,
        currency: String,
        outgoingTextRes: Int
    ) {
        // Clears any amount formatting left on the view before the new amount is applied.
        binding!!.amountCurrency.resetAmountFormat()
        if (isPositive) {
            binding!!.titleText.text = context.getString(R.string.movement_type_transfer)
            binding!!.amountCurrency.setAmountCurrency(amount.abs(), currency)
            binding!!.amountCurrency.setTextColor(context.resources.getColor(R.color.colorSuccess, context.theme))
            binding!!.subtitleText.text = context.getString(R.string.filter_incoming)
        } else {
            binding!!.titleText.text = context.getString(R.string.movement_type_transfer)
            binding!!.amountCurrency.setAmountCurrency(amount, currency)
            binding!!.amountCurrency.setTextColor(context.resources.getColor(R.color.textColorPrimary, context.theme))
            binding!!.subtitleText.text = context.getString(outgoingTextRes)
        }
    }

    /**
     * A movement counts as split only when the server flag is set and it carries a movementId; a
     * null detail gives false.
     */
    private fun isSplitMovement(detail: SpendingReportMovementDetail?): Boolean {
        return detail != null && detail.movementId != null && detail.isSplit
    }

    /**
     * Adds the rows for one part of a split movement: the category, an optional label, an action
     * that reopens the split screen in RESET mode, and an explanatory text, each separated by
     * dividers.
     */
    private fun bindChildMovement(parent: ViewGroup, detail: SpendingReportMovementDetail) {
        val context = parent.context
        val scope = parent.baseActivity.lifecycleScope
        parent.addView(
            DynamicUIHelper.createCategoryRow(
                context, scope,
                context.getString(R.string.dania_detail_section_title_category),
                detail.category.name,
                detail.category.color.toLong(),
                detail.category.icon,
                compactMargin
            )
        )

        // The label row and its leading divider are added only for a non-null, non-empty
        // labelName.
        if (detail.labelName != null && !TextUtils.isEmpty(detail.labelName)) {
            addDivider(parent, context)
            parent.addView(
                DynamicUIHelper.createLabelRow(
                    context,
                    context.getString(R.string.section_title_labeling),
                    detail.labelName,
                    standardMargin
                )
            )
        }
        addSpacer(parent, context)
        parent.addView(DynamicUIHelper.createActionRow(context,
            context.getString(R.string.dania_detail_section_title_split),
            Action(context.getString(R.string.diagnostics_show_field)) {
                // The lambda passes the movementDetail field as it is at click time, not the
                // detail parameter, so it always uses the most recently bound detail.
                SpendingReportMovementSplitActivity.startForResult(
                    parent.baseActivity,
                    splitRequestCode,
                    movementDetail,
                    SpendingReportMovementSplitMode.RESET
                )
            },
            context.resources.getDimension(R.dimen.detail_action_btn_text_size).toInt(),
            context.resources.getDimension(R.dimen.detail_action_btn_text_size).toInt()
        ))
        addDivider(parent, context)
        parent.addView(DynamicUIHelper.createInfoText(context, context.getString(R.string.dania_detail_section_title_split_description)))
        addDivider(parent, context)
    }

    /**
     * Binds a credit-card movement. The header gets the card name, the formatted card number and
     * the counterparty. Then come the amount, the category section (not for splits), the posting
     * and operation dates in a font loaded from assets, the parent amount (splits only), the
     * movement type, an optional own description and a closing text row.
     */
    private fun bindCreditCardMovement(parent: ViewGroup, detail: SpendingReportCreditCardMovementDetail) {
        val context = parent.context
        // Visibility follows the null checks, so a null name or number below lands on a hidden
        // view.
        binding!!.amountText.visibleIf(detail.cardName != null)
        binding!!.copyText.visibleIf(detail.cardNumber != null)
        binding!!.amountText.text = detail.cardName
        binding!!.copyText.text = FormattingUtils.formatCardNumber(detail.cardNumber)
        // TextUtils.isEmpty is true for both null and "", so merchantId is shown in either case.
        if(!TextUtils.isEmpty(detail.counterPartyName)){
            binding!!.dateText.text = detail.counterPartyName
        }else{
            binding!!.dateText.text = detail.merchantId
        }
        val isPositive = isPositiveAmount(detail)
        setAmountDisplay(context, isPositive, detail.amount, detail.currency, R.string.dania_detail_value_card)

        val isSplit = isSplitMovement(detail)
        bindCategorySection(parent, context, isSplit, detail.category, detail.labelName)

        // The same asset font path is loaded for both date rows.
        val fontPath = E.a(67754)
        parent.addView(
            DynamicUIHelper
                .Builder()
                .title(context.getString(R.string.detail_section_title_posting_date))
                .value(FormattingUtils.formatDate(detail.postingDate))
                .typeface(TypefaceUtils.load(context.assets, fontPath))
                .margins(standardMargin)
                .build(context)
        )
        addDivider(parent, context)
        parent.addView(DynamicUIHelper
            .Builder()
            .title(context.getString(R.string.dania_detail_section_title_operation_date))
            .value(FormattingUtils.formatDate(detail.transactionDate))
            .typeface(TypefaceUtils.load(context.assets, fontPath))
            .margins(standardMargin)
            .build(context)
        )
        addDivider(parent, context)
        // Only split parts get the parentAmount row, formatted as an amount in the movement's own
        // currency.
        if (isSplitMovement(detail)){
            parent.addView(DynamicUIHelper.Builder()
                .title(context.getString(R.string.dania_detail_section_title_parent_amount))
                .margins(standardMargin)
                .amount(detail.parentAmount)
                .formatAsAmount(true)
                .currency(detail.currency)
                .build(context)
            )
            addDivider(parent, context)
        }
        parent.addView(DynamicUIHelper.createTextRow(
            context,
            context.getString(R.string.dania_detail_section_title_movement_type),
            detail.movementTypeName,
            standardMargin
        ))
        addDivider(parent, context)
        if (!TextUtils.isEmpty(detail.ownDescription)) {
            parent.addView(
                DynamicUIHelper.Builder()
                    .title(context.getString(R.string.dania_title_payment_description))
                    .value(detail.ownDescription)
                    .margins(standardMargin)
                    .build(context)
            )
            addDivider(parent, context)
        }
        parent.addView(DynamicUIHelper.createTextRow(
            context,
            context.getString(R.string.dania_title_classic_payment_secondary_name),
            detail.rucricName,
            standardMargin
        ))
        addSpacer(parent, context)
    }

    /**
     * Binds a debit-card movement with the same row sequence as the credit-card binding, except
     * that the header shows account data instead of card data and the divider before the own
     * description precedes it rather than follows it.
     */
    private fun bindCardMovement(parent: ViewGroup, detail: SpendingReportCardMovementDetail) {
        val context = parent.context
        // When ibanName is present it is the main text with the formatted IBAN below. Without it,
        // the formatted IBAN becomes the main text and copyText is hidden.
        if (detail.ibanName != null) {
            binding!!.amountText.text = detail.ibanName
            binding!!.copyText.text = FormattingUtils.formatIban(detail.iban)
        }else{
            binding!!.amountText.text = FormattingUtils.formatIban(detail.iban)
            binding!!.copyText.gone()
        }
        if(!TextUtils.isEmpty(detail.counterPartyName)){
            binding!!.dateText.text = detail.counterPartyName
        }else{
            binding!!.dateText.text = detail.merchantId
        }
        val isPositive = isPositiveAmount(detail)
        setAmountDisplay(context, isPositive, detail.amount, detail.currency, R.string.dania_detail_value_card)

        val isSplit = isSplitMovement(detail)
        bindCategorySection(parent, context, isSplit, detail.category, detail.labelName)
        val fontPath = E.a(67742)
        parent.addView(
            DynamicUIHelper
                .Builder()
                .title(context.getString(R.string.dania_detail_section_title_account))
                .value(FormattingUtils.formatDate(detail.postingDate))
                .typeface(TypefaceUtils.load(context.assets, fontPath))
                .margins(standardMargin)
                .build(context)
        )
        addDivider(parent, context)
        parent.addView(DynamicUIHelper
            .Builder()
            .title(context.getString(R.string.dania_detail_section_title_operation_date))
            .value(FormattingUtils.formatDate(detail.transactionDate))
            .typeface(TypefaceUtils.load(context.assets, fontPath))
            .margins(standardMargin)
            .build(context)
        )
        addDivider(parent, context)
        if (isSplitMovement(detail)){
            parent.addView(DynamicUIHelper.Builder()
                .title(context.getString(R.string.dania_detail_section_title_parent_amount))
                .amount(detail.parentAmount)
                .formatAsAmount(true)
                .currency(detail.currency)
                .margins(standardMargin)
                .build(context)
            )
            addDivider(parent, context)
        }
        parent.addView(DynamicUIHelper.createTextRow(
            context,
            context.getString(R.string.dania_detail_section_title_movement_type),
            detail.movementTypeName,
            standardMargin
        ))
        // The divider is placed before the optional description, so no divider is left directly
        // above the closing spacer when the description is absent.
        if (!TextUtils.isEmpty(detail.ownDescription)) {
            addDivider(parent, context)
            parent.addView(
                DynamicUIHelper.Builder()
                    .title(context.getString(R.string.dania_title_payment_description))
                    .value(detail.ownDescription)
                    .margins(standardMargin)
                    .build(context)
            )
        }
        addSpacer(parent, context)
    }

    /**
     * Binds an account transfer. The header shows the own account and the counterparty. The rows
     * are the category section, the posting date, the parent amount for splits, the movement type,
     * the end-to-end reference, an optional own description, the narrative and the title, ending
     * with a spacer.
     */
    private fun bindIbanMovement(parent: ViewGroup, detail: SpendingReportIbanMovementDetail) {
        val context = parent.context
        binding!!.amountText.text = detail.ibanName
        binding!!.copyText.text = FormattingUtils.formatIban(detail.iban)

        // With a counterparty name, the formatted otherIban appears as a secondary line only when
        // it exists and differs from the name. Without a name, the formatted otherIban becomes the
        // main counterparty text.
        if (detail.otherIbanName != null) {
            binding!!.dateText.text = detail.otherIbanName
            if (detail.otherIban != null && detail.otherIban != detail.otherIbanName){
                binding!!.copySecondaryText.visible()
                binding!!.copySecondaryText.text = FormattingUtils.formatAccountNumber(detail.otherIban)
            }
        }else
            binding!!.dateText.text = FormattingUtils.formatAccountNumber(detail.otherIban)

        val isPositive = isPositiveAmount(detail)
        // For outgoing transfers the subtitle is the transfer label rather than the card label
        // used by the other two bindings.
        setAmountDisplay(context, isPositive, detail.amount, detail.currency, R.string.movement_type_transfer)

        val isSplit = isSplitMovement(detail)
        bindCategorySection(parent, context, isSplit, detail.category, detail.labelName)

        parent.addView(
            DynamicUIHelper
                .Builder()
                .title(context.getString(R.string.dania_detail_section_title_account))
                .value(FormattingUtils.formatDate(detail.postingDate))
                .typeface(TypefaceUtils.load(context.assets, E.a(67759)))
                .margins(standardMargin)
                .build(context)
        )
        addDivider(parent, context)
        if (isSplitMovement(detail)){
            parent.addView(DynamicUIHelper.Builder()
                .title(context.getString(R.string.dania_detail_section_title_parent_amount))
                .amount(detail.parentAmount)
                .formatAsAmount(true)
                .currency(detail.currency)
                .margins(standardMargin)
                .build(context)
            )
            addDivider(parent, context)
        }
        parent.addView(DynamicUIHelper.createTextRow(
            context,
            context.getString(R.string.dania_detail_section_title_movement_type),
            detail.movementTypeName,
            standardMargin
        ))
        addDivider(parent, context)
        // A null e2eReference falls back to a fixed string, so this row is always present.
        parent.addView(DynamicUIHelper.createTextRow(
            context,
            context.getString(R.string.dania_header_bill_payments_e2e_reference_title),
            detail.e2eReference ?: E.a(67760),
            standardMargin
        ))
        addDivider(parent, context)
        if (!TextUtils.isEmpty(detail.ownDescription)) {
            parent.addView(
                DynamicUIHelper.Builder()
                    .title(context.getString(R.string.dania_title_payment_description))
                    .value(detail.ownDescription)
                    .margins(standardMargin)
                    .build(context)
            )
            addDivider(parent, context)
        }
        parent.addView(DynamicUIHelper.createTextRow(
            context,
            context.getString(R.string.dania_operation_detail_row_statement_serial_number),
            detail.narrative,
            standardMargin
        ))
        addDivider(parent, context)
        parent.addView(DynamicUIHelper.createTextRow(
            context,
            context.getString(R.string.dania_transfer_own_home_user_description_label),
            detail.title,
            standardMargin
        ))
        addSpacer(parent, context)
    }

    /**
     * Every binding ends with this spacer, which adds bottom padding after the last row.
     */
    private fun addSpacer(parent: ViewGroup, context: Context) {
        parent.addView(DynamicUIHelper.createSpacer(context, 10))
    }

    /**
     * Updates three context-menu entries from the detail. The edit text follows the raw isSplit
     * flag, while the third entry uses isSplitMovement, which also requires a movementId. The
     * category action is visible only when the movement is not excluded and its allowed rule types
     * include CATEGORY. refresh is called once after all three updates.
     */
    private fun updateContextMenu(detail: SpendingReportMovementDetail) {
        contextMenu?.setText(
            E.a(67745),
            if (detail.isSplit)
                R.string.dania_context_menu_edit_split else
                R.string.dania_context_menu_edit_transaction)
        if (!detail.isExcluded && containsCategoryType(detail.allowedRuleTypes)) {
            contextMenu?.setStatusForAction(
                E.a(67746),
                ContextMenu.ActionStatus.VISIBLE
            )
        } else
            contextMenu?.setStatusForAction(
                E.a(67746),
                ContextMenu.ActionStatus.GONE
            )
        if (isSplitMovement(detail)) {
            contextMenu?.setStatusForAction(
                E.a(67748),
                ContextMenu.ActionStatus.VISIBLE
            )
        } else
            contextMenu?.setStatusForAction(
                E.a(67748),
                ContextMenu.ActionStatus.GONE
            )
        contextMenu?.refresh()
    }

    /**
     * Adds nothing for split movements, because bindChildMovement has already added their category
     * and label rows. Otherwise each added row is followed by a divider.
     */
    private fun bindCategorySection(parent: ViewGroup, context: Context, isSplit: Boolean, category: SpendingReportCategory, labelName: String?) {
        if (!isSplit) {
            val scope = parent.baseActivity.lifecycleScope
            parent.addView(
                DynamicUIHelper.createCategoryRow(
                    context,
                    scope,
                    context.getString(R.string.dania_detail_section_title_category),
                    category.name,
                    category.color.toLong(),
                    category.icon,
                    compactMargin
                )
            )
            addDivider(parent, context)

            if (labelName != null && !TextUtils.isEmpty(labelName)) {
                parent.addView(
                    DynamicUIHelper.createLabelRow(
                        context,
                        context.getString(R.string.section_title_labeling),
                        labelName,
                        standardMargin
                    )
                )
                addDivider(parent, context)
            }
        }
    }


    /**
     * Takes the view model explicitly because the task lambda calls it; it returns the service
     * response directly, and failures propagate to the task callback's onError.
     */
    private fun requestMovementById(
        model: SpendingReportMovementDetailViewModel,
        request: SpendingReportMovementByIdRequest
    ): SpendingReportMovementByIdResponse {
        return model.reportService.getMovementById(request)
    }

    /**
     * The three state methods each show exactly one of the details, progress or error layouts and
     * hide the other two.
     */
    private fun showContent() {
        binding!!.detailsLayout.visible()
        binding!!.loadingError.progressLayout.gone()
        binding!!.loadingError.errorLayout.gone()
    }

    private fun showLoading() {
        binding!!.loadingError.progressLayout.visible()
        binding!!.detailsLayout.gone()
        binding!!.loadingError.errorLayout.gone()
    }

    /**
     * Shows the error layout, the retry area and the error text. The message is derived from the
     * exception using the text view's context.
     */
    private fun showError(ex: Throwable) {
        binding!!.loadingError.errorLayout.visible()
        binding!!.loadingError.retryLayout?.visible()
        binding!!.loadingError.errorText.visible()
        binding!!.loadingError.progressLayout.gone()
        binding!!.detailsLayout.gone()
        binding!!.loadingError.errorText.text = ex.errorMessage(binding!!.loadingError.errorText.context)
    }

    /**
     * Compares the amount as a double. 0.01 is positive, while 0.00 and negatives are not, and a
     * null detail gives false.
     */
    private fun isPositiveAmount(detail: SpendingReportMovementDetail?): Boolean {
        return detail != null && detail.amount.toDouble() > 0
    }

    /**
     * Stops at the first CATEGORY entry; an empty list returns false.
     */
    private fun containsCategoryType(list: List<SpendingAllowedTypeWrapper>): Boolean {
        for (type in list) {
            if (type.allowedType == SpendingModifyAllowedType.CATEGORY)
                return true
        }
        return false
    }

    /**
     * Only the last margin value is non-zero, so dividers are inset on one side only.
     */
    private fun addDivider(parent: ViewGroup, context: Context) {
        parent.addView(DynamicUIHelper.createDivider(context, MarginConfiguration(0, 0, 0, 15)))
    }
}
