/*
 * Gson model holding an optional command; the nesting runs MessageData, then Command, then Event.
 */
package sk.tb.ib.tatraandroid.chatbot

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MessageData(
    @SerializedName("command")
    val command: Command?
)
