package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.databinding.FragmentGoalListBinding
import sk.tb.ib.tatraandroid.databinding.ItemGoalBinding
import sk.tb.ib.tatraandroid.databinding.ItemGoalListInfoBinding
import sk.tb.ib.tatraandroid.event.InvalidateGoalsEvent
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.saving_system.SavingAccountsListActivity
import sk.tb.ib.tatraandroid.saving_system.creategoal.CreateGoalActivity
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.SingleChoiceListView
import sk.tb.ib.tatraandroid.vm.GoalListViewModel
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.goals.types.GoalsGoal
import java.math.RoundingMode

/**
 * The client's saving goals, from the home menu: the active goals, then the finished ones, under
 * the list's info; with none, the empty state, which creates a goal. A goal opens the savings list.
 */
class GoalListActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    private val viewModel by legacyVM(GoalListViewModel::class.java) { GoalListViewModel(singletons.api.getGoalsService()) }

    private lateinit var binding: FragmentGoalListBinding

    override fun getBinding(): ViewBinding =
        FragmentGoalListBinding.inflateList(layoutInflater, null, false).also { binding = it }

    override fun afterCreate(savedInstanceState: Bundle?) {
        val list = binding.root.findViewById<SingleChoiceListView>(R.id.list)
        binding.emptyBinding.root.setOnClickListener { CreateGoalActivity.start(this) }
        viewModel.goals.observeData(this) { data ->
            showProgressFor(data)
            val goals = (data as? NetworkData.Value)?.value ?: return@observeData
            val rows = goals.activeGoals.orEmpty() + goals.finishedGoals.orEmpty()
            binding.emptyBinding.root.visibleIf(rows.isEmpty())
            binding.emptyBinding.emptyText.text = goals.interfaceUnavailableInfo
            if (list.headerViewsCount == 0 && goals.infoAction != null) {
                list.addHeaderView(ItemGoalListInfoBinding.bind(layoutInflater.inflate(R.layout.item_goal_list_info, list, false)).apply {
                    textView.text = goals.infoAction.label
                    root.setOnClickListener { performAction(goals.infoAction.action) }
                }.root)
            }
            list.adapter = GoalsAdapter(rows)
        }
        if (viewModel.goals.value == NetworkData.Null) {
            viewModel.load()
        }
    }

    /** A form that changed the client's assets changed the goals too. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: InvalidateGoalsEvent) {
        viewModel.load()
    }

    private inner class GoalsAdapter(private val goals: List<GoalsGoal>) : BaseAdapter() {
        override fun getCount() = goals.size
        override fun getItem(position: Int) = goals[position]
        override fun getItemId(position: Int) = goals[position].id

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val goal = goals[position]
            return ItemGoalBinding.bind(convertView ?: layoutInflater.inflate(R.layout.item_goal, parent, false)).apply {
                titleText.text = goal.name
                subtitleText.text = goal.typeName
                dateText.text = FormattingUtils.formatDate(if (goal.isFinished) goal.finishedAt else goal.plannedEnd)
                currentAmountText.setAmountEUR(goal.currentAmount)
                targetAmountText.setAmountEUR(goal.plannedAmount)
                progressView.setProgress(goal.currentAmount.divide(goal.plannedAmount, 2, RoundingMode.DOWN).toFloat().coerceAtMost(1f))
                root.setOnClickListener { SavingAccountsListActivity.start(this@GoalListActivity, goal.name, offerCreate = false) }
            }.root
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, GoalListActivity::class.java))
        }
    }
}
