/*
 * Builds the face-scan Bio Instructions model as LiveData from the instruction response loaded by
 * the app data store. Creation requests a load, and instructions maps each store emission: values
 * fill three template pages with Bio titles and descriptions, and other states pass through
 * retyped.
 */
package sk.tb.ib.tatraandroid.clid.instructions.passive_liveness

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import sk.tb.ib.tatraandroid.clid.instructions.Instructions
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.mobapp.clid.types.ClidGetInstructionsResponse
import strings.NativeReporter

class OnboardingFaceScanInstructionsViewModel(
    private val appDataStore: AppDataStore,
) : ViewModel() {
    /**
     * Runs before instructions is assigned, as init blocks and property initialisers execute in
     * declaration order.
     */
    init {
        appDataStore.loadClidInstructions()
    }

    val instructions = appDataStore.clidInstructions().map {
        when (it) {
            is NetworkData.Value<*> -> {
                // Any other value type here raises ClassCastException.
                val value =
                    it.value as ClidGetInstructionsResponse
                val information: String = value.instructionInfosDescBio.value
                val instructionTitle: String = value.instructionsInfo.value

                // instructionsTitlesBio and instructionsDescBio must each hold at least three
                // entries, else indexing throws; for index 0 the first template page takes element
                // 0 of both lists.
                val instructionPages = instructionPages.mapIndexed { index, page ->
                    page.copy(
                        title = value.instructionsTitlesBio[index].value,
                        description = value.instructionsDescBio[index].value
                    )
                }

                // Header drawable and string resource ids
                NetworkData.Value(
                    Instructions(
                        2131231857,
                        information,
                        2131954906,
                        instructionTitle,
                        instructionPages
                    )
                )
            }

            is NetworkData.Failure -> NetworkData.Failure(it.error)
            is NetworkData.Null -> NetworkData.Null
            is NetworkData.Loading -> NetworkData.Loading
        }
    }

    companion object {
        /**
         * Companion-level, so the three templates are built once and shared by every view model
         * instance.
         */
        private val instructionPages = listOf(
            Instructions.InstructionPage(
                2131231850,
                NativeReporter.string(28431)
            ),
            Instructions.InstructionPage(
                2131231851,
                NativeReporter.string(28432)
            ),
            Instructions.InstructionPage(
                2131231852,
                NativeReporter.string(28433)
            )
        )
    }
}
