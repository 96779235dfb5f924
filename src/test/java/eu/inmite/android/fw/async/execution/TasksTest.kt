package eu.inmite.android.fw.async.execution

import android.os.Looper
import eu.inmite.android.fw.async.iterface.ICallback
import eu.inmite.android.fw.async.iterface.IDispatcher
import eu.inmite.android.fw.async.iterface.ITask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.testing.idleUntil
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.SECONDS

/** The app's background tasks, on the dispatchers that TatraApp registers at its start. */
@RunWith(RobolectricTestRunner::class)
class TasksTest {

    private class Outcome : ICallback<String> {
        val events = mutableListOf<String>()
        var thread: Thread? = null

        override fun onError(task: ITask<*>, exception: Throwable) {
            thread = Thread.currentThread()
            events.add("error " + exception.message)
        }

        override fun onSucceeded(task: ITask<*>) {
            events.add("succeeded")
        }

        override fun onDone(result: String, task: ITask<*>) {
            thread = Thread.currentThread()
            events.add("done $result")
        }
    }

    /**
     * A task runs off the main thread and its result comes back on it; a task that throws reaches
     * the callback's onError, after the app's error handler has kept the error for the entrance.
     */
    @Test
    fun aResultAndAnErrorReachTheCallbackOnTheMainThread() {
        val worker = mutableListOf<Thread>()
        val done = Outcome()
        Tasks.executeDefault(ITask<String> { worker.add(Thread.currentThread()); "paid" }, done)
        idleUntil { done.events.size == 2 }

        assertEquals(listOf("done paid", "succeeded"), done.events)
        assertSame(Looper.getMainLooper().thread, done.thread)
        assertEquals(false, worker.single() == Looper.getMainLooper().thread)

        val failed = Outcome()
        val problem = IllegalStateException("refused")
        Tasks.execute(Tasks.singleTarget, ITask<String> { throw problem }, failed)
        idleUntil { failed.events.isNotEmpty() }

        assertEquals(listOf("error refused"), failed.events)
        assertSame(Looper.getMainLooper().thread, failed.thread)
        assertSame(problem, TatraApp.singletons.errorHandler.lastError())
    }

    /** Cancelling a task still running, one by one or by its target, stops it unreported. */
    @Test
    fun cancelAndCancelAllStopRunningTasks() {
        val started = CountDownLatch(2)
        val stopped = CountDownLatch(2)
        val outcome = Outcome()
        val blocking = ITask<String> { started.countDown(); try { Thread.sleep(10_000) } finally { stopped.countDown() }; "late" }
        val one = Tasks.execute(Tasks.secondaryTarget, blocking, outcome)
        Tasks.execute(Tasks.tertiaryTarget, ITask { blocking.run() }, outcome)
        started.await(5, SECONDS)

        assertTrue(Tasks.cancel(one))
        Tasks.cancelAll(Tasks.tertiaryTarget)
        assertTrue(stopped.await(5, SECONDS))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), outcome.events)
    }

    /** A task that completes on another thread before its dispatch returns leaves the executor. */
    @Test
    fun aTaskCompletedDuringItsDispatchLeavesTheExecutor() {
        val task = ITask { "paid" }
        lateinit var completion: Thread
        val dispatchers = DispatcherFactory().apply {
            setDispatcher("quick", IDispatcher { done, callback ->
                completion = Thread { callback.onSucceeded(done) }.apply { start(); join(500) }
                object : IDispatcher.DispatchResult {
                    override fun isFinished() = true
                    override fun cancel() = false
                }
            })
        }
        val executor = SimpleTaskExecutor(dispatchers, null)
        executor.execute("quick", task, null)
        completion.join()

        assertFalse(executor.containsTask(task))
    }
}
