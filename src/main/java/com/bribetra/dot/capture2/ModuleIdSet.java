/*
 * A hash set that starts out holding both detection module identifiers, fast and balanced.
 */
package com.bribetra.dot.capture2;

import java.util.HashSet;

public final class ModuleIdSet extends HashSet<ModuleId> {
    public ModuleIdSet() {
        add(ModuleId.DETECTION_FAST);
        add(ModuleId.DETECTION_BALANCED);
    }
}
