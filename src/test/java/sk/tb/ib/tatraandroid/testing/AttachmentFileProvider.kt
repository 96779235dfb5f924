package sk.tb.ib.tatraandroid.testing

import org.robolectric.RuntimeEnvironment

/**
 * Starts the app's attachment file provider, as the platform does when the app starts, so that it
 * takes this test's folders: the provider keeps them in a static cache that outlives a test.
 */
fun startAttachmentFileProvider() =
    RuntimeEnvironment.getApplication().contentResolver.acquireContentProviderClient("sk.tb.ib.tatraandroid.attachments")!!.close()
