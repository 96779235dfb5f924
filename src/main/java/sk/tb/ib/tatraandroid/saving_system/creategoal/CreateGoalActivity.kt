package sk.tb.ib.tatraandroid.saving_system.creategoal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.databinding.ActivitySavingsGoalCreateBinding
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * Creates a saving goal.
 */
class CreateGoalActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun getBinding(): ViewBinding =
        DataBindingUtil.inflate<ActivitySavingsGoalCreateBinding>(layoutInflater, R.layout.activity_savings_goal_create, null, false)

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupToolbar(R.string.saving_create_goal)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CreateGoalActivity::class.java).apply {
                putAnimationExtra(defaultAnimation)
            })
        }
    }
}
