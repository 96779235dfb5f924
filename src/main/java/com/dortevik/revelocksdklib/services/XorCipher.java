package com.dortevik.revelocksdklib.services;

import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.nio.charset.StandardCharsets;

/**
 * The encoding of the SDK's request and configuration bodies: the UTF-8 bytes XORed with a
 * repeating key. Both directions are the same operation.
 */
@Injectable
public class XorCipher {

    private static final byte[] key = {0x5a, 0x3c, 0x71, 0x0e};

    public byte[] xorEncode(String text) {
        return xor(text.getBytes(StandardCharsets.UTF_8));
    }

    public String xorToString(byte[] data) {
        return new String(xor(data), StandardCharsets.UTF_8);
    }

    private byte[] xor(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return out;
    }
}
