/*
 * Resolves wire numbers to FlagCommand.Variant constants by delegating to Variant.forNumber.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.Internal;

class VariantValueMap implements Internal.EnumLiteMap<FlagCommand.Variant> {
	public VariantValueMap() {}

	@Override
	public FlagCommand.Variant findValueByNumber(int number) {
		return FlagCommand.Variant.forNumber(number);
	}
}
