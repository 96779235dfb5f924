/*
 * Holds one immutable set of sizing and alignment settings for laying out video tiles in a
 * container, split into a general group, a "big" group and a "small" group, plus a gap and an
 * orientation flag. Instances come only from the nested Builder, because the constructor is
 * private. Callers set the fields they care about on a Builder, keep its defaults for the rest,
 * and call build. To change an existing instance, Builder.from copies every field into a fresh
 * Builder, which can then be adjusted and built again. No step checks the ranges or consistency of
 * the values.
 */
package com.ralderel.sdk.core.internal.call.ui

import strings.NativeReporter

/**
 * The constructor is private, so every instance is made through Builder.build; all properties are
 * read-only vals, so a built instance never changes afterwards.
 */
class VideoContainerLayoutOptions private constructor(
    val maxRatio: Float,
    val minRatio: Float,
    val fixedRatio: Boolean,
    val containerWidth: Float,
    val containerHeight: Float,
    val maxWidth: Int,
    val maxHeight: Int,
    val growShortRows: Boolean,
    val alignItems: EItemAlignment,
    val bigPercentage: Float,
    val bigMaxRatio: Float,
    val bigMinRatio: Float,
    val bigFixedRatio: Boolean,
    val bigPosition: EBigPosition,
    val bigMaxWidth: Int,
    val bigMaxHeight: Int,
    val bigAlignItems: EItemAlignment,
    val smallMaxWidth: Int,
    val smallMaxHeight: Int,
    val smallAlignItems: EItemAlignment,
    val videoLayoutGap: Int,
    val isPortrait: Boolean
) {
    /**
     * Alignment choices for alignItems, bigAlignItems and smallAlignItems; each of the three
     * defaults to CENTER in Builder.
     */
    enum class EItemAlignment {
        CENTER,
        START,
        END
    }

    /**
     * Choice stored in bigPosition, which Builder defaults to FIRST; this class only stores the
     * value and applies no behaviour of its own.
     */
    enum class EBigPosition {
        FIRST, LAST, FIRST_IF_COLUMN, FIRST_IF_ROW
    }

    /**
     * Mutable, chainable collector: each setter stores its argument unchanged and returns the same
     * Builder, so calls can be chained before build.
     */
    class Builder {
        companion object {
            /**
             * Runs once, when the Builder class is first initialized, before any Builder instance
             * exists.
             */
            init {
                NativeReporter.register(Builder::class.java, 1475)
            }
        }

        /**
         * These defaults apply whenever a setter is not called; the big group starts with the same
         * ratio, fixed-ratio and alignment defaults as the general group.
         */
        private var maxRatio: Float = 1.5f
        private var minRatio: Float = 0.5625f
        private var fixedRatio: Boolean = false
        private var containerWidth: Float = 640f
        private var containerHeight: Float = 480f
        /**
         * Int.MAX_VALUE is the largest Int, so no smaller cap applies until a setter lowers it;
         * the big and small width and height limits start the same way.
         */
        private var maxWidth: Int = Int.MAX_VALUE
        private var maxHeight: Int = Int.MAX_VALUE
        private var growShortRows: Boolean = true
        private var alignItems: EItemAlignment = EItemAlignment.CENTER
        private var bigPercentage: Float = 0.8f
        private var bigMaxRatio: Float = 1.5f
        private var bigMinRatio: Float = 0.5625f
        private var bigFixedRatio: Boolean = false
        private var bigPosition: EBigPosition = EBigPosition.FIRST
        private var bigMaxWidth: Int = Int.MAX_VALUE
        private var bigMaxHeight: Int = Int.MAX_VALUE
        private var bigAlignItems: EItemAlignment = EItemAlignment.CENTER

        private var smallMaxWidth: Int = Int.MAX_VALUE
        private var smallMaxHeight: Int = Int.MAX_VALUE
        private var smallAlignItems: EItemAlignment = EItemAlignment.CENTER
        /**
         * The gap starts at 0 and the orientation starts as portrait.
         */
        private var videoLayoutGap: Int = 0
        private var isPortrait: Boolean = true


        /**
         * Ignores this Builder's own values and returns a new Builder loaded with every field of
         * options, so calling from on an already configured builder discards what was set on it;
         * for example, from(a).setMaxRatio(2f).build() gives a copy of a that differs only in
         * maxRatio.
         */
        fun from(options: VideoContainerLayoutOptions): Builder {
            return Builder()
                .setMaxRatio(options.maxRatio)
                .setMinRatio(options.minRatio)
                .setFixedRatio(options.fixedRatio)
                .setContainerWidth(options.containerWidth)
                .setContainerHeight(options.containerHeight)
                .setMaxWidth(options.maxWidth)
                .setMaxHeight(options.maxHeight)
                .setGrowShortRows(options.growShortRows)
                .setAlignItems(options.alignItems)
                .setBigPercentage(options.bigPercentage)
                .setBigMaxRatio(options.bigMaxRatio)
                .setBigMinRatio(options.bigMinRatio)
                .setBigFixedRatio(options.bigFixedRatio)
                .setBigPosition(options.bigPosition)
                .setBigMaxWidth(options.bigMaxWidth)
                .setBigMaxHeight(options.bigMaxHeight)
                .setBigAlignItems(options.bigAlignItems)
                .setSmallMaxWidth(options.smallMaxWidth)
                .setSmallMaxHeight(options.smallMaxHeight)
                .setSmallAlignItems(options.smallAlignItems)
                .seVideoLayoutGap(options.videoLayoutGap)
                .setIsPortrait(options.isPortrait)

        }

        fun setMaxRatio(value: Float): Builder {
            this.maxRatio = value
            return this
        }

        fun setMinRatio(value: Float): Builder {
            this.minRatio = value
            return this
        }

        fun setFixedRatio(value: Boolean): Builder {
            this.fixedRatio = value
            return this
        }

        fun setContainerWidth(value: Float): Builder {
            this.containerWidth = value
            return this
        }

        fun setContainerHeight(value: Float): Builder {
            this.containerHeight = value
            return this
        }

        fun setMaxWidth(value: Int): Builder {
            this.maxWidth = value
            return this
        }

        fun setMaxHeight(value: Int): Builder {
            this.maxHeight = value
            return this
        }

        fun setGrowShortRows(value: Boolean): Builder {
            this.growShortRows = value
            return this
        }

        fun setAlignItems(value: EItemAlignment): Builder {
            this.alignItems = value
            return this
        }

        fun setBigPercentage(value: Float): Builder {
            this.bigPercentage = value
            return this
        }

        fun setBigMaxRatio(value: Float): Builder {
            this.bigMaxRatio = value
            return this
        }

        fun setBigMinRatio(value: Float): Builder {
            this.bigMinRatio = value
            return this
        }

        fun setBigFixedRatio(value: Boolean): Builder {
            this.bigFixedRatio = value
            return this
        }

        fun setBigPosition(value: EBigPosition): Builder {
            this.bigPosition = value
            return this
        }

        fun setBigMaxWidth(value: Int): Builder {
            this.bigMaxWidth = value
            return this
        }

        fun setBigMaxHeight(value: Int): Builder {
            this.bigMaxHeight = value
            return this
        }

        fun setBigAlignItems(value: EItemAlignment): Builder {
            this.bigAlignItems = value
            return this
        }

        fun setSmallMaxWidth(value: Int): Builder {
            this.smallMaxWidth = value
            return this
        }

        fun setSmallMaxHeight(value: Int): Builder {
            this.smallMaxHeight = value
            return this
        }

        fun setSmallAlignItems(value: EItemAlignment): Builder {
            this.smallAlignItems = value
            return this
        }
        /**
         * Callers, including from, must use this exact name to set videoLayoutGap.
         */
        fun seVideoLayoutGap(value: Int): Builder {
            this.videoLayoutGap = value
            return this
        }

        fun setIsPortrait(value: Boolean): Builder {
            this.isPortrait = value
            return this
        }

        /**
         * Each call copies the current field values into a new instance, so the Builder can be
         * changed and built again without affecting options already built.
         */
        fun build(): VideoContainerLayoutOptions {
            return VideoContainerLayoutOptions(
                maxRatio = this.maxRatio,
                minRatio = this.minRatio,
                fixedRatio = this.fixedRatio,
                containerWidth = this.containerWidth,
                containerHeight = this.containerHeight,
                maxWidth = this.maxWidth,
                maxHeight = this.maxHeight,
                growShortRows = this.growShortRows,
                alignItems = this.alignItems,
                bigPercentage = this.bigPercentage,
                bigMaxRatio = this.bigMaxRatio,
                bigMinRatio = this.bigMinRatio,
                bigFixedRatio = this.bigFixedRatio,
                bigPosition = this.bigPosition,
                bigMaxWidth = this.bigMaxWidth,
                bigMaxHeight = this.bigMaxHeight,
                bigAlignItems = this.bigAlignItems,
                smallMaxWidth = this.smallMaxWidth,
                smallMaxHeight = this.smallMaxHeight,
                smallAlignItems = this.smallAlignItems,
                videoLayoutGap = this.videoLayoutGap,
                isPortrait = this.isPortrait
            )
        }
    }

}
