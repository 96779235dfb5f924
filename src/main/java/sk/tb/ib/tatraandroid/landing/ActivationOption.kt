package sk.tb.ib.tatraandroid.landing

import sk.tb.mobapp.login.types.ActivationType
import sk.tb.mobapp.login.types.ActivationTypeWrap

/**
 * An activation way that the activation options screen offers, from the hello's activation types.
 */
sealed class ActivationOption {

    /** Activation by PID and password. */
    object PidActivation : ActivationOption()

    /**
     * Activation by the reader: the QR scan button when the server offers READER_QR, the
     * one-device button when it offers READER_ONE_DEVICE.
     */
    data class ReaderActivation(
        val showDeactivateButton: Boolean,
        val showActivateButton: Boolean,
    ) : ActivationOption()
}

/** The options in the order of the hello's types; both reader types make one reader option. */
fun List<ActivationTypeWrap>.toActivationOptions(): List<ActivationOption> {
    val types = map { it.activationType }
    return types.map { type ->
        when (type) {
            ActivationType.PID_PASSWORD -> ActivationOption.PidActivation
            ActivationType.READER_QR, ActivationType.READER_ONE_DEVICE -> ActivationOption.ReaderActivation(
                showDeactivateButton = ActivationType.READER_QR in types,
                showActivateButton = ActivationType.READER_ONE_DEVICE in types,
            )
        }
    }.distinct()
}
