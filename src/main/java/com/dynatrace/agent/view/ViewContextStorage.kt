/*
 * Contract for a nullable current ViewContext, changed through startView and clear.
 */
package com.dynatrace.agent.view

interface ViewContextStorage {
    val viewContext: ViewContext?

    fun startView(viewName: String)
    fun clear()
}
