/*
 * Takes activity create, start and stop events keyed by integer activity id.
 */
package com.dynatrace.agent.lifecycle

interface VisibilityManager {
    fun onActivityStarted(activityId: Int)
    fun onActivityCreated(activityId: Int)
    fun onActivityStopped(activityId: Int, changingConfigurations: Boolean)
}
