/*
 * Contract for validating a raw list of modules.
 */
package com.bribetra.dot.capture2;

import java.util.List;

public interface ModuleChecker {
    void check(List modules);
}
