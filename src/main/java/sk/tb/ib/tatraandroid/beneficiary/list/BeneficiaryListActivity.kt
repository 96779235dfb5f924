package sk.tb.ib.tatraandroid.beneficiary.list

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.beneficiaries_widget.avatarColor
import sk.tb.ib.tatraandroid.beneficiary.detail.BeneficiaryDetailActivity
import sk.tb.ib.tatraandroid.beneficiary.edit.BeneficiaryCreateEditActivity
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.initials
import sk.tb.ib.tatraandroid.common.recyclerItem
import sk.tb.ib.tatraandroid.databinding.FragmentBeneficiaryBinding
import sk.tb.ib.tatraandroid.databinding.ItemBeneficiaryPickerBinding
import sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet.displayNickname
import sk.tb.ib.tatraandroid.payment.payment_form.formatIban
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.utils.FilterAnalyticsListener
import sk.tb.ib.tatraandroid.view.setupSearchView
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.payee.type.Payee
import strings.E

class BeneficiaryListActivity : BaseActivity() {
    override val isSecure = true
    private val viewModel by ViewModelDelegate(BeneficiaryListViewModel::class) { BeneficiaryListViewModel(it.appDataStore) }
    lateinit var viewBinding: FragmentBeneficiaryBinding

    override fun afterCreate(savedInstanceState: Bundle?) {
        with(setupToolbar(string(R.string.fragment_beneficiaries_title))) {
            // Clears the menu first so that inflating it does not add its items a second time.
            menu.clear()
            inflateMenu(R.menu.actionbar_menu_beneficiaries)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.actionCreateBeneficiary -> BeneficiaryCreateEditActivity.start(this@BeneficiaryListActivity)
                }
                // Every menu item counts as handled, including ones the when does not match.
                true
            }

            menu.findItem(R.id.action_search)
                    .setupSearchView(menu, object : FilterAnalyticsListener(analytics, E.a(6240)) {
                        override fun onTextFiltered(text: EditText) {
                            // Each text change sends the full current query to the view model, and
                            // the list updates through combinedItems.
                            text.text.toString().also { viewModel.searchQuery.postValue(it) }
                        }
                    })
        }

        viewBinding.errorBinding.retryLayout?.visible()
        // Both retry and pull-to-refresh load the payees again through the same call.
        viewBinding.errorBinding.retryLayout?.setOnClickListener { viewModel.loadPayees() }

        viewBinding.refreshLayout.setOnRefreshListener { viewModel.loadPayees() }

        // The callbacks are data, error, then the loading state.
        subscribe(viewModel.combinedItems,
                { beneficiaries -> onFilteredBeneficiaries(beneficiaries) },
                { error -> onErrorOf(error) },
                { onEmptyOf() }
        )
    }

    override fun afterResume() {}

    override fun getBinding(): ViewBinding {
        // viewBinding is assigned only here, and afterCreate reads it, so this must run before
        // afterCreate.
        viewBinding = FragmentBeneficiaryBinding.inflate(layoutInflater)
        return viewBinding
    }

    private fun onFilteredBeneficiaries(beneficiaries: List<Payee>) {
        viewBinding.errorBinding.progressLayout.gone()
        viewBinding.errorBinding.errorLayout.gone()
        viewBinding.listView.visible()
        // An empty result keeps the list visible and shows the empty layout on top of it. The
        // refresh spinner is stopped in both the data and error paths.
        viewBinding.emptyBinding.emptyLayout.visibleIf(beneficiaries.isEmpty())
        viewBinding.refreshLayout.isRefreshing = false

        // The avatar text and its tint come from the same initials, so a given nickname always
        // gets the same colour.
        viewBinding.listView.setItems(beneficiaries.map { payee -> recyclerItem(ItemBeneficiaryPickerBinding::inflate) {
            with(payee.displayNickname.initials()) {
                detailView?.setText(this)
                detailView?.backgroundTintList = ColorStateList.valueOf(avatarColor())
            }

            valueView?.setText(payee.displayNickname)
            nameView?.setText(payee.payeeAccount.formatIban())
            icon?.visible()
            root.setOnClickListener { openBeneficiaryDetail(payee) }
        } })
    }

    private fun onErrorOf(error: Throwable) {
        viewBinding.errorBinding.progressLayout.gone()
        viewBinding.errorBinding.errorLayout.visible()
        viewBinding.listView.gone()
        viewBinding.emptyBinding.emptyLayout.gone()
        viewBinding.refreshLayout.isRefreshing = false

        viewBinding.errorBinding.errorText.text = ApiErrorTranslator.translate(error, this, null)
        // Clears the old rows so they do not reappear when the next result makes the list visible
        // again.
        viewBinding.listView.setItems(emptyList())
    }

    // Shows the loading state
    private fun onEmptyOf() {
        viewBinding.errorBinding.progressLayout.visible()
        viewBinding.errorBinding.errorLayout.gone()
        viewBinding.listView.gone()
        viewBinding.emptyBinding.emptyLayout.gone()
    }

    private fun openBeneficiaryDetail(payee: Payee) {
        BeneficiaryDetailActivity.start(this, payee.id)
    }

    companion object {
        fun start(context: Activity) {
            val animation = defaultAnimation

            val intent = Intent(context, BeneficiaryListActivity::class.java)
            // Analytics is tracked only when the caller is a BaseActivity. Other activities open
            // this screen without tracking.
            if(context is BaseActivity) {
                val context = context as sk.tb.ib.tatraandroid.activity.base.BaseActivity
                context.analytics.trackEvent(E.a(53029), TBAnalyticsService.defaultParams())
            }
            intent.putAnimationExtra(animation)

            context.startActivity(intent)
        }
    }
}
