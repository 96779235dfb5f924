/*
 * Converts the app store's clid instruction data into the Instructions model shown on the
 * magnify-eye screen. The init block first asks the store to load, then maps the store's LiveData
 * so that every emission is translated. Failure, Null and Loading pass through, and a Value
 * becomes Instructions with a fixed icon, a description resource and an empty list.
 */
package sk.tb.ib.tatraandroid.clid.instructions.active_liveness

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.clid.instructions.Instructions
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.datastore.AppDataStore

class OnboardingMagnifyEyeInstructionsViewModel(store: AppDataStore):ViewModel(){
    val instructions : LiveData<NetworkData<Instructions>>
    init {
        // The load is requested before the mapping is set up, so the result arrives through the
        // same LiveData that is mapped below.
        store.loadClidInstructions()
        instructions = store.clidInstructions().map {
            when (it) {
                is NetworkData.Failure -> NetworkData.Failure(it.error)
                is NetworkData.Value -> {
                    val data = it.value
                    // The two title parts are joined with no separator, so "Hold" and "still"
                    // would give "Holdstill".
                    val title = data.getMagnifeyeInstructionsTitle1().value + data.getMagnifeyeInstructionsTitle2().value
                    NetworkData.Value(
                        Instructions(
                            R.drawable.strategy_passive_liveness_icon,
                            title, R.string.magnifyeye_instructions_description_troubles, data.getInstructionsInfo().value, listOf())
                    )
                }
                // Null and Loading are singletons and are re-emitted as they are; only Failure and
                // Value need a new object.
                NetworkData.Null -> NetworkData.Null
                NetworkData.Loading -> NetworkData.Loading
            }
        }
    }


}
