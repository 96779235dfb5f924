package com.bribetra.dot.capture2;

import com.bribetra.dot.face.modules.DotFaceModule;

import java.util.List;

public interface ModuleChecker {
    void check(List<? extends DotFaceModule> modules);
}
