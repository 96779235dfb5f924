/*
 * Gson model for an event carrying the ndepRequestTokenAuth string.
 */
package sk.tb.ib.tatraandroid.chatbot

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Event(
    @SerializedName("ndepRequestTokenAuth")
    val ndepRequestTokenAuth: String
)
