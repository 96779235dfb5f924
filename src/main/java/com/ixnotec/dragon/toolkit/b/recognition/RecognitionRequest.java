/*
 * Describes one recognition request: a name, optional JSON parameters, an endpoint, a positive
 * priority and an ordered list of payloads added after construction. RecognitionSession reads
 * these through the getters to build and start a network session. It sends getPayloads before the
 * audio source and getExtraPayloads only once the host is ready. Equality and hashing cover all
 * five fields, including the mutable payload list.
 */
package com.ixnotec.dragon.toolkit.b.recognition;

import com.ixnotec.dragon.toolkit.json.JsonValue;
import com.ixnotec.dragon.toolkit.recognition.RecognitionPayload;
import com.ixnotec.dragon.toolkit.util.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import strings.NativeReporter;

public class RecognitionRequest
{
    private String name;
    private JsonValue.JsonObject2 parameters;
    private String endpoint;
    private final ArrayList<RecognitionPayload> payloads;
    private final int priority;
    
    public final String getName() {
        return this.name;
    }
    
    /**
     * Payloads are appended in call order and must not be null. Adding one changes equals and
     * hashCode, so a request should not be changed while it is a key in a hash-based collection.
     */
    public final void addPayload(final RecognitionPayload recognitionPayload) {
        Preconditions.requireNonNull(NativeReporter.get(8578), recognitionPayload);
        this.payloads.add(recognitionPayload);
    }
    
    /**
     * Name and endpoint are required and priority must be at least 1, while parameters are stored
     * without a null check.
     */
    public RecognitionRequest(final String s, final JsonValue.JsonObject2 parameters, final String s2, final int priority) {
        Preconditions.requireNonNull(NativeReporter.get(8574), (Object)s);
        Preconditions.requireNonNull(NativeReporter.get(8575), (Object)s2);
        Preconditions.checkArgument(NativeReporter.get(8576), NativeReporter.get(8577), priority > 0);
        this.name = s;
        this.parameters = parameters;
        this.endpoint = s2;
        this.payloads = new ArrayList<RecognitionPayload>();
        this.priority = priority;
    }
    
    public final JsonValue.JsonObject2 getParameters() {
        return this.parameters;
    }
    
    public final int getPriority() {
        return this.priority;
    }
    
    /**
     * Returns the backing list itself, so callers see later additions and can modify it.
     */
    public final List<RecognitionPayload> getPayloads() {
        return this.payloads;
    }
    
    public final String getEndpoint() {
        return this.endpoint;
    }
    
    /**
     * Returns a fresh empty list here, but subclasses may override it to supply payloads that
     * RecognitionSession sends only after the host reports ready.
     */
    public List<RecognitionPayload> getExtraPayloads() {
        return new ArrayList<RecognitionPayload>(0);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (this.getClass() != o.getClass()) {
            return false;
        }
        final RecognitionRequest recognitionRequest = (RecognitionRequest)o;
        if (this.endpoint == null) {
            if (recognitionRequest.endpoint != null) {
                return false;
            }
        }
        else if (!this.endpoint.equals(recognitionRequest.endpoint)) {
            return false;
        }
        if (this.name == null) {
            if (recognitionRequest.name != null) {
                return false;
            }
        }
        else if (!this.name.equals(recognitionRequest.name)) {
            return false;
        }
        if (this.payloads == null) {
            if (recognitionRequest.payloads != null) {
                return false;
            }
        }
        else if (!this.payloads.equals(recognitionRequest.payloads)) {
            return false;
        }
        if (this.parameters == null) {
            if (recognitionRequest.parameters != null) {
                return false;
            }
        }
        else if (!this.parameters.equals(recognitionRequest.parameters)) {
            return false;
        }
        return this.priority == recognitionRequest.priority;
    }
    
    @Override
    public final int hashCode() {
        // Folds the field hashes with multiplier 31 in the same order as equals. With every field
        // hash 0 and priority 1, the steps give 31, 961, 29791, 923521 and finally 28629152, and
        // larger values wrap on int overflow.
        return (31 * (31 * (31 * (31 * (31 + ((this.endpoint == null) ? 0 : this.endpoint.hashCode())) + ((this.name == null) ? 0 : this.name.hashCode())) + ((this.payloads == null) ? 0 : this.payloads.hashCode())) + ((this.parameters == null) ? 0 : this.parameters.hashCode()))) + this.priority;
    }
}
