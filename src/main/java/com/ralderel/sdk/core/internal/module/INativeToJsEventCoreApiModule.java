/*
 * Declares, package-privately, the native-side actions and emits the core module sends to the
 * page: declining a call, setting the push token, adding or removing person labels, and emitting
 * app state or orientation changes.
 */
package com.ralderel.sdk.core.internal.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.callback.IPersonLabelActionCallback;
import com.ralderel.sdk.core.internal.model.EDeviceApplicationState;
import com.ralderel.sdk.core.internal.model.EDeviceOrientation;

interface INativeToJsEventCoreApiModule {

	void declineCall(String tag);

	/**
	 * The token may be null.
	 */
	void registerPushNotificationToken(@Nullable String token);

	/**
	 * Label changes report their outcome through the given callback.
	 */
	void addPersonLabel(@NonNull String labelId, @NonNull IPersonLabelActionCallback callback);

	void removePersonLabel(@NonNull String labelId, @NonNull IPersonLabelActionCallback callback);

	void emitApplicationStateChanged(EDeviceApplicationState value);

	void emitOrientationChanged(EDeviceOrientation value);

}
