package sk.tb.ib.tatraandroid.common

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkDataLoadTest {

    private val data = MutableLiveData<NetworkData<String>>(NetworkData.Null)
    private val seen = mutableListOf<NetworkData<String>>()

    @Before
    fun setUp() {
        loadExecutor = java.util.concurrent.Executor { it.run() }
        data.observeForever { seen.add(it) }
        seen.clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loadEndsInDataOrInError() {
        launchInto(data) { "accounts" }
        idle()
        assertEquals(listOf(NetworkData.Loading, NetworkData.Value("accounts")), seen)

        seen.clear()
        val failure = IOException("offline")
        loadInto(data) { throw failure }
        idle()
        assertEquals(listOf(NetworkData.Loading, NetworkData.Failure<String>(failure)), seen)
    }

    @Test
    fun refreshKeepsTheValueShownAndMarksAFailedRetry() {
        launchInto(data) { "old" }
        idle()
        seen.clear()

        val failure = IOException("offline")
        refreshNetworkData(data) { throw failure }
        idle()
        assertEquals(NetworkData.Value("old", Update.Running), seen[0])
        assertEquals(NetworkData.Value("old", Update.Error(failure)), seen[1])

        refreshNetworkData(data) { "new" }
        idle()
        assertEquals(NetworkData.Value("new"), data.value)
        assertTrue(seen.none { it is NetworkData.Loading })
    }
}
