package sk.tb.ib.tatraandroid.utils

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.avast.android.dialogs.core.INegativeButtonDialogListener
import com.avast.android.dialogs.core.IPositiveButtonDialogListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TatraDialogHelperTest {

    class HostActivity : FragmentActivity(), IPositiveButtonDialogListener, INegativeButtonDialogListener {
        val clicks = mutableListOf<String>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }

        override fun onPositiveButtonClicked(requestCode: Int) {
            clicks.add("positive $requestCode")
        }

        override fun onNegativeButtonClicked(requestCode: Int) {
            clicks.add("negative $requestCode")
        }
    }

    @Test
    fun buttonsReachTheActivityWithTheRequestCode() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        TatraDialogHelper.showDialog(activity, activity.supportFragmentManager, null, 7, "title", "message", "yes", "no")
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = (activity.supportFragmentManager.fragments.single() as DialogFragment).dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("positive 7"), activity.clicks)
    }
}
