package com.ralderel.sdk.core.internal.call.ui

import com.ralderel.sdk.core.internal.call.model.Bounds
import com.ralderel.sdk.core.internal.call.model.VideoLayoutElement
import kotlin.math.ceil
import kotlin.math.min

/**
 * Lays video elements out in their container: big elements share the big area (bigPercentage of
 * the container, before or after the others as bigPosition says, stacked by rows in portrait and
 * by columns in landscape) and the others fill the rest, each group as the grid of equal cells
 * whose aspect ratio, kept between minRatio and maxRatio (height / width), gives the largest
 * cells. Bounds come back in the order of the elements.
 */
internal object VideoElementLayoutingUtil {

    fun calculateBounds(options: VideoContainerLayoutOptions, elements: Array<VideoLayoutElement>): List<Bounds> {
        val width = options.containerWidth
        val height = options.containerHeight
        val big = elements.indices.filter { elements[it].big }
        val small = elements.indices.filter { !elements[it].big }
        val result = arrayOfNulls<Bounds>(elements.size)
        if (big.isEmpty() || small.isEmpty()) {
            grid(elements.indices.toList(), 0f, 0f, width, height, options.minRatio, options.maxRatio, options.videoLayoutGap, result)
        } else {
            val bigFirst = when (options.bigPosition) {
                VideoContainerLayoutOptions.EBigPosition.FIRST -> true
                VideoContainerLayoutOptions.EBigPosition.LAST -> false
                VideoContainerLayoutOptions.EBigPosition.FIRST_IF_COLUMN -> !options.isPortrait
                VideoContainerLayoutOptions.EBigPosition.FIRST_IF_ROW -> options.isPortrait
            }
            val gap = options.videoLayoutGap.toFloat()
            if (options.isPortrait) {
                val bigHeight = height * options.bigPercentage
                val smallHeight = height - bigHeight - gap
                val bigY = if (bigFirst) 0f else smallHeight + gap
                val smallY = if (bigFirst) bigHeight + gap else 0f
                grid(big, 0f, bigY, width, bigHeight, options.bigMinRatio, options.bigMaxRatio, options.videoLayoutGap, result)
                grid(small, 0f, smallY, width, smallHeight, options.minRatio, options.maxRatio, options.videoLayoutGap, result)
            } else {
                val bigWidth = width * options.bigPercentage
                val smallWidth = width - bigWidth - gap
                val bigX = if (bigFirst) 0f else smallWidth + gap
                val smallX = if (bigFirst) bigWidth + gap else 0f
                grid(big, bigX, 0f, bigWidth, height, options.bigMinRatio, options.bigMaxRatio, options.videoLayoutGap, result)
                grid(small, smallX, 0f, smallWidth, height, options.minRatio, options.maxRatio, options.videoLayoutGap, result)
            }
        }
        return result.map { it!! }
    }

    private fun grid(
        indices: List<Int>, left: Float, top: Float, width: Float, height: Float,
        minRatio: Float, maxRatio: Float, gap: Int, result: Array<Bounds?>,
    ) {
        val count = indices.size
        if (count == 0) return
        var best: Triple<Int, Float, Float>? = null
        for (columns in 1..count) {
            val rows = ceil(count / columns.toFloat()).toInt()
            val cellWidth = (width - gap * (columns - 1)) / columns
            val cellHeight = (height - gap * (rows - 1)) / rows
            if (cellWidth <= 0f || cellHeight <= 0f) continue
            val ratio = (cellHeight / cellWidth).coerceIn(minRatio, maxRatio)
            val w = min(cellWidth, cellHeight / ratio)
            val h = w * ratio
            if (best == null || w * h > best.second * best.third) best = Triple(columns, w, h)
        }
        val (columns, w, h) = best ?: run {
            indices.forEach { result[it] = Bounds(left, top, 0f, 0f) }
            return
        }
        val rows = ceil(count / columns.toFloat()).toInt()
        val offsetY = top + (height - (rows * h + (rows - 1) * gap)) / 2
        indices.forEachIndexed { n, index ->
            val row = n / columns
            val inRow = if (row == rows - 1) count - row * columns else columns
            val offsetX = left + (width - (inRow * w + (inRow - 1) * gap)) / 2
            result[index] = Bounds(offsetX + (n % columns) * (w + gap), offsetY + row * (h + gap), w, h)
        }
    }
}
