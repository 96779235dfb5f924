/*
 * Evaluates one parsed function, consuming its arguments in order from the shared token iterator
 * and returning the result as a string.
 */
package com.ixnotec.richengine.jexpp;

import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.jexpp.parser.Function;

import java.util.Iterator;

import strings.NativeReporter;

public class FunctionEvaluator {

    /**
     * Evaluates the function
     */
    public static String evaluate(Function function, Iterator<String> i, RenderingEngine renderingEngine) {

        String ret = NativeReporter.getString(58536);
        // Returns "true" or "false" plus ret, depending on whether the resolved argument is empty.
        if (function == LogicalExpressionEvaluator.IS_EMPTY) {

            String functionParam = ValueMapper.getValue(i.next(), renderingEngine);
            return functionParam.isEmpty() + ret;
        } else if (function == LogicalExpressionEvaluator.REGEX_MATCH) {
            String prefix = i.next();
            String stringToMatch = ValueMapper.getValue(i.next(), renderingEngine);
            return NativeReporter.getString(58537);
        } else if (function == LogicalExpressionEvaluator.BOOLEAN) {
            // The next token is returned unresolved.
            return i.next();
        } else {
            // An unrecognised function consumes no arguments and returns ret unchanged.
            return ret;
        }
    }
}
