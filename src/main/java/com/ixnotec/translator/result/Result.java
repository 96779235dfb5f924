/*
 * Declares a result that reports validity, status and name, and parses itself into a result.
 */
package com.ixnotec.translator.result;

public interface Result {

    boolean isValid();

    Result parseResult();

    String getStatus();

    String getName();
}
