/*
 * Compares two expression operands after resolving each through ValueMapper and trimming it.
 * Equality operators compare the text exactly, while ordering operators parse both sides as int.
 * Every failing case gives false.
 */
package com.ixnotec.richengine.jexpp;

import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.jexpp.parser.Operator;

import strings.NativeReporter;

public class ValueComparator {

    /**
     * Compare the string digits based on operator.
     */
    private static boolean compareStringNumbers(String currentValue, String operand, Operator operator){

        boolean result = false;
        try {
            // Parsing accepts only whole numbers in int range, so "3.5" or "3000000000" throws and
            // the result stays false.
            int operandInt = Integer.parseInt(currentValue);
            int operandAux = Integer.parseInt(operand);
            // Comparison is numeric, so "10" > "9" is true, though it would be false as text.
            if (operator == LogicalExpressionEvaluator.GT) {
                result = operandInt > operandAux;
            } else if (operator == LogicalExpressionEvaluator.GTE) {
                result = operandInt >= operandAux;
            } else if (operator == LogicalExpressionEvaluator.LT) {
                result = operandInt < operandAux;
            } else if (operator == LogicalExpressionEvaluator.LTE) {
                result = operandInt <= operandAux;
            }
        } catch (NumberFormatException nfe) {
            // Non-numeric values leave the result false
        }
        return result;
    }

    public static boolean evaluateExpression(Operator operator, String left,
                                             String right, RenderingEngine renderingEngine) {

        String defaultValue = ValueMapper.getValue(left, renderingEngine).trim();
        // Only the right operand gets the NativeReporter 2428-to-2429 replacement. It happens
        // after trimming.
        String operand = ValueMapper.getValue(right, renderingEngine).trim().replace(NativeReporter.getString(2428), NativeReporter.getString(2429));
        if (operator == LogicalExpressionEvaluator.EQUAL) {
            // Exact text match: "5.0" does not equal "5", while " 5" equals "5" after trimming.
            return defaultValue.equals(operand);
        } else if (operator == LogicalExpressionEvaluator.NEQUAL) {
            return !defaultValue.equals(operand);
        } else if (operator == LogicalExpressionEvaluator.GT
            || operator ==LogicalExpressionEvaluator.GTE
            || operator == LogicalExpressionEvaluator.LT
            || operator == LogicalExpressionEvaluator.LTE ){
            return compareStringNumbers(defaultValue, operand, operator);
        } else {
            // Any other operator makes the expression false.
            return false;
        }
    }
}
