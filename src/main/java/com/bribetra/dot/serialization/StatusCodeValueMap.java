/*
 * This looks up Codes.StatusCode constants by wire number, delegating to StatusCode.forNumber.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.Internal;

class StatusCodeValueMap implements Internal.EnumLiteMap<Codes.StatusCode> {
    public StatusCodeValueMap() {
    }

    @Override
    public Codes.StatusCode findValueByNumber(int number) {
        return Codes.StatusCode.forNumber(number);
    }
}
