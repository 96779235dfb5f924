/*
 * Maps a JSON object to a custom action invocation by turning it back into text and letting Gson
 * fill the stub class picked by the stub type (conversation, person or message).
 */
package com.ralderel.sdk.core.internal.module.conversation.util

import com.google.gson.Gson
import com.ralderel.sdk.core.conversation.customaction.RalderelCustomActionInvocation
import com.ralderel.sdk.core.internal.module.conversation.model.CustomConversationActionInvocationStub
import com.ralderel.sdk.core.internal.module.conversation.model.CustomMessageActionInvocationStub
import com.ralderel.sdk.core.internal.module.conversation.model.CustomPersonActionInvocationStub
import com.ralderel.sdk.core.internal.module.conversation.model.ECustomActionStubType
import org.json.JSONObject

object CustomActionInvocationParser {
    fun parse(type: ECustomActionStubType, `object`: JSONObject): RalderelCustomActionInvocation {
        val gson = Gson()
        // The when covers every ECustomActionStubType value, so adding a value forces a new branch
        // here; each !! turns a null Gson result into a NullPointerException instead of a null
        // return.
        return when (type) {
            ECustomActionStubType.CONVERSATION -> {
                gson.fromJson(`object`.toString(), CustomConversationActionInvocationStub::class.java)!!
            }
            ECustomActionStubType.PERSON -> {
                gson.fromJson(`object`.toString(), CustomPersonActionInvocationStub::class.java)!!
            }
            ECustomActionStubType.MESSAGE -> {
                gson.fromJson(`object`.toString(), CustomMessageActionInvocationStub::class.java)!!
            }
        }
    }
}
