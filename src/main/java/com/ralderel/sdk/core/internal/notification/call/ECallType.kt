/*
 * Call media kinds; AUDIO is the default type for an answer action.
 */
package com.ralderel.sdk.core.internal.notification.call

enum class ECallType { AUDIO, VIDEO }
