package sk.tb.ib.tatraandroid.attachments

import android.app.Activity
import android.content.Intent
import android.os.StrictMode
import android.provider.OpenableColumns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import sk.tb.ib.tatraandroid.testing.startAttachmentFileProvider

@RunWith(RobolectricTestRunner::class)
class AttachmentDataProviderTest {

    /** The platform's policy for an app that targets Android 7 or later: a file uri may not leave the app. */
    private val policy = StrictMode.getVmPolicy().also {
        ReflectionHelpers.callStaticMethod<Any>(StrictMode::class.java, "enableDeathOnFileUriExposure")
    }

    @After
    fun restorePolicy() = StrictMode.setVmPolicy(policy)

    @Before
    fun startFileProvider() = startAttachmentFileProvider()

    /**
     * A downloaded document is shared through the chooser as a content uri that the app's provider
     * serves (its name and size) to the app it goes to.
     */
    @Test
    fun aSharedDocumentLeavesAsAContentUriThatTheProviderServes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val uri = AttachmentDataProvider.createFile(activity, "terms.pdf", "%PDF-1.4 terms".toByteArray())
        activity.startActivity(AttachmentDataProvider.createShareIntent(activity, uri, "terms.pdf"))

        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val shared = send.clipData!!.getItemAt(0).uri
        assertEquals("content", shared.scheme)
        activity.contentResolver.query(shared, null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals("terms.pdf", it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals(14L, it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
    }
}
