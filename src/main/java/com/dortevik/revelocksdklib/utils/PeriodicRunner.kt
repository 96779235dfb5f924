package com.dortevik.revelocksdklib.utils

import com.dortevik.revelocksdklib.utils.di.Inject
import com.dortevik.revelocksdklib.utils.di.Injectable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Injectable
internal class PeriodicRunner @Inject constructor(
    private val context: CoroutineContext = Dispatchers.IO,
) {
    // Invokes the action and waits delayMillis, over and over while repeat is set, until the job is cancelled.
    fun launchPeriodic(delayMillis: Long, action: () -> Unit, repeat: Boolean): Job {
        // Each call makes a new scope from context, so the job has no parent and runs until the
        // caller cancels it.
        return CoroutineScope(context).launch {
            // With repeat false the loop body never runs and the job completes without calling
            // action.
            while (repeat) {
                action()
                delay(delayMillis)
            }
        }
    }
}
