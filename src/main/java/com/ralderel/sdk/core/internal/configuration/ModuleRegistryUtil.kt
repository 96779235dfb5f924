/*
 * Adds a module to the set after removing any module of the same concrete class, so the newest
 * instance replaces an earlier one.
 */
package com.ralderel.sdk.core.internal.configuration

import com.ralderel.sdk.core.RalderelModule

import java.util.HashSet

import kotlin.jvm.JvmStatic

/**
 * @suppress
 * */
internal object ModuleRegistryUtil {
    @JvmStatic
    fun addModule(modules: HashSet<RalderelModule>, module: RalderelModule) {
        val moduleName = module.javaClass.name
        modules.removeIf { it.javaClass.name == moduleName }
        modules.add(module)
    }
}
