/*
 * Gson model holding an optional event inside a message command.
 */
package sk.tb.ib.tatraandroid.chatbot

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Command(
    @SerializedName("event")
    val event: Event?
)
