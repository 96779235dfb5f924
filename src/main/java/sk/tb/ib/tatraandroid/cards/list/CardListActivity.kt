package sk.tb.ib.tatraandroid.cards.list

import android.app.Activity
import android.content.Intent
import androidx.viewbinding.ViewBinding
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.cards.detail_single_multi.CardDetailLocation
import sk.tb.ib.tatraandroid.cards.detail_single_multi.CardsActivity
import sk.tb.ib.tatraandroid.cards.detail_single_multi.CardsFragment
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.databinding.ActivityCardListBinding
import sk.tb.ib.tatraandroid.databinding.ItemListCreditCardBinding
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.card.types.list.Card
import sk.tb.mobapp.card.types.list.CardListResponse
import sk.tb.mobapp.common.extensions.visibleIf

/**
 * The list of all the client's cards, from the menu; a card opens its detail in CardsActivity.
 */
class CardListActivity : BaseActivity() {
    override val isSecure: Boolean = true

    private lateinit var binding: ActivityCardListBinding

    override fun getBinding(): ViewBinding = ActivityCardListBinding.inflate(layoutInflater).also { binding = it }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupToolbar(R.string.cards_title) { finish() }
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
            store.invalidateCards()
        }
        binding.loadingPart.retryLayout?.setOnClickListener { store.invalidateCards() }
        store.cards().observeData(this) { bindCards(it) }
    }

    private fun bindCards(data: NetworkData<CardListResponse>) {
        binding.loadingPart.progressLayout.visibleIf(data is NetworkData.Loading)
        binding.loadingPart.errorLayout.visibleIf(data is NetworkData.Failure)
        binding.contentLayout.removeAllViews()
        if (data !is NetworkData.Value) return
        data.value.cards.forEach { card -> binding.contentLayout.addView(cardRow(card)) }
    }

    private fun cardRow(card: Card) = ItemListCreditCardBinding.inflate(layoutInflater, binding.contentLayout, false).apply {
        titleText.text = card.nickName
        subtitleText.text = FormattingUtils.formatCardNumber(card.maskedCardNumber)
        root.setOnClickListener {
            CardsActivity.start(this@CardListActivity, CardsFragment.ShowAs.SingleCard(card.cardId, CardDetailLocation.FORM))
        }
    }.root

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, CardListActivity::class.java)
            intent.putAnimationExtra(defaultAnimation)
            activity.startActivity(intent)
        }
    }
}
