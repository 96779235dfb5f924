/*
 * Declares a single boolean check that implementers answer when asked.
 */
package com.dortevik.revelocksdklib.services;

public interface Checkable {

    boolean check();
}
