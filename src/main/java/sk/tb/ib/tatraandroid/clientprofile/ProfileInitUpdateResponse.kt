/*
 * Result of a profile init or update: a failure with its cause, a success, or an info message.
 */
package sk.tb.ib.tatraandroid.clientprofile

sealed class ProfileInitUpdateResponse {
    class Error(val cause: Throwable) : ProfileInitUpdateResponse()
    object Success : ProfileInitUpdateResponse()
    class Info(val message: String) : ProfileInitUpdateResponse()
}
