package com.bribetra.dot.face.modules

import com.bribetra.dot.capture2.ModuleId

/**
 * Describes a module by id and name, with nested child modules.
 */
interface DotFaceModule {
    val id: ModuleId
    val moduleName: String

    val childModules: List<DotFaceModule>

    val requiredModules: List<ModuleId>
}
