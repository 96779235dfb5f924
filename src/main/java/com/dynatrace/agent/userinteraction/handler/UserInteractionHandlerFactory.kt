package com.dynatrace.agent.userinteraction.handler

internal interface UserInteractionHandlerFactory {
    fun createHandler(type: UserInteractionHandler.Type): UserInteractionHandler
}
