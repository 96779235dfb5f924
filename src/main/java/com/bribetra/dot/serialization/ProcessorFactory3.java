/*
 * This singleton builds a new TemplateCodec on each create call, pairing the given type id with a
 * freshly created encryptor.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.config.EncryptorFactory;

public final class ProcessorFactory3 {

    public static final ProcessorFactory3 INSTANCE = new ProcessorFactory3();

    private ProcessorFactory3() {
    }

    public final FieldCodec create(int typeId) {
        return new TemplateCodec(
                typeId,
                EncryptorFactory.INSTANCE.createEncryptor());
    }
}
