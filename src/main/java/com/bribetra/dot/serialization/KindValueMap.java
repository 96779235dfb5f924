/*
 * Resolves wire numbers to FlagCommand.Kind constants by delegating to Kind.forNumber.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.Internal;

class KindValueMap implements Internal.EnumLiteMap<FlagCommand.Kind> {
	public KindValueMap() {}

	@Override
	public FlagCommand.Kind findValueByNumber(int number) {
		return FlagCommand.Kind.forNumber(number);
	}
}
