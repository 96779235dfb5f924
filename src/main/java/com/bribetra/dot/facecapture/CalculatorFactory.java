/*
 * A single shared factory whose createCalculator returns a new CenterPositionCalculator on every
 * call.
 */
package com.bribetra.dot.facecapture;

public final class CalculatorFactory {
	public static final CalculatorFactory INSTANCE = new CalculatorFactory();

	private CalculatorFactory() {}

	public final DetectionPositioner createCalculator() {
		return new CenterPositionCalculator();
	}
}
