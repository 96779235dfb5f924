/*
 * Installs the chatbot toolbar as the activity's support action bar, gives the title text a
 * typeface loaded from the app's assets, and turns off the bar's built-in title.
 */
package sk.tb.ib.tatraandroid.chatbot

import android.graphics.Typeface
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.databinding.ActivityChatbotBinding
import strings.E

fun setupActionBar(activityChatbotBinding: ActivityChatbotBinding, baseActivity: BaseActivity) {
    baseActivity.setSupportActionBar(activityChatbotBinding.toolbar)
    activityChatbotBinding.titleText.typeface = Typeface.createFromAsset(baseActivity.assets, E.a(58496))
    baseActivity.supportActionBar!!.setDisplayShowTitleEnabled(false)
}
