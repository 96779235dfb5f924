/*
 * Maps app foreground and background transitions onto the OneAgentLifecycleManager: onForeground
 * logs and then registers its callbacks, while onBackground logs and then unregisters them.
 */
package com.dynatrace.agent.api

import com.dynatrace.agent.lifecycle.OneAgentLifecycleManager
import com.dynatrace.android.agent.lifecycle.OneAgentLifecycleManagerBridge
import com.dynatrace.android.agent.util.Utility
import strings.E

internal class OneAgentLifecycleManagerBridgeImpl(
    private val lifecycleManager: OneAgentLifecycleManager
) : OneAgentLifecycleManagerBridge {

    override fun onForeground() {
        Utility.log(
            E.a(34456),
            E.a(34457)
        )
        lifecycleManager.registerCallbacks()
    }

    override fun onBackground() {
        Utility.log(
            E.a(34458),
            E.a(34459)
        )
        lifecycleManager.unregisterCallbacks()
    }
}
