package sk.tb.ib.tatraandroid.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.movements.carbon_footprint.formatFootprint
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.ContextMenu
import sk.tb.mobapp.co2footprint.types.Co2FootprintTransactionDetailResponse
import sk.tb.mobapp.types.common.movements.AccountMovement
import sk.tb.mobapp.types.common.movements.AccountMovementCard
import strings.E

/**
 * Root of account_movement_detail_item_view: a movement's detail (title, amount, dates, counter
 * account, payment details), its carbon footprint and the row of its actions. Each action's status
 * comes from the listener; a click goes back to it with the action's id.
 */
class AccountMovementDetailItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface AccountMovementDetailItemViewListener {
        fun onCarbonFootprintClick(movement: AccountMovement)
        fun onMovementAction(actionId: String, movement: AccountMovement)
        fun onClaimClicked(movement: AccountMovementCard)
        fun getRepeatActionStatus(movement: AccountMovement): ContextMenu.ActionStatus
        fun getAnswerActionStatus(movement: AccountMovement): ContextMenu.ActionStatus
        fun getStandingOrderActionStatus(movement: AccountMovement): ContextMenu.ActionStatus
        fun getPaymentRequestActionStatus(movement: AccountMovement): ContextMenu.ActionStatus
        fun getClaimActionStatus(movement: AccountMovement): ContextMenu.ActionStatus
        fun getPayeeButtonStatus(movement: AccountMovement): ContextMenu.ActionStatus
    }

    private val details = LinearLayout(context).apply { orientation = VERTICAL }
    private val carbonFootprint = TextView(context).apply { visibility = View.GONE }
    private val actions = ContextMenu(context)
    private val claim = TextView(context).apply {
        setText(R.string.movement_action_claim)
        visibility = View.GONE
    }

    init {
        orientation = VERTICAL
        addView(details)
        addView(carbonFootprint)
        addView(actions)
        addView(claim)
    }

    fun setData(movement: AccountMovement, listener: AccountMovementDetailItemViewListener) {
        details.removeAllViews()
        listOfNotNull(
            movement.listTitle ?: movement.beneficiaryName,
            FormattingUtils.formatAmount(movement.amount, movement.currency),
            FormattingUtils.formatDate(movement.postingDate),
            movement.otherIban?.value ?: movement.otherAccountNumber,
            movement.detailsOfPayment,
            movement.detailsOfTransaction,
        ).filter { it.isNotEmpty() }.forEach { line -> details.addView(TextView(context).apply { text = line }) }

        carbonFootprint.visibility = if (movement.isCarbonFootPrintAvailable) View.VISIBLE else View.GONE
        carbonFootprint.setText(R.string.carbon_footprint)
        carbonFootprint.setOnClickListener { listener.onCarbonFootprintClick(movement) }

        actions.setActions(
            listOf(
                ContextMenu.ContextAction(E.a(37702), 0, context.getString(R.string.movement_action_repeat), listener.getRepeatActionStatus(movement)),
                ContextMenu.ContextAction(E.a(37698), 0, context.getString(R.string.movement_action_answer), listener.getAnswerActionStatus(movement)),
                ContextMenu.ContextAction(E.a(37701), 0, context.getString(R.string.set_standing_order), listener.getStandingOrderActionStatus(movement)),
                ContextMenu.ContextAction(E.a(37697), 0, context.getString(R.string.movement_action_payment_request), listener.getPaymentRequestActionStatus(movement)),
                ContextMenu.ContextAction(E.a(37705), 0, context.getString(R.string.beneficiary_save_payee), listener.getPayeeButtonStatus(movement)),
                ContextMenu.ContextAction(E.a(37703), 0, context.getString(R.string.tab_documents)),
                ContextMenu.ContextAction(E.a(37699), 0, context.getString(R.string.movement_action_details)),
            )
        )
        actions.setClickListener { actionId -> listener.onMovementAction(actionId, movement) }

        val claimStatus = listener.getClaimActionStatus(movement)
        claim.visibility = if (claimStatus == ContextMenu.ActionStatus.GONE) View.GONE else View.VISIBLE
        claim.isEnabled = claimStatus == ContextMenu.ActionStatus.VISIBLE
        claim.setOnClickListener { (movement as? AccountMovementCard)?.let(listener::onClaimClicked) }
    }

    /**
     * The actions are not clickable while a submitted action runs.
     */
    fun setActionState(state: NetworkData<*>) {
        val running = state is NetworkData.Loading
        actions.isEnabled = !running
        for (i in 0 until actions.childCount) actions.getChildAt(i).isClickable = !running
        claim.isClickable = !running
    }

    /**
     * The footprint of the shown movement: its value once loaded, the failure's text when it fails.
     */
    fun setCarbonFootprintData(movement: AccountMovement?, data: NetworkData<Co2FootprintTransactionDetailResponse>) {
        if (movement == null) return
        carbonFootprint.visibility = View.VISIBLE
        carbonFootprint.text = when (data) {
            is NetworkData.Value -> data.value.co2FootPrint?.formatFootprint(context) ?: data.value.co2MissingMessage
            is NetworkData.Failure -> data.throwable.message ?: context.getString(R.string.carbon_footprint)
            else -> context.getString(R.string.carbon_footprint)
        }
    }
}
