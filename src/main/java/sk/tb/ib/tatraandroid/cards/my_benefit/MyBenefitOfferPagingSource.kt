/*
 * Loads offers one page at a time for Paging 3, calling searchOffers when a search text is given
 * and getOffers otherwise. Pages are keyed by a 1-based page number. The companion builds a Pager
 * whose factory creates a new source on every invalidation, and exposes it as LiveData cached in
 * the caller's scope so that loaded pages survive re-observation.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import androidx.paging.liveData
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sk.tb.mobapp.mybenefit.service.MyBenefitService
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferBase
import sk.tb.mobapp.mybenefit.types.MyBenefitOffersRequest
import sk.tb.mobapp.mybenefit.types.MyBenefitSearchOffersRequest
import sk.tb.mobapp.mybenefit.types.Pagination
import sk.tb.mobapp.types.Coordinates
import sk.tb.mobapp.types.cards.CardType

class MyBenefitOfferPagingSource(
    private val service: MyBenefitService,
    private val categoryIds: List<String>,
    private val coordinates: Coordinates?,
    private val cardType: CardType,
    private val text: String?
) :
    PagingSource<Int, MyBenefitOfferBase>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MyBenefitOfferBase> =
        try {
            // The initial load has no key, so it starts at page 1.
            val position = params.key ?: 1
            // The blocking service call runs on the IO dispatcher, off the caller's thread.
            val offersResponse = withContext(Dispatchers.IO) {
                val pagination = Pagination(pageSize, position)
                if (text != null) {
                    service.searchOffers(
                        MyBenefitSearchOffersRequest().also {
                            // A category id that is not numeric throws here, and the catch below
                            // turns that into LoadResult.Error.
                            it.categoryIds = categoryIds.map(String::toLong)
                            it.text = text
                            it.pagination = pagination
                            it.coordinates = coordinates
                            it.cardType = cardType
                        }
                    )
                } else {
                    service.getOffers(
                        MyBenefitOffersRequest().also {
                            it.categoryIds = categoryIds.map(String::toLong)
                            it.coordinates = coordinates
                            it.pagination = pagination
                            it.cardType = cardType
                        }
                    )
                }
            }

            // A null prevKey on page 1 stops backward loading, and a null nextKey ends the list
            // when the server reports no further page. For example, page 3 with more pages gives
            // prevKey 2 and nextKey 4.
            LoadResult.Page(
                data = offersResponse.offers,
                prevKey = if (position == 1) null else position - 1,
                nextKey = if (offersResponse.isHasNextPage) position + 1 else null,
            )
        } catch (e: Throwable) {
            // Any failure becomes an error page, so the paging UI can show a retry state instead
            // of the exception propagating.
            LoadResult.Error(e)
        }

    override fun getRefreshKey(state: PagingState<Int, MyBenefitOfferBase>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        // Looks back one page size from the anchor. For example, anchor 12 asks for the page
        // closest to position 7.
        val anchorPage = state.closestPageToPosition(max(anchorPosition - pageSize, 0))
        // nextKey minus 1 is that page's own key, so a page with nextKey 4 refreshes from 3. On
        // the last page, where nextKey is null, it falls back to prevKey minus 1.
        return anchorPage?.nextKey?.minus(1) ?: anchorPage?.prevKey?.minus(1)
    }

    companion object {
        /**
         * This size is sent with each request and used in the refresh lookback, but PagingConfig
         * repeats 5 as a literal, so the two must be changed together.
         */
        private const val pageSize = 5
        private fun createPager(
            service: MyBenefitService,
            categoryIds: List<String>,
            coordinates: Coordinates?,
            cardType: CardType,
            text: String?
        ) = Pager(
            PagingConfig(
                pageSize = 5,
                prefetchDistance = 1,
                enablePlaceholders = false,
            ),
        ) {
            // Paging needs a new source after each invalidation, so the factory builds one every
            // time it is called.
            MyBenefitOfferPagingSource(service, categoryIds, coordinates, cardType, text)
        }

        /**
         * Leaving text null selects the plain getOffers request instead of search.
         */
        fun createPagingLiveData(
            coroutineScope: CoroutineScope,
            service: MyBenefitService,
            categoryIds: List<String>,
            coordinates: Coordinates?,
            cardType: CardType,
            text: String? = null
        ) = createPager(service, categoryIds, coordinates, cardType, text).liveData.cachedIn(coroutineScope)
    }
}
