/*
 * Reacts to the card pager landing on a page. Pages 0 until cardList.size show cards, and the page
 * equal to cardList.size is a trailing benefits banner. On each change it toggles the card and
 * banner views, stores the new selection in the fragment's view model and tracks card picks. It
 * also sets the title's visibility, text and click action from the inactive-cards setting, the
 * response card count and the fragment's page limit. The text branches are tested in order, and
 * the first match wins.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.mapValue
import sk.tb.ib.tatraandroid.livedata.toNetworkData
import sk.tb.ib.tatraandroid.settings.skin.SkinSwapActivity
import sk.tb.ib.tatraandroid.settings.skin.SwapSkinStart
import sk.tb.mobapp.card.types.list.Card
import sk.tb.mobapp.card.types.list.CardListResponse
import sk.tb.mobapp.common.extensions.baseActivity
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.goneIf
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.types.cards.CardType

internal class PageChangeListener(
        private val cardList: List<Card>,
        private val fragment: CardsFragment,
        private val response: CardListResponse
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        val last = cardList.size
        // The banner page sits one past the last card index: with 3 cards, pages 0 to 2 are cards
        // and page 3 is the banner.
        val lastPage = page == last

        with(fragment.binding) {
            bottomFrame.visibleIf(!lastPage)
            contentLayout.visibleIf(!lastPage)

            tabContainer.visibleIf(!lastPage)
            divider.visibleIf(!lastPage)
            bottomLayout.visibleIf(!lastPage)
            cardFrame.visibleIf(lastPage)
            with(benefitsBannerBinding) {
                root.visibleIf(lastPage)
                // The banner is bound only while it is shown, using the response's default benefit
                // URL.
                if (lastPage) {
                    benefitsBannerBinding.bannerView.bindBenefitsBanner(response.cardDefaultBenefitUrl)
                }
            }

            // Any page at or beyond the list size yields the banner item, so page 3 with 3 cards
            // selects SelectionItem.Banner.
            val newItem = if (page < cardList.size) SelectionItem.Card(cardList[page]) else SelectionItem.Banner
            fragment.viewModel.selectedCard.value = newItem
            // Tracking runs only for card pages, reporting whether the card is a credit card.
            newItem.asCard()?.let {
                fragment.trackCardSelectionFor(it.cardType == CardType.CREDIT, it.cardId)
            }

            val pageCountText = titleText
            // Missing settings data or a null flag both count as not showing inactive cards.
            val showingInactive = fragment.settingsViewModel.settingsData.value.toNetworkData().mapValue(ShowingInactiveCards) ?: false
            // visibility is set first; the text and click action below are set independently of it
            pageCountText.goneIf(showingInactive && response.cards.size in 1..fragment.pageLimit ||
                    !showingInactive && response.cards.size == 0 || fragment.isSingleCardMode)
            // With pageLimit 5, showing inactive cards and 6 response cards, the title gets
            // card_switch_account_hide_accounts formatted with 6 and opens the skin swap screen on
            // click.
            if (showingInactive && response.cards.size > fragment.pageLimit) {
                pageCountText.setFormattedText(
                        pageCountText.string(R.string.card_switch_account_hide_accounts, fragment.pageLimit + 1)
                )
                pageCountText.setOnClickListener {
                    SkinSwapActivity.start(
                            pageCountText.baseActivity,
                            SwapSkinStart.Other(fragment.settingsViewModel.currentSkin),
                            pageCountText.baseActivity.isSecure
                    )
                }
            } else if (!showingInactive && response.cards.size in 1..fragment.pageLimit) {
                // The count tests use response.cards while the page tests use cardList, so the two
                // lists are compared separately.
                pageCountText.text = pageCountText.string(R.string.card_switch_account)
            } else if (!showingInactive && response.cards.size > fragment.pageLimit && page < cardList.size - 1) {
                // Past the limit, pages before the last card index keep the plain text; the last
                // card page and the banner page get the formatted text with a skin swap click.
                pageCountText.text = pageCountText.string(R.string.card_switch_account)
            } else if (!showingInactive && response.cards.size > fragment.pageLimit && cardList.size - 1 <= page) {
                pageCountText.setFormattedText(
                        pageCountText.string(R.string.card_switch_account_hide_accounts, fragment.pageLimit + 1)
                )
                pageCountText.setOnClickListener {
                    SkinSwapActivity.start(
                            pageCountText.baseActivity,
                            SwapSkinStart.Other(fragment.settingsViewModel.currentSkin),
                            pageCountText.baseActivity.isSecure
                    )
                }
            } else {
                // Reached when inactive cards are shown and there are at most pageLimit cards, or
                // when they are hidden and the response has no cards.
                pageCountText.gone()
            }
        }
    }
}
