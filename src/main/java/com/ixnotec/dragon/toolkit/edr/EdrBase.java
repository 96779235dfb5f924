package com.ixnotec.dragon.toolkit.edr;

import com.ixnotec.dragon.toolkit.audio.AudioSink;

/**
 * Base class for recognizers that consume audio.
 */
public abstract class EdrBase implements AudioSink {

    /**
     * Callback to receive an asynchronous result.
     */
    public interface ResultListener {
        /**
         * Called once per delivered result; errors also arrive here, wrapped as an EdrResult.
         */
        void onResult(EdrResult result);
    }
}
