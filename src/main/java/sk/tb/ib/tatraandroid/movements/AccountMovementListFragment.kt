package sk.tb.ib.tatraandroid.movements

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.FragmentAccountMovementListBinding
import sk.tb.ib.tatraandroid.databinding.MovementWidgetItemBinding
import sk.tb.ib.tatraandroid.home.Tab
import sk.tb.ib.tatraandroid.home.customlifecycle.HomeFragment
import sk.tb.ib.tatraandroid.livedata.SimpleObserver
import sk.tb.ib.tatraandroid.movements.account_movements.AccountMovementDetailActivity
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.AccountBalanceResult
import sk.tb.mobapp.account.types.AccountMovementFilter
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.types.common.movements.AccountMovement
import sk.tb.ib.tatraandroid.injection.fetchHelloDataStore

/**
 * The movements of one account, newest first, a page at a time: the account is fixed, or with
 * ShowAs.AccountPicker the first of the client's accounts. A tap opens the movement's detail.
 */
class AccountMovementListFragment : HomeFragment() {

    // The full skin shows the movements as its transaction tab.
    override val tab: Tab? = Tab.FullSkin.TRANSACTION

    private val showAs: ShowAs by lazy {
        val args = requireArguments()
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            args.getSerializable(ARG_SHOW_AS, ShowAs::class.java)
        else
            @Suppress("DEPRECATION")
            args.getSerializable(ARG_SHOW_AS) as? ShowAs) ?: ShowAs.AccountPicker
    }

    private val viewModel by ViewModelDelegate(MovementListViewModel::class) {
        MovementListViewModel(
            it.eventBus(),
            it.api().getAccountService(),
            it.api().getCo2FootprintService(),
            it.fetchHelloDataStore(),
            false
        )
    }

    private val adapter = MovementAdapter()
    private var key: MovementsKey? = null

    private lateinit var binding: FragmentAccountMovementListBinding

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountMovementListBinding.inflate(inflater, container, false)
        binding.recyclerList.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerList.adapter = adapter
        binding.recyclerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page loads when the last row comes into view.
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (last >= adapter.itemCount - 1) loadMore()
            }
        })
        binding.swipeRefresh.setOnRefreshListener {
            key?.let { viewModel.refreshMovements(it, forceReload = true) }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (val shown = showAs) {
            is ShowAs.SingleAccount -> show(shown.getBalance)
            ShowAs.AccountPicker -> appDataStore().observeAccountBalance(viewLifecycleOwner, object : SimpleObserver<AccountBalanceResult>() {
                override fun onSuccess(value: AccountBalanceResult?) {
                    value?.accounts?.firstOrNull()?.let(::show)
                }
            })
        }
    }

    private fun show(balance: AccountBalanceBase) {
        val newKey = MovementsKey(balance, AccountMovementFilter())
        if (newKey == key) return
        key?.let { viewModel.getLiveDataFor(it).removeObservers(viewLifecycleOwner) }
        key = newKey
        binding.titleText.text = balance.accountName
        binding.amountPrimary.setAmountCurrency(balance.dispBalance, balance.currency)
        viewModel.getLiveDataFor(newKey).observe(viewLifecycleOwner) { data ->
            binding.swipeRefresh.isRefreshing = data is NetworkData.Loading
            if (data is NetworkData.Value<Movements>) {
                adapter.submit(balance, data.value.items)
                binding.emptyText.visibleIf(data.value.items.isEmpty())
            }
        }
        viewModel.refreshMovements(newKey)
    }

    private fun loadMore() {
        val current = key ?: return
        val movements = viewModel.getLiveDataFor(current).value as? NetworkData.Value<Movements> ?: return
        movements.value.pagination?.let { viewModel.loadMoreMovements(it, current) }
    }

    private inner class MovementAdapter : RecyclerView.Adapter<MovementHolder>() {
        private var balance: AccountBalanceBase? = null
        private var items: List<AccountMovement> = emptyList()

        fun submit(balance: AccountBalanceBase, items: List<AccountMovement>) {
            this.balance = balance
            this.items = items
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MovementHolder(MovementWidgetItemBinding.inflate(LayoutInflater.from(parent.context)))

        override fun onBindViewHolder(holder: MovementHolder, position: Int) {
            val movement = items[position]
            val item = holder.item
            item.titleText.text = movement.listTitle
            item.amountText.setAmountCurrency(movement.amount, movement.currency)
            // The carbon footprint loader finds the movement by its id in the view's tag.
            holder.itemView.tag = movement.movementId
            holder.itemView.setOnClickListener {
                AccountMovementDetailActivity.startWithDates(requireActivity(), balance?.accountId, movement.movementId, null, null)
            }
        }
    }

    private class MovementHolder(val item: MovementWidgetItemBinding) : RecyclerView.ViewHolder(item.root)

    companion object {
        private const val ARG_SHOW_AS = "showAs"

        fun newInstance(showAs: ShowAs) = AccountMovementListFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_SHOW_AS, showAs) }
        }
    }
}
