/*
 * A function object that maps a source to its one-letter code, usable as a joinToString transform.
 */
package com.braladex.android.devicefingerprint.impl

internal object GeneratorSourceFormatter: (GeneratorSource) -> CharSequence {

    override fun invoke(generatorSource: GeneratorSource): CharSequence {
        return generatorSource.code
    }
}
