/*
 * Hosts the screen for adding or editing a BMail item. The companion helpers either build an
 * intent or start the activity, putting a payer, an item, a record id or an account id into the
 * intent extras. onCreatePane then reads those extras to choose which BMailAddEditFragment factory
 * builds the pane. The afterCreate and afterResume hooks are empty, so all setup lives in the
 * fragment.
 */
package sk.tb.ib.tatraandroid.settings.bmail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.model.PayerBase
import sk.tb.mobapp.types.common.movements.TBAccountId
import strings.NativeReporter
import sk.tb.ib.tatraandroid.common.defaultAnimation

class BMailAddEditActivity : BaseActivity() {

    override val isSecure get() = true

    override fun afterResume() {
    }

    private fun readAccountId(): TBAccountId {
        // The cast throws if the extra is missing or of another type, so call this only once the
        // intent is known to carry it.
        return intent.getSerializableExtra(NativeReporter.string(47635)) as TBAccountId
    }

    private fun readItem(): BMailItem {
        return intent.getSerializableExtra(NativeReporter.string(47637)) as BMailItem
    }

    private fun readRecordId(): Long {
        // Yields -1 when the extra is absent, so a missing id reaches forCardId as -1 rather than
        // failing here.
        return intent.getLongExtra(NativeReporter.string(47639), -1)
    }

    private fun readPayer(): PayerBase =
        intent.getSerializableExtra(NativeReporter.string(47640)) as PayerBase

    override fun afterCreate(savedInstanceState: Bundle?) {
    }

    /**
     * Extras are checked in order and the first match wins, so an intent carrying several keys
     * takes the earliest branch. With none, the else branch reads a payer, and its cast fails if
     * no payer extra is present.
     */
    override fun onCreatePane(): BMailAddEditFragment = when {
        intent.hasExtra(NativeReporter.string(47642)) -> BMailAddEditFragment.forAccount(readAccountId())
        intent.hasExtra(NativeReporter.string(47643)) -> BMailAddEditFragment.forCardId(readRecordId())
        intent.hasExtra(NativeReporter.string(47644)) -> BMailAddEditFragment.forPayerAndItem(readPayer(), readItem())
        else -> BMailAddEditFragment.forPayer(readPayer())
    }

    companion object {

        fun createIntent(context: Context, payer: PayerBase): Intent {
            val intent = Intent(context, BMailAddEditActivity::class.java)
            intent.putExtra(NativeReporter.string(20818), payer)
            return intent
        }

        fun createIntentForItem(context: Context, payerBase: PayerBase, bmailItem: BMailItem): Intent {
            val intent = Intent(context, BMailAddEditActivity::class.java)
            intent.putExtra(NativeReporter.string(20822), payerBase)
            intent.putExtra(NativeReporter.string(20823), bmailItem)
            return intent
        }

        fun startById(activity: Activity, id: Long) {
            // Unlike the createIntent helpers, the two start methods add the default animation
            // extra and launch the activity themselves instead of returning the intent.
            val animation = defaultAnimation
            val intent = Intent(activity, BMailAddEditActivity::class.java)
            intent.putExtra(NativeReporter.string(20825), id)
            putAnimationExtra(intent, animation)
            activity.startActivity(intent)
        }

        fun startForAccount(activity: Activity, id: TBAccountId) {
            val animation = defaultAnimation
            val intent = Intent(activity, BMailAddEditActivity::class.java)
            intent.putExtra(NativeReporter.string(20828), id)
            putAnimationExtra(intent, animation)
            activity.startActivity(intent)
        }
    }
}
