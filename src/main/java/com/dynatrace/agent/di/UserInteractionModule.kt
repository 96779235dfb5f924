/*
 * Builds the user-interaction manager in three layers. A tracker turns interactions into events
 * through the RUM dispatcher, using the session provider and time source. A handler factory runs
 * on the shared coroutine scope and combines that tracker with a logger and a touch-interaction
 * generator that wraps separate native and Compose generators. The manager receives only that
 * factory, so all interaction handling goes through the handlers it creates. Each call builds a
 * fresh, independent set of these objects.
 */
package com.dynatrace.agent.di

import com.dynatrace.agent.RumEventDispatcher
import com.dynatrace.agent.common.time.TimeProvider
import com.dynatrace.agent.userinteraction.OneAgentUserInteractionManager
import com.dynatrace.agent.userinteraction.OneAgentUserInteractionManagerImpl
import com.dynatrace.agent.userinteraction.handler.UserInteractionHandlerFactoryImpl
import com.dynatrace.agent.userinteraction.model.TouchUserInteractionComposeGenerator
import com.dynatrace.agent.userinteraction.model.TouchUserInteractionGeneratorImpl
import com.dynatrace.agent.userinteraction.model.TouchUserInteractionNativeGenerator
import com.dynatrace.agent.userinteraction.util.UserInteractionLogger
import com.dynatrace.agent.userinteraction.util.UserInteractionTracker
import kotlinx.coroutines.CoroutineScope

internal class UserInteractionModule(
    private val scope: CoroutineScope,
    private val timeProvider: TimeProvider,
    private val rumEventDispatcher: RumEventDispatcher,
    private val sessionInfoProvider: SessionInformationProvider,
) {
    fun createUserInteractionManager(): OneAgentUserInteractionManager {
        val userInteractionTracker =
            UserInteractionTracker(
                rumEventDispatcher,
                sessionInfoProvider,
                timeProvider,
            )

        val userEventHandlerFactory =
            UserInteractionHandlerFactoryImpl(
                scope,
                UserInteractionLogger(),
                userInteractionTracker,
                TouchUserInteractionGeneratorImpl(
                    TouchUserInteractionNativeGenerator(),
                    TouchUserInteractionComposeGenerator(),
                ),
            )

        return OneAgentUserInteractionManagerImpl(userEventHandlerFactory)
    }
}
