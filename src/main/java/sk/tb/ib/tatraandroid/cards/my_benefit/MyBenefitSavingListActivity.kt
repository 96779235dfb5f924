/*
 * Shows a list of saving items that is handed over through a shared data holder rather than
 * through the intent. start stores the list and launches the screen with the default animation.
 * The savingItems getter reads and casts the holder entry on every access, and afterCreate uses it
 * to show either the list or the empty view.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.databinding.ActivityMyBenefitSavingListBinding
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.mybenefit.types.MyBenefitSavingItem
import strings.E

class MyBenefitSavingListActivity : BaseActivity() {
    override val isSecure: Boolean = true

    lateinit var listBinding: ActivityMyBenefitSavingListBinding

    /**
     * The cast is unchecked and is repeated on each access, so afterCreate reads the holder three
     * times.
     */
    private val savingItems
        get() = singletons.dataHolder()
            .get(E.a(2558)) as List<MyBenefitSavingItem>

    /**
     * This assigns listBinding as a side effect, so listBinding is usable only after this method
     * has run.
     */
    override fun getBinding(): ViewBinding = ActivityMyBenefitSavingListBinding.inflate(layoutInflater).also { listBinding = it }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // A null saved state means first creation, so recreations such as rotation do not track
        // the screen again.
        if (savedInstanceState == null) {
            analytics.trackScreen(E.a(2560))
        }
        setupToolbar(R.string.my_benefit_list_title)
        // Exactly one of the list and the empty view is visible, depending on whether any items
        // exist.
        listBinding.listView.visibleIf(savingItems.isNotEmpty())
        listBinding.emptyPart.root.visibleIf(savingItems.isEmpty())
        listBinding.listView.setItems(savingItems.map { it.toSavingItem(this) })
    }

    override fun afterResume() {}

    override fun onDestroy() {
        super.onDestroy()
        // Clears the data holder entry when the activity finishes; a recreation reads it again.
        if (isFinishing) {
            singletons.dataHolder().remove(E.a(2564))
        }
    }

    companion object {
        fun start(baseActivity: BaseActivity, savingItems: List<MyBenefitSavingItem>) {
            // The list is stored before startActivity so that it is already in the holder when the
            // new activity creates.
            baseActivity.singletons.dataHolder().put(E.a(34680), savingItems)
            baseActivity.startActivity(Intent(baseActivity, MyBenefitSavingListActivity::class.java).apply {
                putAnimationExtra(this, defaultAnimation)
            })
        }
    }
}
