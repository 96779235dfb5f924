/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.selvero.twain;

public abstract class TwainBaseAdapter {}
