/*
 * This looks up Codes.KindCode constants by wire number, delegating to KindCode.forNumber.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.Internal;

class KindCodeValueMap implements Internal.EnumLiteMap<Codes.KindCode> {
    public KindCodeValueMap() {
    }

    @Override
    public Codes.KindCode findValueByNumber(int number) {
        return Codes.KindCode.forNumber(number);
    }
}
