package com.dortevik.revelocksdklib.services;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Method;
import java.util.List;

import strings.E;
import com.dortevik.revelocksdklib.utils.di.Injectable;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.syswrap.SettingsWrapper;

/**
 * Provides hardware properties and settings.
 */
@Injectable
public class HardwareInfo {
	/**
	 * Used as property names, queried in this order. The first non-empty value wins.
	 */
	public static final String[] invalidSerials = {
		E.a(54942), E.a(54943),
		E.a(54940), E.a(54941),
	};

	public String cachedDeviceId;
	public final Context context;
	public final SettingsWrapper systemProps;

	public static boolean isNullOrEmpty(String value) {
		return value == null || value.isEmpty();
	}

	/**
	 * Creates a new instance of the {@link HardwareInfo} class.
	 * @param context The application context
	 * @param systemProps The settings
	 */
	@Inject
	public HardwareInfo(Context context, SettingsWrapper systemProps) {
		this.context = context;
		this.systemProps = systemProps;
	}

	/**
	 * Gets the device id from the secure settings.
	 * @return The device id
	 */
	@SuppressLint("HardwareIds")
	public String getDeviceId() {
		// Cached per instance after the first read. Without synchronization, concurrent first
		// calls may each query the setting.
		if (this.cachedDeviceId != null) {
			return this.cachedDeviceId;
		}
		ContentResolver resolver = context.getContentResolver();
		String settingName = E.a(54948);
		String deviceId = systemProps.getSecureString(resolver, settingName);
		String pattern = E.a(54949);
		String replacement = E.a(54950);
		// replaceAll treats the pattern as a regular expression, and $ in the replacement refers
		// to groups.
		deviceId = deviceId.replaceAll(pattern, replacement);
		this.cachedDeviceId = deviceId;
		return deviceId;
	}

	/**
	 * Gets the serial number of the device.
	 * @return The serial number
	 */
	@SuppressLint("HardwareIds")
	public String getSerialNumber() {
		String serialNumber = null;
		try {
			Class<?> systemPropertiesClass = Class.forName(E.a(54945));
			Method getPropertyMethod = systemPropertiesClass.getMethod(E.a(54946), String.class);
			String candidate = null;
			for (String value : invalidSerials) {
				// For a static method, the receiver passed to invoke is ignored.
				candidate = (String)getPropertyMethod.invoke(systemPropertiesClass, value);
				if (!isNullOrEmpty(candidate)) {
					break;
				}
			}
			if (isNullOrEmpty(candidate)) {
				// Build.SERIAL is used only when every property is empty.
				candidate = Build.SERIAL;
			}
			// An empty value or one equal to the fixed reject string gives null. Any reflection
			// failure also gives null.
			if (!isNullOrEmpty(candidate) && !E.a(54947).equals(candidate)) {
				serialNumber = candidate;
			}
		} catch (Exception e) {
			// return null on failure
		}
		return serialNumber;
	}

	/**
	 * Gets the enabled InputMethod Ids
	 * @return The ids
	 */
	public String[] getEnabledInputMethodIds() {
		String serviceId = E.a(54944);
		Context appContext = context.getApplicationContext();
		InputMethodManager inputMethodManager = (InputMethodManager) appContext.getSystemService(serviceId);
		List<InputMethodInfo> inputInfos = inputMethodManager.getEnabledInputMethodList();
		// Keeps the manager's list order. An empty list gives an empty array.
		String[] ids = new String[inputInfos.size()];
		for (int i = 0; i < inputInfos.size(); i++) {
			InputMethodInfo methodInfo = inputInfos.get(i);
			String id = methodInfo.getId();
			ids[i] = id;
		}
		return ids;
	}
}
