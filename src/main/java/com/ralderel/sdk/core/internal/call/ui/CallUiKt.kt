@file:JvmName("CallUiKt")

package com.ralderel.sdk.core.internal.call.ui

import strings.NativeReporter

/**
 * Filled by the initFields call below; reading it unassigned throws.
 */
lateinit var PIP_VIEW: String

// Fills the string fields of this file's class; the anonymous object only serves to reach that class.
private val fieldsInitialized: Unit = NativeReporter.initFields(object {}.javaClass.enclosingClass, 1365)
