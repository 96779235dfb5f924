/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.dynatrace.agent.exitreason.convertor;

public abstract class b {}
