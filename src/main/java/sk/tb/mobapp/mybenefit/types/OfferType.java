/*
 * Three plain offer kinds; reordering the constants changes their ordinal values.
 */
package sk.tb.mobapp.mybenefit.types;

import sk.tb.mobapp.annotations.Since;

@Since("3.11")
public enum OfferType {

	OFFER,
	COUPON,
	GIFT
}
