package sk.tb.ib.tatraandroid.vm

import androidx.lifecycle.ViewModel

/**
 * A video call with the bank ("dialog live"), asked for from a CLID process or a card's offer.
 */
class DialogLiveViewModel : ViewModel() {

    /**
     * What the call is about.
     */
    enum class DialogType {
        CLID_CARD,
        CARD
    }
}
