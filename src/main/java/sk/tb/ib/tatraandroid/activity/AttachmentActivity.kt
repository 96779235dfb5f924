package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.security.SecureComponent
import sk.tb.ib.tatraandroid.fragment.AttachmentFragment
import strings.E

/**
 * A document of the logged-in user (a contract, a statement, a movement's attachment): the
 * extras name its provider (attachments.AttachmentDataProvider) and title; AttachmentFragment
 * loads and shows it.
 */
class AttachmentActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun onCreatePane(): Fragment = AttachmentFragment.newInstance(intent.extras)

    /**
     * Opened for a decision (startForResult), the document has an accept and a reject button; the
     * result carries the choice.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        val accept = intent.getStringExtra(ACCEPT_TEXT) ?: return
        val buttons = LinearLayout(this).apply {
            addView(Button(context).apply {
                text = intent.getStringExtra(REJECT_TEXT)
                setOnClickListener { finishWithDecision(false) }
            }, LinearLayout.LayoutParams(0, FrameLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(Button(context).apply {
                text = accept
                setOnClickListener { finishWithDecision(true) }
            }, LinearLayout.LayoutParams(0, FrameLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        findViewById<FrameLayout>(android.R.id.content).addView(buttons, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    private fun finishWithDecision(accepted: Boolean) {
        setResult(RESULT_OK, Intent().putExtra(E.a(56133), accepted))
        finish()
    }

    override fun afterResume() {
    }

    companion object {
        private const val ACCEPT_TEXT = "acceptText"
        private const val REJECT_TEXT = "rejectText"

        /**
         * The user accepts or rejects the document; the result intent says which.
         */
        fun startForResult(activity: Activity, arguments: Bundle, requestCode: Int, acceptBtnText: String?, rejectBtnText: String?) {
            activity.startActivityForResult(Intent(activity, AttachmentActivity::class.java).putExtras(arguments)
                .putExtra(ACCEPT_TEXT, acceptBtnText).putExtra(REJECT_TEXT, rejectBtnText), requestCode)
        }

        fun start(activity: Activity, arguments: Bundle) {
            activity.startActivity(Intent(activity, AttachmentActivity::class.java).putExtras(arguments))
        }

        /**
         * From a screen before login the document opens in PublicAttachmentActivity.
         */
        fun open(activity: Activity, arguments: Bundle) {
            val screen = if (SecureComponent.isSecureActivity(activity)) AttachmentActivity::class.java else PublicAttachmentActivity::class.java
            activity.startActivity(Intent(activity, screen).putExtras(arguments))
        }
    }
}
