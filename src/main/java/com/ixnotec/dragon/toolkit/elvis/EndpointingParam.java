/*
 * Immutable endpointing settings: a silence duration, an ignore duration and a reset-channel flag.
 * Instances are made through the nested Builder, which starts from 900, 0 and true and validates
 * the values before building. The getters are package-private, so only code in this package reads
 * the values. equals and hashCode cover all three fields.
 */
package com.ixnotec.dragon.toolkit.elvis;

import com.ixnotec.dragon.toolkit.util.internal.Preconditions;

import strings.NativeReporter;

public class EndpointingParam {

    public static class Builder {
        private int ignoreDuration = 0;
        private boolean resetChannel = true;
        private int silenceDuration = 900;

        /**
         * Both durations must be non-negative, so 0 passes while -1 fails checkArgument before any
         * object is built. Both checks share the same second message argument.
         */
        public EndpointingParam build() {
            boolean silenceValid;
            boolean ignoreValid = true;
            String str = NativeReporter.getString(3023);
            if (this.silenceDuration >= 0) {
                silenceValid = true;
            } else {
                silenceValid = false;
            }
            Preconditions.checkArgument(NativeReporter.getString(3022), str, silenceValid);
            if (this.ignoreDuration < 0) {
                ignoreValid = false;
            }
            Preconditions.checkArgument(NativeReporter.getString(3024), str, ignoreValid);
            return new EndpointingParam(this);
        }

        public Builder setIgnoreDuration(int ignoreDuration) {
            this.ignoreDuration = ignoreDuration;
            return this;
        }

        public Builder setResetChannel(boolean resetChannel) {
            this.resetChannel = resetChannel;
            return this;
        }

        public Builder setSilenceDuration(int silenceDuration) {
            this.silenceDuration = silenceDuration;
            return this;
        }
    }

    /**
     * These match the Builder's field initializers, but the two are separate literals, so changing
     * one does not change the other.
     */
    public static final int DEFAULT_IGNORE_DURATION_MS = 0;
    public static final boolean DEFAULT_RESET_CHANNEL = true;
    public static final int DEFAULT_SILENCE_DURATION_MS = 900;
    private final int ignoreDuration;
    private final boolean resetChannel;
    private final int silenceDuration;

    static {
        NativeReporter.registerClass(EndpointingParam.class, 597);
    }

    /**
     * Copies the builder's values, so a builder can be changed and reused after build without
     * affecting objects it already made.
     */
    private EndpointingParam(Builder builder) {
        this.silenceDuration = builder.silenceDuration;
        this.ignoreDuration = builder.ignoreDuration;
        this.resetChannel = builder.resetChannel;
    }

    final int getIgnoreDuration() {
        return this.ignoreDuration;
    }

    final boolean getResetChannel() {
        return this.resetChannel;
    }

    final int getSilenceDuration() {
        return this.silenceDuration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        EndpointingParam other = (EndpointingParam) obj;
        if (this.ignoreDuration != other.ignoreDuration) {
            return false;
        }
        if (this.resetChannel != other.resetChannel) {
            return false;
        }
        if (this.silenceDuration != other.silenceDuration) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. With the
        // defaults: (0 + 31) * 31 = 961; 961 + 1231 = 2192; 2192 * 31 + 900 = 68852.
        int hashCode = (this.ignoreDuration + 31) * 31;
        if (this.resetChannel) {
            i = 1231;
        } else {
            i = 1237;
        }
        return ((hashCode + i) * 31) + this.silenceDuration;
    }

    @Override
    public final String toString() {
        return new StringBuilder(NativeReporter.getString(54085)).append(this.silenceDuration).append(NativeReporter.getString(54086)).append(this.ignoreDuration).append(NativeReporter.getString(54087)).append(this.resetChannel).append(NativeReporter.getString(54088)).toString();
    }
}
