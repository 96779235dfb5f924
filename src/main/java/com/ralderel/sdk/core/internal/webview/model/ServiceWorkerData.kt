/*
 * Names service worker states and events by their string forms, and turns an incoming event string
 * back into a ServiceWorkerEvent.
 */
package com.ralderel.sdk.core.internal.webview.model

object ServiceWorkerData {
    enum class ServiceWorkerState(var state: String) {
        Active("active"),
        Inactive("inactive"),
        Working("working")
    }

    /**
     * event is a var that eventFromString reads on each call, so reassigning it changes which
     * strings match.
     */
    enum class ServiceWorkerEvent(var event: String) {
        Pooling("pooling"),
        Active("active"),
        Failed("failed"),
        TokenCommitted("commit"),
        SwError("sw-error")
    }

    /**
     * Matching is exact and case-sensitive: "commit" gives TokenCommitted, while "sw-error" or any
     * other unlisted string gives Failed.
     */
    fun eventFromString(state: String) = when (state) {
        ServiceWorkerEvent.Pooling.event -> ServiceWorkerEvent.Pooling
        ServiceWorkerEvent.Active.event -> ServiceWorkerEvent.Active
        ServiceWorkerEvent.Failed.event -> ServiceWorkerEvent.Failed
        ServiceWorkerEvent.TokenCommitted.event -> ServiceWorkerEvent.TokenCommitted
        else -> ServiceWorkerEvent.Failed
    }
}
