package com.ixnotec.dragon.toolkit.elvis;

import java.util.List;

import com.ixnotec.dragon.toolkit.util.internal.Preconditions;

import strings.NativeReporter;

/**
 * Parameters for wakeup, created through {@link Builder}.
 */
public class WakeupParam {
	public static final int DEFAULT_COMMAND_END_BAILOUT_MS = 0;
	public static final int DEFAULT_COMMAND_MIN_SPEECH_MS = 0;
	public static final int DEFAULT_COMMAND_START_BAILOUT_MS = 0;
	public static final int DEFAULT_PENALTY = 0;

	static {
		NativeReporter.initClass(WakeupParam.class, 1337);
	}

	public enum WakeupMode {
		WAKEUP_LONG,
		WAKEUP_SHORT,
		WAKEUP_COMMAND,
        WAKEUP_SNAP,
	};

	public static class Builder {
		private List<String> keywords;
		private WakeupMode mode;
		private int penalty;
		private int commandStartBailout;
		private int commandEndBailout;
		private int commandMinSpeech;
		private boolean autoAdapt;
		private boolean choppedMode;

		/**
		 * Create a builder with fields set to their defaults.
		 *
		 * @param keywords  the keywords to use during wakeup.
		 */
		public Builder(final List<String> keywords) {
			// The list is kept by reference and never copied, so later changes by the caller show
			// up in every WakeupParam built from this builder.
			this.keywords = keywords;
			this.mode = WakeupMode.WAKEUP_LONG;
			this.penalty = DEFAULT_PENALTY;
			// These builder defaults differ from the DEFAULT_COMMAND_* constants: start bailout
			// -1, end bailout 900 ms, min speech 200 ms. -1 is the only negative start bailout
			// that build() accepts.
			this.commandStartBailout = -1;
			this.commandEndBailout = 900;
			this.commandMinSpeech = 200;
			this.autoAdapt = false;
			this.choppedMode = false;
		}

		/**
		 * Build the final WakeupParam object.
		 * @return  the built WakeupParam object
		 */
		public WakeupParam build() {
			// Validation happens only here, and the setters accept any value. A null keyword list,
			// a start bailout below -1, or a negative end bailout or min speech is rejected before
			// any object is created. Penalty and mode are not checked.
			Preconditions.requireNonNull(NativeReporter.getString(39831), this.keywords);
			Preconditions.checkArgument(NativeReporter.getString(39832), NativeReporter.getString(39833), commandStartBailout >= -1);
			final String nonNegativeMessage = NativeReporter.getString(39835);
			Preconditions.checkArgument(NativeReporter.getString(39834), nonNegativeMessage, commandEndBailout >= 0);
			Preconditions.checkArgument(NativeReporter.getString(39836), nonNegativeMessage, commandMinSpeech >= 0);
			return new WakeupParam(this);
		}

		/**
		 * Set the auto adaptation enabled.
		 * 
		 * If this method is called, the adaptation will be enabled, otherwise
		 * adaptation will be disabled.
		 * 
		 * @return the builder on which the method is called
		 */
		public Builder setAutoAdapt() {
		    // Nothing on the builder clears this flag again, so a builder that has called this
		    // always builds with autoAdapt true.
		    this.autoAdapt = true;
		    return this;
		}
		
		/**
		 * Set the chopped mode enabled.
		 * 
		 * If this method is called, the chopped mode will be enabled, otherwise
		 * the chopped mode will be disabled.
		 * 
		 * @return the builder on which the method is called
		 */
		public Builder setChoppedMode() {
		    // One-way like setAutoAdapt: nothing on the builder turns chopped mode back off.
		    this.choppedMode = true;
		    return this;
		}

		/**
		 * Set the command end bailout duration.
		 * 
		 * @param durationMs the command end bailout duration, in units of milliseconds, must be a non-negative value.
		 * @return the builder on which the method is called
		 */
		public Builder setCommandEndBailoutDuration(final int durationMs) {
			this.commandEndBailout = durationMs;
			return this;
		}

		/**
		 * Set the command min speech duration.
		 *
		 * @param durationMs the command min speech duration, in units of milliseconds, must be a non-negative value.
		 * @return the builder on which the method is called
		 */
		public Builder setCommandMinSpeechDuration(final int durationMs) {
			this.commandMinSpeech = durationMs;
			return this;
		}

		/**
		 * Set the command start bailout duration.
		 *
		 * @param durationMs the command start bailout duration, in units of milliseconds, must be a non-negative value or -1.
		 * @return the builder on which the method is called
		 */
		public Builder setCommandStartBailoutDuration(final int durationMs) {
		    this.commandStartBailout = durationMs;
		    return this;
		}

		
		/**
		 * Set the mode for wakeup.
		 *
		 * @param mode the wakeup mode.
		 * @return the builder on which the method is called
		 */
		public Builder setMode(final WakeupMode mode) {
			this.mode = mode;
			return this;
		}

		/**
		 * Set the penalty for wakeup.
		 * 
		 * @param penalty the wakeup penalty.
		 * @return the builder on which the method is called
		 */
		public Builder setPenalty(int penalty) {
			this.penalty = penalty;
			return this;
		}
	}
	
	// the list of wakeup words
	private final List<String> keywords;

	private final WakeupMode mode;
	private final int penalty;

	private final int commandStartBailout;
	private final int commandEndBailout;
	private final int commandMinSpeech;

	// enable auto adaptation
	private final boolean autoAdapt;
	// chopped mode
	private final boolean choppedMode;
	
	/**
	 * Values are copied at build time, so setter calls made on the builder afterwards do not
	 * affect objects already built. The keyword list is the exception and stays shared.
	 */
	private WakeupParam(Builder builder) {
		this.keywords = builder.keywords;
		this.mode = builder.mode;
		this.penalty = builder.penalty;
		this.commandStartBailout = builder.commandStartBailout;
		this.commandEndBailout = builder.commandEndBailout;
		this.commandMinSpeech = builder.commandMinSpeech;
		this.autoAdapt = builder.autoAdapt;
		this.choppedMode = builder.choppedMode;
	}

	/**
	 * Get the keywords used during wakeup.
	 * @return  The keyword list
	 */
	final List<String> getKeywords() {
		return keywords;
	}

	/**
	 * Get the mode details for wakeup.
	 * @return  The wakeup mode
	 */
	final WakeupMode getMode() {
		return mode;
	}

	/**
	 * Get the penalty for wakeup.
	 * @return  The penalty
	 */
	final int getPenalty() {
		return this.penalty;
	}

	/**
	 * Get the command start bailout duration.
	 * @return  The command start bailout duration
	 */
	final int getCommandStartBailout() {
		return commandStartBailout;
	}

	/**
	 * Get the command end bailout duration.
	 * @return  The command end bailout duration
	 */
	final int getCommandEndBailout() {
		return commandEndBailout;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final WakeupParam other = (WakeupParam) obj;
		// Equality covers all eight fields, and keyword order matters through List.equals.
		if (commandEndBailout != other.commandEndBailout) {
			return false;
		} else if (commandMinSpeech != other.commandMinSpeech) {
			return false;
		} else if (commandStartBailout != other.commandStartBailout) {
			return false;
		} else if (this.autoAdapt != other.autoAdapt) {
			return false;
		} else if (this.choppedMode != other.choppedMode) {
			return false;
		} else if (this.penalty != other.penalty) {
			return false;
		} else if (this.mode != other.mode) {
			return false;
		} else if (keywords == null) {
			if (other.keywords != null) {
				return false;
			}
		} else if (!keywords.equals(other.keywords)) {
			return false;
		}
		return true;
	}

	/**
	 * Get the command min speech duration.
	 * @return the command min speech duration
	 */
	final int getCommandMinSpeech() {
		return commandMinSpeech;
	}
	
	/**
	 * Get the auto adaption enablement
	 */
	final boolean getAutoAdapt() {
	    return this.autoAdapt;
	}

	/**
	 * Get chopped mode enablement
	 */
	final boolean getChoppedMode() {
	    return this.choppedMode;
	}
	
	/**
	 * Hashes the same eight fields as equals, so equal objects hash equally. 1231 and 1237 are the
	 * values Boolean.hashCode uses.
	 */
	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ commandEndBailout;
		result = prime * result + commandMinSpeech;
		result = prime * result + commandStartBailout;
		result = prime * result + ((autoAdapt) ? 1231 : 1237);
		result = prime * result + ((choppedMode) ? 1409 : 1423);
		result = prime * result + penalty;
		result = prime * result
				+ ((mode == null) ? 0 : mode.hashCode());
		result = prime * result
				+ ((keywords == null) ? 0 : keywords.hashCode());
		return result;
	}

	@Override
	public final String toString() {
		final StringBuilder builder = new StringBuilder();
		// Labels from NativeReporter are interleaved with each field in declaration order. The
		// keyword list prints through its own toString.
		builder.append(NativeReporter.getString(59470)).append(keywords).
				append(NativeReporter.getString(59471)).append(mode).
				append(NativeReporter.getString(59472)).append(penalty).
				append(NativeReporter.getString(59473)).append(commandStartBailout).
				append(NativeReporter.getString(59474)).append(commandEndBailout).
				append(NativeReporter.getString(59475)).append(commandMinSpeech).
				append(NativeReporter.getString(59476)).append(autoAdapt).
			    append(NativeReporter.getString(59477)).append(choppedMode).
				append(NativeReporter.getString(59478));
		return builder.toString();
	}
}
