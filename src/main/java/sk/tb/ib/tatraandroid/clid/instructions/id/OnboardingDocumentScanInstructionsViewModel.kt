/*
 * Turns the instruction response held by the app data store into the document-scan Instructions
 * model as LiveData. Construction asks the store to load, and documentInstructions maps every
 * emission, filling the three template pages below with the response's Id titles and descriptions.
 */
package sk.tb.ib.tatraandroid.clid.instructions.id

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import sk.tb.ib.tatraandroid.clid.instructions.Instructions
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.session.SessionService
import sk.tb.mobapp.clid.service.ClidService
import sk.tb.mobapp.clid.types.ClidGetInstructionsResponse
import strings.NativeReporter

class OnboardingDocumentScanInstructionsViewModel(
    private val clidService: ClidService,
    private val sessionService: SessionService,
    private val appDataStore: AppDataStore,
) : ViewModel() {
    /**
     * Runs before documentInstructions is initialised.
     */
    init {
        appDataStore.loadClidInstructions()
    }

    /**
     * LiveData.map reruns this on each source emission while observed; non-value states are
     * rebuilt so the result is typed NetworkData of Instructions.
     */
    val documentInstructions = appDataStore.clidInstructions().map {
        when (it) {
            is NetworkData.Value<*> -> {
                // Throws ClassCastException if the store holds any other value type.
                val value =
                    it.value as ClidGetInstructionsResponse
                val information: String = value.instructionInfosDescId.value
                val instructionTitle: String = value.instructionsInfo.value

                // Each Id list needs at least three entries or indexing throws; extras are
                // ignored, and copy replaces only title and description.
                val instructionPages = instructionPages.mapIndexed { index, page ->
                    page.copy(
                        title = value.instructionsTitlesId[index].value,
                        description = value.instructionsDescId[index].value,
                    )
                }

                // Header drawable and string resource ids
                NetworkData.Value(
                    Instructions(
                        2131231858,
                        information,
                        2131954908,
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
         * Created once and shared by all instances; copy never alters these.
         */
        private val instructionPages = listOf(
            Instructions.InstructionPage(
                2131231853,
                NativeReporter.string(19581)
            ),
            Instructions.InstructionPage(
                2131231854,
                NativeReporter.string(19582)
            ),
            Instructions.InstructionPage(
                2131231855,
                NativeReporter.string(19583)
            )
        )
    }
}
