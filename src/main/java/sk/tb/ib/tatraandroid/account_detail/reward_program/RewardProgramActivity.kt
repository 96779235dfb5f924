/*
 * Shows an account's reward program detail: a header with reward level, amount and validity
 * period, and two tabs listing reward categories and the user's active rewards. The view model is
 * built from the account repository and the account id read from this activity's intent. The
 * activity observes two view model streams, the selected tab and the reward detail. Tab clicks
 * write the chosen tab into the view model, and its observer switches which layout is visible.
 * When the detail arrives as a value, bindDetails fills the header and hands the lists to
 * bindCategories and bindActiveItem, which clear and rebuild their containers on every bind.
 */
package sk.tb.ib.tatraandroid.account_detail.reward_program

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.dpToPx
import sk.tb.ib.tatraandroid.utils.FormattingUtils.formatDay
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.bindNetworkError
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity
import sk.tb.ib.tatraandroid.databinding.ActivityRewardProgramBinding
import sk.tb.ib.tatraandroid.databinding.ItemRewardProgramActiveBinding
import sk.tb.ib.tatraandroid.databinding.ItemRewardProgramBinding
import sk.tb.ib.tatraandroid.home.liteskin.accountwidget.setRewardLevelImage
import sk.tb.ib.tatraandroid.home.liteskin.bank.CollapsibleViewState
import sk.tb.ib.tatraandroid.livedata.observeChanges
import sk.tb.ib.tatraandroid.utils.applyInsetPadding
import sk.tb.ib.tatraandroid.view.CollapsibleTextView
import sk.tb.ib.tatraandroid.view.setPills
import sk.tb.ib.tatraandroid.view.label_edit.onTabSelected
import sk.tb.mobapp.account.types.AccountRewardDetailResponse
import sk.tb.mobapp.account.types.RewardActiveItem
import sk.tb.mobapp.account.types.RewardCategory
import sk.tb.mobapp.common.extensions.loadImg
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.types.common.movements.TBAccountId
import sk.tb.ib.tatraandroid.common.defaultAnimation

class RewardProgramActivity : BaseActivity() {

    companion object {
        /**
         * Puts the account id into the intent as an extra and attaches the default transition
         * animation before starting the activity.
         */
        fun start(activity: BaseActivity, id: TBAccountId) {
            val animation = defaultAnimation

            val intent = Intent(activity, RewardProgramActivity::class.java).apply {
                    putExtra(strings.E.a(8762), id)
                }
            intent.putAnimationExtra(animation)

            activity.startActivity(intent)
        }
    }

    override val isSecure: Boolean = true

    /**
     * The factory calls readAccountId, so the id comes from this activity's own intent; if that
     * extra is absent, the cast of null to the non-null TBAccountId throws.
     */
    private val viewModel by ViewModelDelegate(RewardProgramViewModel::class) { singletons ->
        RewardProgramViewModel(
            singletons.repositories().accountRepository(),
            readAccountId()
        )
    }

    private lateinit var binding: ActivityRewardProgramBinding

    private fun readAccountId(): TBAccountId {
        return intent.extras?.getSerializable(strings.E.a(55978)) as TBAccountId
    }

    /**
     * binding is lateinit and assigned only here, so any read of it before this method has run
     * throws UninitializedPropertyAccessException.
     */
    override fun getBinding(): ViewBinding {
        binding = ActivityRewardProgramBinding.inflate(layoutInflater)
        return binding
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Tracking only when there is no saved state keeps a recreated activity, such as after
        // rotation, from being counted as a new screen view.
        if (savedInstanceState == null) {
            analytics.trackScreen(strings.E.a(56002))
        }

        val toolbar = setupToolbar(R.string.reward_program)

        // Clearing first means help_menu is not added on top of items the toolbar may already
        // hold.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.help_menu)

        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.menu_help_action) {
                WebActivity.startHelp(this, WebActivity.HelpType.REWARD_PROGRAM_DETAIL)
            }

            // Returning true marks every menu click as handled, not only the help item.
            true
        }

        binding.header.headerContainer.setBackgroundColor(Color.BLACK)

        // The tab position indexes RewardProgramTab.values() directly, so the tab order in the
        // layout must follow the enum's declaration order: position 1 maps to the second constant,
        // and a position beyond the enum's size throws.
        binding.tabLayout.onTabSelected { tab ->
            val rewardTab = RewardProgramTab.values()[tab.position]

            analytics.trackEvent(rewardTab.analyticsEvent)
            viewModel.selectedTab.setValue(rewardTab)
        }

        // ALL shows only the all-rewards layout and ACTIVE only the active one; any other tab
        // value hides both.
        viewModel.selectedTab.observeChanges(this) { rewardTab ->
            binding.allRewardsLayout.visibleIf(rewardTab == RewardProgramTab.ALL)
            binding.activeRewardsLayout.visibleIf(rewardTab == RewardProgramTab.ACTIVE)
        }

        // The content shows only for a value, while bindNetworkError drives the loading or error
        // view, whose retry asks the view model to reload.
        viewModel.rewardDetail.observeChanges(this) { networkData ->
            binding.scrollView.visibleIf(networkData.isValue())
            binding.loadingError.bindNetworkError(
                data = networkData,
                retry = { viewModel.reload() }
            )

            if (networkData is NetworkData.Value) {
                bindDetails(networkData.value)
            }
        }
    }

    override fun afterResume() = Unit

    private fun bindDetails(response: AccountRewardDetailResponse) {
        // Top padding is 0dp when the info card is shown and 10dp when it is hidden, converted to
        // pixels with the content layout's context.
        binding.contentLayout.applyInsetPadding(top = (if (response.infoText != null) 0 else 10).dpToPx(binding.contentLayout.context))

        binding.infoCard.visibleIf(response.infoText != null)

        binding.infoText.setFormattedText(response.infoText)

        // With no icon in the response, the view keeps whatever image it already had.
        response.infoTextIcon?.let { icon ->
            binding.infoIcon.loadImg(icon)
        }

        binding.dialogActionLayout.visibleIf(response.dialogAction != null)

        // Inside with, this is the reward info, so resource strings are resolved through
        // this@RewardProgramActivity.
        with(response.accountRewardInfo) {
            binding.rewardLevelImage.setRewardLevelImage(this)
            binding.rewardAmount.text = this.rewardAmount.toString()
            binding.rewardValidity.visibleIf(
                this.rewardValidFrom != null ||
                        this.rewardValidUntil != null
            )

            // Both bounds give the between text, e.g. from and until dates formatted by formatDay.
            // A single bound gives the one-sided from or to text. With neither, a fixed string is
            // used, although rewardValidity is hidden in that case.
            val text = when {
                this.rewardValidFrom != null &&
                        this.rewardValidUntil != null -> this@RewardProgramActivity.string(R.string.reward_valid_between, formatDay(this.rewardValidFrom), formatDay(this.rewardValidUntil))
                this.rewardValidFrom != null -> this@RewardProgramActivity.string(R.string.reward_valid_from, formatDay(this.rewardValidFrom))
                this.rewardValidUntil != null -> this@RewardProgramActivity.string(
                    R.string.reward_valid_to,
                    formatDay(
                        this.rewardValidUntil
                    )
                )
                else -> strings.E.a(55973)
            }

            binding.rewardValidity.setFormattedText(text)
        }

        // The listeners capture this response and are replaced on each bind, so clicks act on the
        // latest data.
        binding.accountBenefitsButton.setOnClickListener {
            performAction(response.accountBenefits)
        }

        binding.dialogActionButton.setOnClickListener {
            performAction(response.dialogAction)
        }

        // 1.kategorie
        bindCategories(response.allItems)

        // 2.users status
        bindActiveItem(response.activeItem)
    }

    /**
     * Shows either the item rows or the empty state. Old rows are removed before new ones are
     * inflated straight into the container, so a reload does not duplicate them. The info text
     * falls back to a fixed string when null, while its layout stays hidden.
     */
    private fun bindActiveItem(item: RewardActiveItem) {
        binding.activeItemsLayout
            .visibleIf(item.allItems.isNotEmpty())

        binding.activeEmpty.root
            .visibleIf(item.allItems.isEmpty())

        binding.activeInfoLayout
            .visibleIf(item.infoText != null)

        binding.activeInfoText.setFormattedText(item.infoText?.value ?: strings.E.a(55986))

        binding.activeItemsLayout.removeAllViews()

        item.allItems.forEachIndexed { index, rewardItem ->
            val itemBinding = ItemRewardProgramActiveBinding.inflate(layoutInflater, binding.activeItemsLayout, true)

            // The indicator is hidden on the first row only.
            itemBinding.indicator.visibleIf(index != 0)
            itemBinding.title.setFormattedText(rewardItem.title)
            itemBinding.image.loadImg(rewardItem.icon)

            itemBinding.container.setPills(rewardItem.pills)

            // Rows without an action get no click listener and stay inert.
            rewardItem.action?.let { action ->
                itemBinding.root.setOnClickListener {
                    performAction(action)
                }
            }
        }
    }

    /**
     * Shows the category list or its empty state and rebuilds it from scratch. Each category gets
     * a new CollapsibleTextView whose content layout is emptied before its item rows are inflated
     * into it.
     */
    private fun bindCategories(list: List<RewardCategory>) {
        binding.categoriesLayout
            .visibleIf(list.isNotEmpty())

        binding.categoriesEmpty.root.
            visibleIf(list.isEmpty())

        binding.categoriesLayout.removeAllViews()

        list.forEachIndexed { index, category ->
            val categoryView = CollapsibleTextView(this)
            categoryView.getContentLayout().removeAllViews()
            categoryView.setHeader(category.header)

            // only the first category starts expanded
            if (index != 0) {
                categoryView.setState(CollapsibleViewState.GONE)
            }

            category.allItems.forEachIndexed { itemIndex, item ->
                val itemBinding = ItemRewardProgramBinding.inflate(layoutInflater, categoryView.getContentLayout(), true)

                // The divider is hidden only above the first row of each category.
                itemBinding.divider.visibleIf(itemIndex != 0)
                itemBinding.title.setFormattedText(item.title)
                itemBinding.subtitle.text = item.description
                itemBinding.image.loadImg(item.icon)
                itemBinding.container.setPills(item.pills)

                item.action?.let { action ->
                    itemBinding.root.setOnClickListener {
                        performAction(action)
                    }
                }
            }

            binding.categoriesLayout.addView(
                categoryView,
                LinearLayout
                    .LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    .apply {
                        // Every category except the first gets a 10dp top margin; the first sits
                        // flush at the top.
                        topMargin = (if (index != 0) 10 else 0).dpToPx(this@RewardProgramActivity)
                    }
            )
        }
    }
}
