/*
 * Returns the given path, or, when it is null, a default entry path chosen by whether the API type
 * is VISITOR.
 */
package com.ralderel.sdk.core.internal.networking

import com.ralderel.sdk.core.internal.IRalderelCoreApiDelegate
import kotlin.jvm.JvmStatic
import strings.NativeReporter

class RequestHelper {
	companion object {
		@JvmStatic
		fun getEntryPath(
			type: IRalderelCoreApiDelegate.RalderelApiType,
			path: String?,
		): String {
			return path ?: if (type == IRalderelCoreApiDelegate.RalderelApiType.VISITOR) NativeReporter.a(16782) else NativeReporter.a(16783)
		}
	}
}
