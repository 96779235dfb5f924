/*
 * Copies whether the network data is running into a Compose state flag, so readers of that flag
 * recompose.
 */
package sk.tb.ib.tatraandroid.transaction_tax

import androidx.compose.runtime.MutableState
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.isRunning

private suspend fun syncRunningFlag(data: NetworkData<*>, isLoading: MutableState<Boolean>) {
    isLoading.value = data.isRunning
}
