/*
 * Names the startup phases that the lifecycle listeners record, each with an optional string key.
 */
package com.dynatrace.agent.lifecycle.model

enum class AppStartupPhase(val value: String?) {
    APPLICATION_CREATE("android.application.on_create"),
    ACTIVITY_CREATE("android.activity.on_create"),
    ACTIVITY_START("android.activity.on_start"),
    /**
     * The value is null here, so any reader of value must allow for null.
     */
    ACTIVITY_RESUMED(null),
}
