/*
 * Holds the mobile indicator's size, placement and color settings in one mutable data class where
 * every property has a default, so callers can build it with no arguments and override only what
 * they need.
 */
package com.ralderel.sdk.core.internal.model

import strings.E

/**
 * As a data class it gets value-based equals, hashCode and copy; shadow and badge colors default
 * to DeviceColorStub.INVALID, and both initial margins start at zero from BOTTOM_RIGHT.
 */
data class MobileIndicatorConfigurationStub(
	var shadowColor: DeviceColorStub = DeviceColorStub.INVALID,
	var indicatorSize: Int = 96,
	var pipSize: Int = 200,
	var videoMinimizedBorderRadius: Int = 4,
	var shadowSize: Int = 4,
	var initialPosition: MobileIndicatorPosition = MobileIndicatorPosition.BOTTOM_RIGHT,
	var initialHorizontalMargin: Int = 0,
	var initialVerticalMargin: Int = 0,
	var badgeForeground: DeviceColorStub = DeviceColorStub.INVALID,
	var badgeBackground: DeviceColorStub = DeviceColorStub.INVALID,
	var dropZoneTextColor: DeviceColorStub = DeviceColorStub(19, 68, 189, 1.0f),
	var dropZoneBackgroundColor: DeviceColorStub = DeviceColorStub(255, 255, 255, 1.0f),
	var dropZoneText: String = E.a(31429),
	var dropZoneHoverBackgroundColor: DeviceColorStub = DeviceColorStub(246, 0, 0, 1.0f),
	var dropZoneHoverTextColor: DeviceColorStub = DeviceColorStub(255, 255, 255, 1.0f),
	var modalViewPullDownIndicatorColor: DeviceColorStub = DeviceColorStub(255, 255, 255, 1.0f)
)
