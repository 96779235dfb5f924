package sk.tb.ib.tatraandroid.saving_system.push_create_flow

import android.content.Context
import sk.tb.ib.tatraandroid.saving_system.create_saving_system.CreateSavingSystemActivity

/**
 * What the saving system setup starts from.
 */
sealed class SetupSavingCardData {
    /**
     * A push offered the setup; token identifies the offer at the server.
     */
    data class InitFromPush(val token: String) : SetupSavingCardData()
}

/**
 * Opens the saving system setup for the offer.
 */
fun Context.startSavingSetupCard(data: SetupSavingCardData) {
    when (data) {
        is SetupSavingCardData.InitFromPush -> CreateSavingSystemActivity.start(this, pushToken = data.token)
    }
}
