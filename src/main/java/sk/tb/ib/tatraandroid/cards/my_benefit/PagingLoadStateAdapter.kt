package sk.tb.ib.tatraandroid.cards.my_benefit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import sk.tb.ib.tatraandroid.common.error.bindState
import sk.tb.ib.tatraandroid.common.error.clearBackground
import sk.tb.ib.tatraandroid.databinding.PartLoadingErrorPartialBinding

/**
 * Paging footer adapter zobrazujúci načítavanie, chybový stav a možnosť retry.
 *
 * @param onRetry callback pre opakovanie načítania
 */
class PagingLoadStateAdapter(private val onRetry: () -> Unit) : LoadStateAdapter<PagingLoadStateAdapter.LoadStateViewHolder>()
{

    /**
     * Paging calls this for every footer state change, so the whole view is re-bound from
     * loadState each time.
     */
    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState)
    {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder
    {
        val binding = PartLoadingErrorPartialBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return LoadStateViewHolder(binding)
    }

    inner class LoadStateViewHolder(private val binding: PartLoadingErrorPartialBinding) : RecyclerView.ViewHolder(binding.root)
    {
        init
        {
            // Runs once per holder at creation, so the background is cleared before any state is
            // bound.
            binding.clearBackground()
        }

        /**
         * Naviaže stav stránkovania na UI binding.
         *
         * @param loadState aktuálny stav LoadState z Paging knižnice
         */
        fun bind(loadState: LoadState)
        {
            // Error becomes Failure carrying the throwable, and NotLoading becomes an empty Value.
            // Retry goes to the one onRetry callback shared by every holder.
            binding.bindState(loadState.toNetworkData(), onRetry = onRetry)
        }
    }
}
