/*
 * Holds the look and the label texts of a co-browsing indicator: DeviceColorStub colors, integer
 * sizes and margins, an initial MobileIndicatorPosition and five strings. Every property is a
 * mutable @JvmField var, so Java callers read and write them as plain fields. The data class
 * generates equals, hashCode and copy over all nineteen constructor properties. Each string
 * default calls NativeReporter.getString with a numeric id, and that call runs on each
 * construction that leaves the argument out. toString builds its text the same way, and the
 * companion registers the class with NativeReporter.
 */
package com.ralderel.sdk.core.internal.model

import strings.NativeReporter

/**
 * Mobile Co-Browsing Indicator Configuration.
 */
data class MobileCoBrowsingIndicatorConfiguration(
    @JvmField var mobileCoBrowsingIndicatorButtonBackgroundColor: DeviceColorStub = DeviceColorStub(0, 204, 102, 1f),
    @JvmField var mobileCoBrowsingIndicatorButtonBorderColor: DeviceColorStub = DeviceColorStub(0, 204, 102, 1f),
    @JvmField var mobileCoBrowsingIndicatorButtonIconColor: DeviceColorStub = DeviceColorStub(54, 54, 77, 1f),
    @JvmField var mobileCoBrowsingFrameColor: DeviceColorStub = DeviceColorStub(0, 204, 102, 1f),
    @JvmField var mobileCoBrowsingPopUpMenuBackgroundColor: DeviceColorStub = DeviceColorStub(255, 255, 255, 1f),
    @JvmField var mobileCoBrowsingIndicatorButtonShadowColor: DeviceColorStub = DeviceColorStub(0, 204, 102, 1f),
    @JvmField var mobileCoBrowsingShadowSize: Int = 2,
    @JvmField var mobileCoBrowsingFrameWidth: Int = 10,
    @JvmField var mobileCoBrowsingIndicatorButtonInitialPosition: MobileIndicatorPosition = MobileIndicatorPosition.TOP_RIGHT,
    @JvmField var mobileCoBrowsingIndicatorButtonInitialVerticalMargin: Int = 300,
    @JvmField var mobileCoBrowsingIndicatorButtonInitialHorizontalMargin: Int = 0,
    @JvmField var actionStop: String = NativeReporter.getString(18244),
    @JvmField var actionConfirm: String = NativeReporter.getString(18245),
    @JvmField var actionCancel: String = NativeReporter.getString(18246),
    @JvmField var actionReturn: String = NativeReporter.getString(18247),
    @JvmField var dialogTitle: String = NativeReporter.getString(18248),
    @JvmField var mobileCoBrowsingPopUpMenuTextColor: DeviceColorStub = DeviceColorStub(0, 0, 0, 1f),
    @JvmField var mobileCoBrowsingFrameShadowSize: Int = 0,
    @JvmField var mobileCoBrowsingFrameShadowColor: DeviceColorStub = DeviceColorStub(0, 0, 0, 1f),
) {
    // Replaces the data class's generated toString, so the text's layout comes entirely from the
    // NativeReporter strings it fetches.
    override fun toString(): String {
        // Each property is read into a local once, in declaration order, and only the locals are
        // used to build the result.
        val mobileCoBrowsingIndicatorButtonBackgroundColor = this.mobileCoBrowsingIndicatorButtonBackgroundColor
        val mobileCoBrowsingIndicatorButtonBorderColor = this.mobileCoBrowsingIndicatorButtonBorderColor
        val mobileCoBrowsingIndicatorButtonIconColor = this.mobileCoBrowsingIndicatorButtonIconColor
        val mobileCoBrowsingFrameColor = this.mobileCoBrowsingFrameColor
        val mobileCoBrowsingPopUpMenuBackgroundColor = this.mobileCoBrowsingPopUpMenuBackgroundColor
        val mobileCoBrowsingIndicatorButtonShadowColor = this.mobileCoBrowsingIndicatorButtonShadowColor
        val mobileCoBrowsingShadowSize = this.mobileCoBrowsingShadowSize
        val mobileCoBrowsingFrameWidth = this.mobileCoBrowsingFrameWidth
        val mobileCoBrowsingIndicatorButtonInitialPosition = this.mobileCoBrowsingIndicatorButtonInitialPosition
        val mobileCoBrowsingIndicatorButtonInitialVerticalMargin =
            this.mobileCoBrowsingIndicatorButtonInitialVerticalMargin
        val mobileCoBrowsingIndicatorButtonInitialHorizontalMargin =
            this.mobileCoBrowsingIndicatorButtonInitialHorizontalMargin
        val actionStop = this.actionStop
        val actionConfirm = this.actionConfirm
        val actionCancel = this.actionCancel
        val actionReturn = this.actionReturn
        val dialogTitle = this.dialogTitle
        val mobileCoBrowsingPopUpMenuTextColor = this.mobileCoBrowsingPopUpMenuTextColor
        val mobileCoBrowsingFrameShadowSize = this.mobileCoBrowsingFrameShadowSize
        val mobileCoBrowsingFrameShadowColor = this.mobileCoBrowsingFrameShadowColor
        // The result alternates fetched pieces and values: 18263, then the button background
        // color, then 18264 and the border color, and so on through 18281 and the frame shadow
        // color, closed by 18282. Ids 18263 to 18282 give twenty fetches around nineteen values.
        // Each value is turned into text by string concatenation, so Ints appear in decimal and
        // the position and colors use their own toString. All properties are non-null types, so no
        // "null" text appears for them.
        return NativeReporter.getString(18263) + mobileCoBrowsingIndicatorButtonBackgroundColor + NativeReporter.getString(
            18264) + mobileCoBrowsingIndicatorButtonBorderColor + NativeReporter.getString(
            18265) + mobileCoBrowsingIndicatorButtonIconColor + NativeReporter.getString(
            18266) + mobileCoBrowsingFrameColor + NativeReporter.getString(
            18267) + mobileCoBrowsingPopUpMenuBackgroundColor + NativeReporter.getString(
            18268) + mobileCoBrowsingIndicatorButtonShadowColor + NativeReporter.getString(
            18269) + mobileCoBrowsingShadowSize + NativeReporter.getString(
            18270) + mobileCoBrowsingFrameWidth + NativeReporter.getString(
            18271) + mobileCoBrowsingIndicatorButtonInitialPosition + NativeReporter.getString(
            18272) + mobileCoBrowsingIndicatorButtonInitialVerticalMargin + NativeReporter.getString(
            18273) + mobileCoBrowsingIndicatorButtonInitialHorizontalMargin + NativeReporter.getString(
            18274) + actionStop + NativeReporter.getString(18275) + actionConfirm + NativeReporter.getString(18276) + actionCancel + NativeReporter.getString(
            18277) + actionReturn + NativeReporter.getString(18278) + dialogTitle + NativeReporter.getString(
            18279) + mobileCoBrowsingPopUpMenuTextColor + NativeReporter.getString(
            18280) + mobileCoBrowsingFrameShadowSize + NativeReporter.getString(18281) + mobileCoBrowsingFrameShadowColor + NativeReporter.getString(
            18282)
    }

    companion object {
        init {
            // Registers this class under id 1203. Because it sits in the companion's init block,
            // it runs during the outer class's static initialization, before the first instance is
            // constructed.
            NativeReporter.register(MobileCoBrowsingIndicatorConfiguration::class.java, 1203)
        }
    }
}
