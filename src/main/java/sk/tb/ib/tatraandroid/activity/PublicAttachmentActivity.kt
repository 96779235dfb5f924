/*
 * Shows an attachment by handing the launching intent's whole extras bundle unchanged to
 * AttachmentFragment.newInstance. Unlike the neighbouring screens, it keeps the base isSecure
 * value.
 */
package sk.tb.ib.tatraandroid.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.fragment.AttachmentFragment

class PublicAttachmentActivity : BaseActivity() {

    override fun onCreatePane(): Fragment = AttachmentFragment.newInstance(intent.extras)

    override fun afterResume() {}

    override fun afterCreate(savedInstanceState: Bundle?) {}
}
