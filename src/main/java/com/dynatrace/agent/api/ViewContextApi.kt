/*
 * Declares how callers start a named view context and clear it.
 */
package com.dynatrace.agent.api

interface ViewContextApi {
    fun setViewContext(viewContext: String?)
    fun clearViewContext()
}
