/*
 * Reads a speech synthesis stop response by delegating to a SynthesisResult built from the same
 * text. On parseResult it copies that result's id, errors and final flag into its own fields,
 * while status and validity are forwarded on each call.
 */
package com.ixnotec.translator.synthesis.result;

import com.ixnotec.translator.result.Error;
import com.ixnotec.translator.result.Result;

import strings.NativeReporter;

/**
 * Results of a stop command for speech synthesis.
 */

public class SynthesisStopResult implements Result {

    private final SynthesisResult synthesisResult;

    private Error[] errors;
    private String id;
    private boolean isFinal;

    private SynthesisStopResult(String result) {
        this.synthesisResult = SynthesisResult.getInstance(result);
    }

    public static SynthesisStopResult getInstance(String result) {
        return new SynthesisStopResult(result);
    }

    public Error[] getErrors() {
        return this.errors;
    }

    public String getId() {
        return this.id;
    }

    /** {@inheritDoc}*/
    @Override
    public String getName() {
        return NativeReporter.getString(37738);
    }

    /** {@inheritDoc}*/
    @Override
    public String getStatus() {
        return this.synthesisResult.getStatus();
    }

    public boolean isFinal() {
        return this.isFinal;
    }

    /** {@inheritDoc}*/
    @Override
    public boolean isValid() {
        return this.synthesisResult.isValid();
    }

    /** {@inheritDoc}*/
    @Override
    public Result parseResult() {
        // The wrapped parse's return value is not checked. If that parse stopped midway, the
        // fields it had not reached are copied as null or false, and this object is still
        // returned.
        this.synthesisResult.parseResult();

        this.id = this.synthesisResult.getId();
        this.errors = this.synthesisResult.getErrors();
        this.isFinal = this.synthesisResult.isFinal();

        return this;
    }
}
