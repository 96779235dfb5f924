/*
 * Hands out interaction handlers by type through a map of supplier functions. The TOUCH supplier
 * returns one lazily built TouchUserInteractionHandler, so every TOUCH request shares the same
 * instance and its buffered gesture state.
 */
package com.dynatrace.agent.userinteraction.handler

import com.dynatrace.agent.userinteraction.model.TouchUserInteractionGenerator
import com.dynatrace.agent.userinteraction.util.UserInteractionLogger
import com.dynatrace.agent.userinteraction.util.UserInteractionTracker
import kotlinx.coroutines.CoroutineScope
import strings.NativeReporter

internal class UserInteractionHandlerFactoryImpl(
    private val scope: CoroutineScope,
    private val logger: UserInteractionLogger,
    private val tracker: UserInteractionTracker,
    private val generator: TouchUserInteractionGenerator,
) : UserInteractionHandlerFactory {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * handler.
     */
    private val touchHandler: Lazy<TouchUserInteractionHandler> =
        lazy { TouchUserInteractionHandler(scope, logger, tracker, generator) }
    private val handlersByType: Map<UserInteractionHandler.Type, () -> UserInteractionHandler> =
        mapOf(
            UserInteractionHandler.Type.TOUCH to { getTouchHandler() },
        )

    private fun getTouchHandler(): TouchUserInteractionHandler = touchHandler.value

    /**
     * A type with no map entry throws IllegalArgumentException, with the type appended to the
     * message.
     */
    override fun createHandler(type: UserInteractionHandler.Type): UserInteractionHandler =
        handlersByType[type]?.invoke()
            ?: throw IllegalArgumentException(NativeReporter.a(12006) + type)
}
