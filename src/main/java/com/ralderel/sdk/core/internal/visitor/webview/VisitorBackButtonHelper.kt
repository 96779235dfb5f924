package com.ralderel.sdk.core.internal.visitor.webview

import android.net.Uri
import androidx.core.util.Pair
import com.ralderel.sdk.core.internal.webview.EBackButtonAction
import java.util.regex.Pattern
import strings.E

/**
 * Helper class for implementing "back button" inside the visitor web view
 */
object VisitorBackButtonHelper {
    @JvmField
    val CONVERSATIONS_PATTERN: Pattern = Pattern.compile(E.a(38305))
    @JvmField
    val PIN_PATTERN: Pattern = Pattern.compile(E.a(38307))
    @JvmField
    val CONVERSATION_MESSAGES_PATTERN: Pattern =
        Pattern.compile(E.a(38308))
    @JvmField
    val CONVERSATION_FILES_PATTERN: Pattern =
        Pattern.compile(E.a(38309))

    /**
     * Calculates the action for back button in the Visitor Web Context (Conversation View)
     *
     * @param uri uri of the current visitor web view location which should be handled with back button action
     * @return pair of the back button action and, when navigating to a page, the uri to navigate to
     */
    @JvmStatic
    fun getBackAction(uri: Uri): Pair<EBackButtonAction, Uri?> {
        // A URI without a fragment has nothing to step back to inside the web view.
        val fragment = uri.fragment
        return when {
            fragment == null -> Pair(
                EBackButtonAction.NAVIGATE_STACK_EMPTY,
                null
            )

            // Branches are checked in order and the first match wins, so overlapping patterns
            // resolve by this order.
            CONVERSATIONS_PATTERN.matcher(fragment).matches() -> Pair(
                EBackButtonAction.NAVIGATE_STACK_EMPTY,
                null
            )

            // Pin and message pages both go back to the same fixed fragment.
            PIN_PATTERN.matcher(fragment).matches() || CONVERSATION_MESSAGES_PATTERN.matcher(
                fragment
            ).matches() ->
                Pair(
                    EBackButtonAction.NAVIGATE_TO,
                    uri.buildUpon().encodedFragment(E.a(38313)).build()
                )

            CONVERSATION_FILES_PATTERN.matcher(fragment).matches() -> {
                // The matcher from the condition is not kept, so a new one is made; matches() must
                // run before group(1), or group throws IllegalStateException.
                val matcher = CONVERSATION_FILES_PATTERN.matcher(fragment)
                matcher.matches() // Should be true, since we got true in the last when statement
                // Group 1 of the files pattern is carried into the target fragment, so the pattern
                // must define that group.
                val content = matcher.group(1)
                Pair(
                    EBackButtonAction.NAVIGATE_TO,
                    uri.buildUpon()
                        .encodedFragment(E.a(38312) + content).build()
                )
            }
            else -> Pair(
                EBackButtonAction.NAVIGATE_BACK,
                null
            )
        }
    }

    /**
     * Calculates the action for back button in the Visitor Modal Context (e.g. file upload)
     *
     * @param uri uri of the current visitor modal content location which should be handled with back button action
     * @return pair of the back button action and, when navigating to a page, the uri to navigate to
     */
    @JvmStatic
    fun getBackActionFromModal(uri: Uri): Pair<EBackButtonAction, Uri?> {
        val fragment = uri.fragment
        return when {
            fragment == null -> Pair(
                EBackButtonAction.NAVIGATE_STACK_EMPTY,
                null
            )

            // In the modal context, unlike getBackAction, an unmatched fragment also yields
            // NAVIGATE_STACK_EMPTY rather than NAVIGATE_BACK.
            CONVERSATIONS_PATTERN.matcher(fragment).matches() ->                 // TODO: add a check if the modal still left opened when user goes to conversations (front back button)
                Pair(
                    EBackButtonAction.NAVIGATE_STACK_EMPTY,
                    null
                )

            CONVERSATION_FILES_PATTERN.matcher(fragment).matches() -> {
                // Same re-match as in getBackAction: group(1) needs matches() on this matcher
                // first.
                val matcher = CONVERSATION_FILES_PATTERN.matcher(fragment)
                matcher.matches() // Should be true, since we got true in the last when statement
                val content = matcher.group(1)
                Pair(
                    EBackButtonAction.NAVIGATE_TO,
                    uri.buildUpon()
                        .encodedFragment(E.a(38316) + content).build()
                )
            }
            else -> Pair(
                EBackButtonAction.NAVIGATE_STACK_EMPTY,
                null
            )
        }
    }
}
