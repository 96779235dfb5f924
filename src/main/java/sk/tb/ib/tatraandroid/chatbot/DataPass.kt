/*
 * Gson model carrying a single authRequestToken string.
 */
package sk.tb.ib.tatraandroid.chatbot

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DataPass(
    @SerializedName("authRequestToken")
    val authRequestToken: String
)
