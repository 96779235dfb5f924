package com.ixnotec.dragon.toolkit.elvis;

/** Filled by NativeElvisImpl.elvisGetParamsFromBinFile with the language and sample rate that a bin file was built for. */
class BinFileParametersJni {
    String _languageCode;
    int _sampleRate;
}
