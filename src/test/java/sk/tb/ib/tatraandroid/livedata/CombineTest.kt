package sk.tb.ib.tatraandroid.livedata

import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.loadExecutor
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CombineTest {

    @Test
    fun mergeWaitsForBothSourcesThenFollowsEachChange() {
        val hello = MutableLiveData<NetworkData<String>>()
        val deepLink = MutableLiveData<NetworkData<Int>>()
        val seen = mutableListOf<Pair<NetworkData<String>, NetworkData<Int>>>()
        merge(hello, deepLink).observeForever { seen.add(it) }

        hello.value = NetworkData.Loading
        assertEquals(0, seen.size)
        deepLink.value = NetworkData.Value(1)
        hello.value = NetworkData.Value("hi")

        assertEquals(
            listOf(NetworkData.Loading to NetworkData.Value(1), NetworkData.Value("hi") to NetworkData.Value(1)),
            seen
        )
    }

    @Test
    fun observeChangesSkipsARepeatedValue() {
        val data = MutableLiveData<String>()
        val seen = mutableListOf<String>()
        val owner = TestOwner()
        data.observeChanges(owner) { seen.add(it) }
        data.value = "a"
        data.value = "a"
        data.value = "b"
        assertEquals(listOf("a", "b"), seen)
    }

    @Test
    fun combineWithLoadsForEachChosenPeriodAndOnReloadButNotForNone() {
        loadExecutor = java.util.concurrent.Executor { it.run() }
        val period = MutableLiveData<String?>()
        val reload = MutableLiveData(Unit)
        val loaded = mutableListOf<String>()
        val report = combineWith(period, reload) { loaded.add(it); "report $it" }
        report.observeForever { }
        val idle = { shadowOf(android.os.Looper.getMainLooper()).idle() }

        period.value = null
        reload.value = Unit
        idle()
        assertEquals(emptyList<String>(), loaded)

        period.value = "May"
        idle()
        reload.value = Unit
        idle()
        assertEquals(listOf("May", "May"), loaded)
        assertEquals(NetworkData.Value("report May"), report.value)
    }

    private class TestOwner : androidx.lifecycle.LifecycleOwner {
        override val lifecycle = androidx.lifecycle.LifecycleRegistry.createUnsafe(this).apply {
            currentState = androidx.lifecycle.Lifecycle.State.RESUMED
        }
    }
}
