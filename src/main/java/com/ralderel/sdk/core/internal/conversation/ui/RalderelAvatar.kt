package com.ralderel.sdk.core.internal.conversation.ui

/**
 * Simple class name of RalderelAvatar, private to this file, for log tags.
 */
private val TAG = RalderelAvatar::class.java.simpleName
