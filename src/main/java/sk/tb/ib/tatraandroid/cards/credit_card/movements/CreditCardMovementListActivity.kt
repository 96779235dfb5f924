package sk.tb.ib.tatraandroid.cards.credit_card.movements

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import java.util.Calendar
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.ActivityCreditCardMovementListBinding
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.common.extensions.visibleIf

/**
 * The billing periods of a credit card (opened from a card push, with the card's id): the monthly
 * closings of this year, each with its date. The server API has no call that lists a credit
 * card's movements, so the periods are what the screen shows.
 */
class CreditCardMovementListActivity : BaseActivity() {

    override val isSecure: Boolean = true

    private lateinit var binding: ActivityCreditCardMovementListBinding

    private val viewModel: CreditCardMovementListViewModel by ViewModelDelegate(CreditCardMovementListViewModel::class) { singletons: Singletons ->
        CreditCardMovementListViewModel(singletons.api().getCardService(), intent.getLongExtra(CARD_ID, 0L))
    }

    override fun getBinding(): ActivityCreditCardMovementListBinding {
        binding = ActivityCreditCardMovementListBinding.inflate(layoutInflater)
        return binding
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        title = getString(R.string.credit_card_movements_title)
        binding.refreshLayout.setOnRefreshListener { viewModel.loadClosings(Calendar.getInstance().get(Calendar.YEAR)) }
        subscribeShowingErrorDialog(viewModel.getClosings()) { response ->
            binding.refreshLayout.isRefreshing = false
            val closings = response.monthlyClosings.orEmpty()
            binding.contentContainer.removeAllViews()
            closings.forEach { closing ->
                binding.contentContainer.addView(TextView(this).apply {
                    text = listOfNotNull(closing.label, FormattingUtils.formatDate(closing.date)).joinToString(" ")
                })
            }
            binding.emptyContainer.visibleIf(closings.isEmpty())
        }
    }

    companion object {
        private const val CARD_ID = "cardId"

        fun start(activity: Activity, cardId: Long) {
            activity.startActivity(Intent(activity, CreditCardMovementListActivity::class.java)
                .putExtra(CARD_ID, cardId))
        }
    }
}
