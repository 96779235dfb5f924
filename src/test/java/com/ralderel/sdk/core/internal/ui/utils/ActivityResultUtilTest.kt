package com.ralderel.sdk.core.internal.ui.utils

import android.app.Activity
import android.content.Intent
import com.ralderel.sdk.core.internal.utils.IApplicationStateProvider
import io.reactivex.rxjava3.core.Observable
import java.lang.reflect.Proxy
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityResultUtilTest {

    /** A request launched from a result's callback is still waiting for its own result. */
    @Test
    fun aRequestLaunchedFromAResultCallbackGetsItsResult() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Answers the only call made on it, getActiveActivity, with the activity above.
        val provider = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IApplicationStateProvider::class.java)) { _, _, _ ->
            Observable.just(Optional.of(activity))
        } as IApplicationStateProvider
        val util = ActivityResultUtil.getInstance()
        val results = mutableListOf<Int>()
        util.launchAndGetActivityResult(provider, Intent(), 1) { _, first, _, _ ->
            results.add(first)
            util.launchAndGetActivityResult(provider, Intent(), 2) { _, second, _, _ -> results.add(second) }
        }

        util.onActivityResult(activity, 1, Activity.RESULT_OK, null)
        util.onActivityResult(activity, 2, Activity.RESULT_OK, null)

        assertEquals(listOf(1, 2), results)
    }
}
