/*
 * Pages MyBenefit offers into a RecyclerView, binding each row through bindOfferItem with the
 * adapter's enabled flag and click callback. addStateListener ties the pager's load states to the
 * loading, error, empty and pull-to-refresh views the caller passes in. markActivated updates one
 * loaded offer in place, and submitPagingData hands in new pages and forces a full rebind.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import sk.tb.ib.tatraandroid.common.showErrorState
import sk.tb.ib.tatraandroid.databinding.ItemMyBenefitOfferListBinding
import sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding
import sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferBase

class MyBenefitOfferAdapter(
    private val enabled: Boolean,
    private val onOfferClick: ((MyBenefitOfferBase) -> Unit)
) : PagingDataAdapter<MyBenefitOfferBase, MyBenefitOfferAdapter.MyBenefitOfferViewHolder> (OFFER_COMPARATOR) {

    inner class MyBenefitOfferViewHolder(private val binding: ItemMyBenefitOfferListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mybenefitoffer: MyBenefitOfferBase) {
            bindOfferItem(binding, mybenefitoffer, enabled, onOfferClick)
        }
    }

    fun addStateListener(
        view: RecyclerView,
        bindingLoading: PartLoadingErrorFullscreenBinding,
        bindingEmpty: PartEmptyNewBinding,
        swipeRefresh: SwipeRefreshLayout
    ) {
        // Runs on every load-state change, so the views follow the latest refresh and append
        // states.
        addLoadStateListener {
            val refreshState = it.refresh
            // The fullscreen loader stays hidden while swipeRefresh.isRefreshing is true.
            bindingLoading.progressLayout.visibleIf(refreshState is LoadState.Loading && !swipeRefresh.isRefreshing)
            bindingLoading.errorLayout.visibleIf(refreshState is LoadState.Error)

            // The empty view shows only after refresh finishes, appending has reached the end and
            // nothing was loaded. For example, NotLoading with the end reached and itemCount 0
            // hides the list and shows the empty view, while any loaded item keeps the list.
            val showEmpty = refreshState is LoadState.NotLoading && it.append.endOfPaginationReached && itemCount < 1
            view.visibleIf(!showEmpty)
            bindingEmpty.root.visibleIf(showEmpty)

            if (refreshState is LoadState.Error) {
                // The retry button asks the pager to run the failed load again.
                bindingLoading.showErrorState(refreshState.error) { retry() }
            }

            // Stops the pull-to-refresh spinner once refresh has finished or failed.
            if (refreshState != LoadState.Loading) {
                swipeRefresh.setRefreshing(false)
            }
        }
    }

    override fun onBindViewHolder(holder: MyBenefitOfferViewHolder, position: Int) {
        val productItem = getItem(position)
        // A null item is a placeholder that is not loaded yet, and the holder is left as it was.
        if (productItem != null) {
            holder.bind(productItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyBenefitOfferViewHolder {
        val binding = ItemMyBenefitOfferListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyBenefitOfferViewHolder(binding)
    }

    companion object {
        private val OFFER_COMPARATOR = object : DiffUtil.ItemCallback<MyBenefitOfferBase>() {
            override fun areItemsTheSame(oldItem: MyBenefitOfferBase, newItem: MyBenefitOfferBase): Boolean {
                return oldItem.isEqualTo(newItem)
            }

            // Always false, so every matched item is rebound on each diff, which lets in-place
            // changes such as isActivated show up.
            override fun areContentsTheSame(oldItem: MyBenefitOfferBase, newItem: MyBenefitOfferBase): Boolean = false
        }
    }

    /**
     * Scans loaded positions in order, changes the first offer with this id and rebinds only that
     * row; an id that is not found changes nothing.
     */
    fun markActivated(offerId: Long) {
        for (position in 0 until itemCount) {
            val item = getItem(position)
            if ((item != null) && (offerId == item.offerId)) {
                item.isActivated = true
                notifyItemChanged(position)
                break
            }
        }
    }

    fun submitPagingData(lifecycle: Lifecycle, data: PagingData<MyBenefitOfferBase>) {
        submitData(lifecycle, data)
        // Forces every visible row to rebind right after the data is submitted.
        notifyDataSetChanged()
    }
}
