package sk.tb.ib.tatraandroid.view.dashboard.cards

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.cards.detail_single_multi.CardDetailLocation
import sk.tb.ib.tatraandroid.cards.detail_single_multi.CardsActivity
import sk.tb.ib.tatraandroid.cards.detail_single_multi.CardsFragment
import sk.tb.mobapp.card.types.list.Card
import sk.tb.mobapp.common.extensions.activity

/**
 * The dashboard's cards widget: its title, then one row per card (its name and masked number);
 * a tap on a row opens that card's detail, told where it was opened from.
 */
class DashboardCardsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val title = TextView(context).apply { setText(R.string.dashboard_cards_title) }
    private val rows = LinearLayout(context).apply { orientation = VERTICAL }

    var location: CardDetailLocation = CardDetailLocation.LITE_SKIN

    var data: CardWidgetData? = null
        set(value) {
            field = value
            refresh()
        }

    init {
        orientation = VERTICAL
        addView(title)
        addView(rows)
    }

    fun showTitle(show: Boolean) {
        title.visibility = if (show) VISIBLE else GONE
    }

    /** Shows the rows of the cards that data holds now. */
    fun refresh() {
        rows.removeAllViews()
        data?.cardsAndCampaign?.cards.orEmpty().forEach { rows.addView(cardRow(it)) }
    }

    private fun cardRow(card: Card) = LinearLayout(context).apply {
        orientation = VERTICAL
        addView(TextView(context).apply { text = card.nickName })
        addView(TextView(context).apply { text = card.maskedCardNumber })
        setOnClickListener {
            CardsActivity.start(activity, CardsFragment.ShowAs.SingleCard(card.cardId, location))
        }
    }
}
