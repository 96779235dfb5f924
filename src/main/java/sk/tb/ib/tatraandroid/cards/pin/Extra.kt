package sk.tb.ib.tatraandroid.cards.pin

import android.os.Bundle
import java.io.Serializable

/**
 * A screen's start data, passed whole as one serializable extra under KEY.
 */
abstract class Extra : Serializable {

    fun toBundle(): Bundle = Bundle().apply { putSerializable(KEY, this@Extra) }

    companion object {
        const val KEY = "sk.tb.ib.tatraandroid.cards.pin.Extra"
    }
}
