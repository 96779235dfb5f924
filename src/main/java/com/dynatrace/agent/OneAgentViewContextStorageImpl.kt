/*
 * Holds one current view context, which each startView replaces with the given name and a fresh
 * value from HexGenerator, and which clear drops; every read and change is logged at debug level.
 */
package com.dynatrace.agent

import com.dynatrace.agent.util.HexGenerator
import com.dynatrace.agent.view.ViewContext
import com.dynatrace.agent.view.ViewContextStorage
import com.dynatrace.android.agent.util.Utility
import kotlin.jvm.Volatile
import strings.E

class OneAgentViewContextStorageImpl : ViewContextStorage {
    /**
     * Volatile, so a context set by startView on one thread is seen by viewContext reads on other
     * threads.
     */
    @Volatile
    private var currentViewContext: ViewContext? = null

    override fun clear() {
        currentViewContext = null
        Utility.logDebug(E.a(51469), E.a(51470))
    }

    override val viewContext: ViewContext?
        get() {
            Utility.logDebug(E.a(51472), E.a(51471) + currentViewContext)
            return currentViewContext
        }

    override fun startView(viewName: String) {
        // No history is kept: the previous context is overwritten, not stacked.
        currentViewContext = ViewContext(viewName, HexGenerator.generateHex(8))
        Utility.logDebug(E.a(51475), E.a(51474) + currentViewContext)
    }
}
