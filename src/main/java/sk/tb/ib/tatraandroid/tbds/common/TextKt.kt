package sk.tb.ib.tatraandroid.tbds.common

import android.content.Context

/**
 * Wraps the receiver as-is, with no resource lookup or formatting.
 */
fun String.toPureText() = Text.Pure(this)

/**
 * Join skips null parts and keeps its own timestamp, not those of its parts.
 */
fun Text.toStringStamped(context: Context): StringStamped =
    when (this) {
        is Text.Pure -> StringStamped(text, timestamp)
        is Text.Resource -> StringStamped(context.getString(resId), timestamp)
        is Text.Join ->
            StringStamped(
                parts
                    .mapNotNull { (it as? Text)?.toStringStamped(context)?.text }
                    .joinToString(separator),
                timestamp,
            )
    }
