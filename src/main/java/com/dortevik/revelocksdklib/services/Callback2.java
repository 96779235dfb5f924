/*
 * Declares one callback method that takes no arguments and returns nothing.
 */
package com.dortevik.revelocksdklib.services;

public interface Callback2 {

    void run2();
}
