package com.ralderel.sdk.core.internal.model

/**
 * The visibility configuration for mobile co-browsing.
 * @param enableMobileCoBrowsingIndicatorButton Enables or disables the mobile co-browsing indicator button.
 * @param enableMobileCoBrowsingFrame Enables or disables the mobile co-browsing frame.
 */
public class MobileCoBrowsingPermissions internal constructor(
	public var enableMobileCoBrowsingIndicatorButton: Boolean,
	public var enableMobileCoBrowsingFrame: Boolean
) {
	/**
	 * True only when both the frame and the indicator button are disabled; enabling either one
	 * makes this false.
	 */
	public fun noVisualsAllowed(): Boolean =
		!enableMobileCoBrowsingFrame && !enableMobileCoBrowsingIndicatorButton
}
