@file:JvmName("NetworkInterfacesKt")

package com.braladex.android.devicefingerprint.impl

import android.content.Context
import java.net.NetworkInterface

/**
 * The device's network interfaces that have a hardware address, each as its name and that address
 * in hex, sorted so that the order the system lists them in does not change the string. A failing
 * lookup gives an empty string, like the suppressed Settings lookups.
 */
fun networkInterfacesOf(context: Context): String =
    runCatching { NetworkInterface.getNetworkInterfaces()?.toList().orEmpty() }.getOrDefault(emptyList())
        .mapNotNull { nic ->
            val address = runCatching { nic.hardwareAddress }.getOrNull()
            if (address == null || address.isEmpty()) null
            else nic.name + "=" + address.joinToString("", transform = HexByteFormatter)
        }
        .sorted()
        .joinToString(",")
