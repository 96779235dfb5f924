/*
 * Diffs each new list against the ids of the previous one, reporting added items to onCreate and
 * vanished ids to onRemove; itemIds carries the previous ids between calls, so accept must receive
 * successive full lists.
 */
package com.ralderel.sdk.core.internal.utils

import androidx.compose.runtime.internal.StabilityInferred
import com.ralderel.sdk.core.internal.notification.InvalidRalderelNotificationException
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException
import io.reactivex.rxjava3.functions.BiConsumer
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.ExecutionException

@StabilityInferred(parameters = 0)
class ObservableListSubscriber<T : Any, L : List<T>>(
    private val getId: Function<T, String>,
    private val onCreate: BiConsumer<L, T>,
    private val onRemove: Consumer<String>
) : Consumer<L> {
    /**
     * Between calls all values are false; true marks ids seen in the list being processed.
     */
    private var itemIds: MutableMap<String, Boolean> = mutableMapOf()

    @Throws(
        InvalidRalderelNotificationException::class,
        WebViewApiException::class,
        InterruptedException::class,
        ExecutionException::class
    )
    override fun accept(elements: L) {
        val currentIds = elements.map { getId.apply(it) }

        // put returns null only for an id not yet in the map, so only new ids reach onCreate, and
        // a duplicate id within one list is created once.
        elements.forEach { item ->
            if (itemIds.put(getId.apply(item), true) == null) {
                onCreate.accept(elements, item)
            }
        }

        // Ids not marked as present by the loop above belong to removed items
        itemIds.keys.forEach {
            // Existing keys are only overwritten, so the map is not structurally changed while
            // iterating; a previous value of false means the id vanished, e.g. old {a,b} and new
            // [b,c] remove only a.
            if (itemIds.put(it, false) != true) {
                onRemove.accept(it)
            }
        }
        itemIds = itemIds.filterKeys { it in currentIds }.toMutableMap()
    }
}
