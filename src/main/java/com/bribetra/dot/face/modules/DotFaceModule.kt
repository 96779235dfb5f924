package com.bribetra.dot.face.modules

import com.bribetra.dot.capture2.ModuleGroup
import com.bribetra.dot.capture2.ModuleId
import com.bribetra.dot.capture2.Span2

/**
 * Describes a module by id and name, with the module groups it needs and the models it brings.
 */
interface DotFaceModule {
    val id: ModuleId
    val moduleName: String

    val childModules: List<ModuleGroup>

    val requiredModules: List<Span2>
}
