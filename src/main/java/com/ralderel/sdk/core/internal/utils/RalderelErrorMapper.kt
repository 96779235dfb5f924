/*
 * Translates raw error-code messages into the SDK's join and open conversation error enums,
 * normalizing each message with a single string replacement before comparing it with constants
 * from E.a.
 */
package com.ralderel.sdk.core.internal.utils

import com.ralderel.sdk.core.errortype.OpenConversationErrorType
import com.ralderel.sdk.core.errortype.RalderelJoinConversationErrorType
import strings.E

internal object RalderelErrorMapper {

    @JvmStatic
    fun mapExceptionToSpecificJoinConversationErrorType(errorCodeMessage: String): RalderelJoinConversationErrorType {
        // Each occurrence of one substring is replaced before the exact match, so codes that
        // differ only in that substring map to the same type, and an unmatched message yields
        // UNDEFINED.
        return when(errorCodeMessage.replace(E.a(60663), E.a(60664))) {
            E.a(60665) -> {
                RalderelJoinConversationErrorType.RENEW_TOKEN_EXCEPTION
            }
            E.a(60666) -> {
                RalderelJoinConversationErrorType.NO_SUCH_CONVERSATION_EXCEPTION
            }
            E.a(60667) -> {
                RalderelJoinConversationErrorType.NO_SUCH_INVITATION_ID_EXCEPTION
            }
            E.a(60668) -> {
                RalderelJoinConversationErrorType.NO_SUCH_INVITATION_TOKEN_EXCEPTION
            }
            E.a(60669) -> {
                RalderelJoinConversationErrorType.REDEEM_TOKEN_EXCEPTION
            }
            else -> RalderelJoinConversationErrorType.UNDEFINED
        }
    }

    @JvmStatic
    fun mapExceptionToSpecificOpenConversationErrorType(errorCodeMessage: String):OpenConversationErrorType {
        val errorMessageCode = errorCodeMessage.replace(E.a(60671), E.a(60672))
        // Two distinct codes both mean a missing conversation, and every other message, including
        // an empty one, is treated as fatal.
        return if(errorMessageCode == E.a(60673) || errorMessageCode == E.a(60674)) {
            OpenConversationErrorType.NO_SUCH_CONVERSATION_EXCEPTION
        }  else {
            OpenConversationErrorType.FATAL_ERROR
        }
    }
}
