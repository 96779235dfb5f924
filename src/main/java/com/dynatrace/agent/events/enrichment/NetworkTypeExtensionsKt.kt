/*
 * Maps each NetworkType to a fixed name. The when has no else branch, so adding a NetworkType
 * value fails compilation until a branch is added here.
 */
@file:JvmName("NetworkTypeExtensionsKt")

package com.dynatrace.agent.events.enrichment

import com.dynatrace.agent.common.connectivity.NetworkType
import strings.NativeReporter

internal fun networkTypeName(type: NetworkType): String =
    when (type) {
        NetworkType.WIFI -> NativeReporter.decode(16360)
        NetworkType.CELLULAR -> NativeReporter.decode(16359)
        NetworkType.ETHERNET -> NativeReporter.decode(16358)
        NetworkType.OTHER -> NativeReporter.decode(16357)
        NetworkType.NONE -> NativeReporter.decode(16356)
    }
