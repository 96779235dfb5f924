package com.bribetra.dot.capture2;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * A group of interchangeable module ids: a feature or a module needs one module of the group,
 * and a configuration may hold at most one of them.
 */
public enum ModuleGroup {
    BASE(ModuleId.DETECTION_FAST, ModuleId.DETECTION_BALANCED),
    BACKGROUND_UNIFORMITY(ModuleId.BACKGROUND_UNIFORMITY),
    EYE_GAZE_LIVENESS(ModuleId.EYE_GAZE_LIVENESS),
    EXPRESSION_NEUTRAL(ModuleId.EXPRESSION_NEUTRAL);

    private final Set<ModuleId> moduleIds;

    ModuleGroup(ModuleId... ids) {
        this.moduleIds = Collections.unmodifiableSet(EnumSet.copyOf(Arrays.asList(ids)));
    }

    public Set<ModuleId> getModuleIds() {
        return moduleIds;
    }
}
