package sk.tb.ib.tatraandroid.home.liteskin

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PermissionInfo
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.AppInfo
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.testing.idleUntil

/** The lite dashboard's settings sheet opens these screens (DashboardLiteFragment's options 2 and 4). */
@RunWith(RobolectricTestRunner::class)
class LiteSettingsScreensTest {

    private val tokens get() = TatraApp.singletons().tokenStorage()

    @After
    fun tearDown() = tokens.clear()

    private fun View.composeRoot(): RootForTest? = this as? RootForTest
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    private fun Activity.shown() = window.decorView.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.texts().orEmpty()

    /** About shows the installed version of the application. */
    @Test
    fun aboutShowsTheInstalledVersion() {
        tokens.store("access")
        val app = RuntimeEnvironment.getApplication()
        val about = Robolectric.buildActivity(AboutActivity::class.java, Intent(app, AboutActivity::class.java)).setup().get()
        idleUntil { about.shown().isNotEmpty() }

        assertTrue(about.shown().toString(), AppInfo.getVersionName(app) in about.shown())
    }

    /**
     * The permissions screen lists the permissions that the user grants at run time, each marked
     * granted or not; those granted at install (the internet) are not listed. (Robolectric holds no
     * protection levels of the platform's permissions: the test gives the device's.)
     */
    @Test
    fun thePermissionsShowWhetherTheUserGrantedThem() {
        tokens.store("access")
        val app = RuntimeEnvironment.getApplication()
        listOf(Manifest.permission.CAMERA to PermissionInfo.PROTECTION_DANGEROUS, Manifest.permission.RECORD_AUDIO to PermissionInfo.PROTECTION_DANGEROUS,
            Manifest.permission.INTERNET to PermissionInfo.PROTECTION_NORMAL).forEach { (name, level) ->
            shadowOf(app.packageManager).addPermissionInfo(PermissionInfo().apply { this.name = name; protectionLevel = level })
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PermissionsActivity.start(caller)

        val screen = Robolectric.buildActivity(PermissionsActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        idleUntil { "CAMERA" in screen.shown() }

        val shown = screen.shown()
        assertEquals(shown.toString(), "\u2713", shown[shown.indexOf("CAMERA") + 1])
        assertEquals(shown.toString(), "\u2717", shown[shown.indexOf("RECORD_AUDIO") + 1])
        assertFalse(shown.toString(), "INTERNET" in shown)
    }
}
