/*
 * A function object that formats one byte through a decoded format pattern, usable as a
 * joinToString transform over byte arrays.
 */
package com.braladex.android.devicefingerprint.impl

import strings.NativeReporter

internal object HexByteFormatter: (Byte) -> CharSequence {
    
    private fun formatByte(byte: Byte): CharSequence {
        return String.format(NativeReporter.decode(5114), byte)
    }

    override fun invoke(byte: Byte): CharSequence {
        return formatByte(byte)
    }
}
