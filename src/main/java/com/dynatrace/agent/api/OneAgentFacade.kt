/*
 * Gates view-context changes on session state: setViewContext starts a view and clearViewContext
 * clears the ViewContextStorage only while isActive() holds, and otherwise each call is just
 * logged and dropped.
 */
package com.dynatrace.agent.api

import com.dynatrace.agent.di.SessionInformationProvider
import com.dynatrace.agent.view.ViewContextStorage
import com.dynatrace.android.agent.util.Utility
import strings.E

internal class OneAgentFacade(
    private val sessionInfoProvider: SessionInformationProvider,
    private val viewContextStorage: ViewContextStorage
) : ViewContextApi {

    override fun setViewContext(viewContext: String?) {
        // A null or empty name is logged rather than started, even in an active session;
        // isNullOrEmpty also smart-casts viewContext to String for startView.
        if (isActive() && !viewContext.isNullOrEmpty()) {
            viewContextStorage.startView(viewContext)
        } else {
            Utility.log(E.a(61046), E.a(61044) + isActive() + E.a(61045) + viewContext)
        }
    }

    override fun clearViewContext() {
        if (isActive()) {
            viewContextStorage.clear()
        } else {
            Utility.log(E.a(61043), E.a(61042) + isActive())
        }
    }

    /**
     * Reads getSessionInformationMetrics() twice. A view change applies only when the session is both
     * enabled and active.
     */
    private fun isActive(): Boolean {
        // Because && short-circuits, the second read happens only when fromCache is true.
        return sessionInfoProvider.getSessionInformationMetrics().fromCache &&
            sessionInfoProvider.getSessionInformationMetrics().active
    }
}
