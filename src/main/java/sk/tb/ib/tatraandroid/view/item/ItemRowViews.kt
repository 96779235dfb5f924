package sk.tb.ib.tatraandroid.view.item

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The list rows whose layouts have one of these views as their root (named beside each class):
 * each stacks the row's views, which the row's binding looks up and fills.
 */
abstract class ItemRowView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
    }
}

/** Root of item_add_goal_dialog. */
class AddGoalDialogOfferItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_add_goal. */
class AddGoalProductItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_add_goal_split_shares. */
class AddGoalSplitSharesItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_bank. */
class BankItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_charges. */
class ChargesItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_dds_fund. */
class DdsFundItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_dds_movement. */
class DdsMovementItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_dialoglive_checkbox. */
class DialogLiveItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_direct_debit_mandate. */
class DirectDebitMandateViewItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_docbox_attachment. */
class DocboxAttachmentItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_docbox. */
class DocboxItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_docbox_participant. */
class DocboxParticipantItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_exchange_trend. */
class ExchangeTrendItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_goal_detail_product. */
class GoalDetailProductItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_goal. */
class GoalItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_goal_type. */
class GoalTypeItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_messages. */
class MessageItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_pending_payment. */
class PendingPaymentItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_phone_country_code. */
class PhoneCountryCodeItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_search_field_control. */
class SearchFieldControlItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_signing_doc. */
class SigningDocItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_standing_order. */
class SoViewItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)

/** Root of item_spinner_dialog_custom. */
class SpinnerDialogCustomItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ItemRowView(context, attrs, defStyleAttr)
