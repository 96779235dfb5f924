package com.ixnotec.translator;

import com.ixnotec.translator.synthesis.result.SynthesisCancelResult;
import com.ixnotec.translator.synthesis.result.SynthesisResult;
import com.ixnotec.translator.synthesis.result.SynthesisStopResult;

/**
 *  Interface to receive callbacks from Nina on a Synthesis request.
 */
interface SynthesisResultListener {
    /**
     * onResult and onError both carry a SynthesisResult. Stop and cancel get their own result
     * types.
     */
    void onResult(SynthesisResult result);
    void onStop(SynthesisStopResult result);
    void onError(SynthesisResult result);
    void onCancel(SynthesisCancelResult result);
}
