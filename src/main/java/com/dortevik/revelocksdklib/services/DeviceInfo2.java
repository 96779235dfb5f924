package com.dortevik.revelocksdklib.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import strings.E;
import com.dortevik.revelocksdklib.utils.DeviceHelper;
import com.dortevik.revelocksdklib.utils.di.Injectable;
import com.dortevik.revelocksdklib.utils.di.Inject;

/**
 * Provides device properties and settings.
 */
@Injectable
public class DeviceInfo2 {
	public final static String installPrefKey = null;
	public final static String hashPrefKey = null;

	public final DeviceHelper fileHasher;
	public final Context context;
	public static String installId;
	public static String apkHash;
	public Future installIdTask;
	public Future apkHashTask;

	static {
		E.a(DeviceInfo2.class, 1459);
	}

	/**
	 * Creates a new instance of the {@link DeviceInfo2} class.
	 * @param context The context
	 * @param fileHasher The file hasher
	 * @param executor Handles loaders
	 */
	@Inject
	public DeviceInfo2(Context context, DeviceHelper fileHasher, TaskExecutor executor) {
		this.context = context;
		this.fileHasher = fileHasher;
		if (executor != null) {
			// Both loaders fill static fields shared by every instance. The getters below never
			// wait for them. With a null executor, neither task is created and both task fields
			// stay null.
			this.installIdTask = executor.submitCallable(createInstallIdLoader(context));
			this.apkHashTask = executor.submitCallable(createApkHashLoader());
		}
	}

	/**
	 * Gets the entity attestation information
	 * @return A array of entity attestation items.
	 */
	public String[] getAppHashes() {
		// Entries are looked up by this application's own package name.
		ApplicationInfo appInfo = context.getApplicationInfo();
		String packageName = appInfo.packageName;
		String[] attestations = fileHasher.getEntriesFor(context, packageName);
		return attestations;
	}

	/**
	 * Gets the package signature hashes
	 * @return A string array as hashes
	 */
	@SuppressLint("PackageManagerGetSignatures")
	public String[] getSignatureHashes() {
		String[] sigHashes;
		try {
			PackageManager manager = context.getPackageManager();
			ApplicationInfo appInfo = context.getApplicationInfo();
			String packageName = appInfo.packageName;
			int flags = PackageManager.GET_SIGNATURES;
			PackageInfo packageInfo = manager.getPackageInfo(packageName, flags);
			// One hash per signature, in the order the package manager returns them. A failed
			// lookup yields an empty array, not null.
			sigHashes = new String[packageInfo.signatures.length];
			int sigIndex = 0;
			for (Signature signature : packageInfo.signatures) {
				byte[] sig = signature.toByteArray();
				String hash = HashUtils.hash(sig);
				sigHashes[sigIndex++] = hash;
			}
		} catch (PackageManager.NameNotFoundException e) {
			sigHashes = new String[0];
		}
		return sigHashes;
	}

	/**
	 * Gets a list of requested permissions.
	 * @return The matching requested permissions
	 */
	public String[] getRequestedPermissions() {
		try {
			ArrayList<String> permissions = new ArrayList<String>();
			PackageManager manager = context.getPackageManager();
			ApplicationInfo appInfo = context.getApplicationInfo();
			String packageName = appInfo.packageName;
			int flags = PackageManager.GET_PERMISSIONS;
			PackageInfo packageInfo = manager.getPackageInfo(packageName, flags);
			String[] requestedPermissions = packageInfo.requestedPermissions;
			// requestedPermissions is null when the manifest declares none, and the result is then
			// empty. Only entries starting with the fixed prefix are kept, in their original
			// order.
			if (requestedPermissions != null) {
				for (String permission : requestedPermissions) {
					String permissionPrefix = E.a(55603);
					if (permission.startsWith(permissionPrefix)) {
						permissions.add(permission);
						ApplicationInfo appInfo2 = context.getApplicationInfo();
						String packageName2 = appInfo2.packageName;
					}
				}
			}
			String[] updatedPermissions = permissions.toArray(new String[0]);
			return updatedPermissions;
		} catch (PackageManager.NameNotFoundException e) {
			String[] emptyPermissions = new String[0];
			return emptyPermissions;
		}
	}

	/**
	 * Gets the application package name
	 * @return The package name
	 */
	public String getPackageName() {
		ApplicationInfo appInfo = context.getApplicationInfo();
		String packageName = appInfo.packageName;
		return packageName;
	}

	/**
	 * Gets the application label
	 * @return The text set in the android:label attribute
	 */
	public String getAppLabel() {
		PackageManager pckgManager = context.getPackageManager();
		ApplicationInfo appInfo = context.getApplicationInfo();
		CharSequence labelSeq = pckgManager.getApplicationLabel(appInfo);
		String label = labelSeq.toString();
		return label;
	}

	/**
	 * Gets the application's installer package
	 * @return The name of the package
	 */
	public String getInstallerPackage() {
		try {
			String pckgName;
			// Below API 30 the installer comes from getInstallerPackageName, and from API 30 on
			// from InstallSourceInfo. A null installer is returned as is. Any exception returns
			// the fixed fallback string instead.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
				PackageManager packageManager = context.getPackageManager();
				ApplicationInfo appInfo = context.getApplicationInfo();
				String packageName = appInfo.packageName;
				pckgName = packageManager.getInstallerPackageName(packageName);
			} else {
				PackageManager packageManager = context.getPackageManager();
				ApplicationInfo appInfo = context.getApplicationInfo();
				String packageName = appInfo.packageName;
				InstallSourceInfo sourceInfo = packageManager.getInstallSourceInfo(packageName);
				pckgName = sourceInfo.getInstallingPackageName();
			}
			return pckgName;
		} catch (Exception e) {
			String defaultErrorPckgName = E.a(55605);
			return defaultErrorPckgName;
		}
	}

	/**
	 * Gets the apk file length
	 * @return The file length
	 */
	public long getApkSize() {
		ApplicationInfo appInfo = context.getApplicationInfo();
		String sourceDir = appInfo.sourceDir;
		File apkFile = new File(sourceDir);
		// File.length() returns 0 instead of throwing when the file is missing or unreadable.
		long apkFileLen = apkFile.length();
		return apkFileLen;
	}

	/**
	 * Gets the hash of the APK file
	 * @return The hash of the APK
	 */
	public String getApkHash() {
		// Returns the hash only if the background loader has already stored it. Otherwise the
		// fixed fallback string is returned, and a pending loader goes on.
		if (apkHash != null) {
			return apkHash;
		}
		String defaultErrorApkHash = E.a(55604);
		return defaultErrorApkHash;
	}

	/**
	 * Gets a previously generated installation identifier.
	 * Falls back to a random identifier when none has been loaded.
	 * @return The installation id
	 */
	public synchronized String getInstallId() {
		if (DeviceInfo2.installId != null) {
			return DeviceInfo2.installId;
		}
		// Before the loader finishes, each call returns a new random UUID that is not persisted,
		// so two early calls can return different ids.
		String UUID1 = UUID.randomUUID().toString();
		return UUID1;
	}

	/**
	 * Gets the first install time of the application
	 * @return The time of installation
	 */
	public long getFirstInstallTime() {
		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo appInfo = context.getApplicationInfo();
			String packageName = appInfo.packageName;
			PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
			long firstInstallTime = packageInfo.firstInstallTime;
			return firstInstallTime;
		} catch (PackageManager.NameNotFoundException e) {
			// 0 marks a failed package lookup.
			long defaultErrorInstallDate = 0;
			return defaultErrorInstallDate;
		}
	}

	/**
	 * Loads the hash of the APK file and persists it
	 * in the shared settings.
	 */
	public final Callable createApkHashLoader() {
		ApkHashLoader result = new ApkHashLoader(this);
		return result;
	}

	/**
	 * Loads the installation identifier and persists it
	 * in the shared settings.
	 */
	public final Callable createInstallIdLoader(Context context) {
		InstallIdLoader result = new InstallIdLoader(this, context);
		return result;
	}

	/**
	 * Gets the language which is a two-letter code representing the
	 * language, as defined by ISO 639.
	 */
	public String getLanguage2() {
		// Reads the default locale at call time. Locale.getLanguage may also return a three-letter
		// code or an empty string.
		Locale locale = Locale.getDefault();
		String language = locale.getLanguage();
		return language;
	}
}
