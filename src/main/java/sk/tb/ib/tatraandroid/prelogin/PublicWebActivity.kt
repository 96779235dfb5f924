package sk.tb.ib.tatraandroid.prelogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebFragment
import sk.tb.ib.tatraandroid.common.defaultAnimation

/**
 * The web help before login: the same WebFragment as WebActivity, read from the same extras, on a
 * screen that needs no session.
 */
class PublicWebActivity : BaseActivity() {

    override fun onCreatePane(): Fragment = WebFragment()

    override fun afterCreate(savedInstanceState: Bundle?) {}

    companion object {
        fun start(activity: Activity, type: WebActivity.HelpType) {
            startHelp(activity, type)
        }

        fun startHelp(context: Context, helpType: WebActivity.HelpType) {
            val animation = defaultAnimation
            val intent = Intent(context, PublicWebActivity::class.java)
            intent.putExtra(WebActivity.getHelpTypeExtraKey(), helpType)
            intent.putAnimationExtra(animation)
            context.startActivity(intent)
        }

        /**
         * Sets only the link extra, as WebActivity.startLink does.
         */
        @JvmStatic
        fun startLink(activity: Activity, link: String) {
            val animation = defaultAnimation
            val intent = Intent(activity, PublicWebActivity::class.java)
            intent.putExtra(WebActivity.getLinkExtraKey(), link)
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }
    }
}
