/*
 * Marks a cancellation requested by stopResponse, which tryRequest ends quietly.
 */
package sk.tb.ib.tatraandroid.gen_ai_chatbot

import java.util.concurrent.CancellationException

class StopChatBotException : CancellationException()
