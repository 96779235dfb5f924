/*
 * Shows a static information screen. start packs a title, a FormattedText body and an analytics
 * screen name into the intent, and afterCreate reads them back with the same companion keys. It
 * uses them to track the screen, set the toolbar title and render the text. afterCreate relies on
 * getBinding having already assigned the lateinit infoBinding; reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package sk.tb.ib.tatraandroid.common_activities.info_activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.databinding.ActivityInfoBinding
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.types.forms.FormattedText
import strings.E
import sk.tb.ib.tatraandroid.common.defaultAnimation

class InfoActivity : BaseActivity() {
    override fun afterResume() {
    }

    override fun getBinding(): ViewBinding {
        infoBinding = ActivityInfoBinding.inflate(layoutInflater)
        return infoBinding
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Each extra is optional: a missing key just skips its step, so the screen can open
        // without a title or tracking.
        intent.getStringExtra(getAnalyticsExtraKey())?.let {
            analytics.trackScreen(it)
        }
        intent.getStringExtra(getTitleExtraKey())?.let {
            setupToolbar(it)
        }
        // The cast assumes the value under this key is a FormattedText, as start stores it; any
        // other Serializable there throws ClassCastException.
        intent.getSerializableExtra(getFormattedTextExtraKey())?.let {
            infoBinding.infoText.setFormattedText(it as FormattedText)
        }
    }

    lateinit var infoBinding: ActivityInfoBinding

    /**
     * The keys are resolved once through E.a, and the getters expose them so code outside the
     * class reads and writes the same extras.
     */
    companion object {
        private val TITLE_EXTRA_KEY: String = E.a(37496)
        private val FORMATTED_TEXT_EXTRA_KEY: String = E.a(37497)
        private val ANALYTICS_EXTRA_KEY: String = E.a(37498)
        fun getAnalyticsExtraKey(): String {
            return ANALYTICS_EXTRA_KEY
        }

        fun getFormattedTextExtraKey(): String {
            return FORMATTED_TEXT_EXTRA_KEY
        }

        fun getTitleExtraKey(): String {
            return TITLE_EXTRA_KEY
        }

        /**
         * All three extras are always set here, and the default transition animation is attached
         * before launching from the given activity.
         */
        fun start(activity: Activity, title: String, text: FormattedText, analytics: String) {
            val animation = defaultAnimation
            val intent = Intent(activity, InfoActivity::class.java)
            intent.putExtra(getTitleExtraKey(), title)
            intent.putExtra(getFormattedTextExtraKey(), text)
            intent.putExtra(getAnalyticsExtraKey(), analytics)
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }
    }
}
