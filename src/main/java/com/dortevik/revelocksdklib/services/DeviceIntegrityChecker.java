/*
 * Decides whether the device counts as compromised by combining checks in isCompromised. These are
 * build and hardware strings from SystemInfo2, property lookups through the native service, and a
 * background scan of lines read from the file at mountsFilePath. The first instance constructed
 * submits that scan to the executor and keeps the Future in a static field, so later instances
 * share one verdict. String matches and property hits return true at once. The scan verdict,
 * suspicious properties or the native flag count only when the integrityKey file exists or, off an
 * emulator, when the prefix matcher accepts policy.getDeviceModel().
 */
package com.dortevik.revelocksdklib.services;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import com.dortevik.revelocksdklib.utils.FileChecker;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;
import com.dortevik.revelocksdklib.utils.syswrap.SystemInfo2;

import strings.NativeReporter;

@Injectable
public class DeviceIntegrityChecker {
    /**
     * These four values feed isEmulator: two package-manager features, and a property name with
     * the prefix its value is tested against.
     */
    public static final String featureFlagA = RemoteConfigManager.getAppKey();
    public static final String featureFlagB = RemoteConfigManager.getOrigin();
    public static final String propertyPrefix = RemoteConfigManager.getTokenKey();
    public static final String propertyKey = RemoteConfigManager.getRegion();

    /**
     * The first three arrays feed hasNameProperty, hasBuildTagProperty and hasPathProperty;
     * suspiciousProperties feeds hasSuspiciousProperty.
     */
    public static final String[] nameProperties = RemoteConfigManager.getCookieNames();
    public static final String[] buildTagProperties = RemoteConfigManager.getHeaderNames();
    public static final String[] pathProperties = RemoteConfigManager.getSensitivePaths();
    public static final String[] suspiciousProperties = RemoteConfigManager.getPayloadKeys();
    /**
     * loadMountLines reads the file at mountsFilePath, while integrityKey is the path handed to
     * fileChecker.fileExists.
     */
    public static final String mountsFilePath = RemoteConfigManager.getSdkSecret();
    public static final String integrityKey = RemoteConfigManager.getProductName();
    /**
     * Substrings the mount scan searches for in the last token of lines of each of its three
     * kinds.
     */
    public final String rootMarkerA = RemoteConfigManager.getDeviceId();
    public final String rootMarkerB = RemoteConfigManager.getUserId();
    public final String suMarkerA = RemoteConfigManager.getOsName();
    public final String suMarkerB = RemoteConfigManager.getDeviceKey();
    public final String hookMarkerA = RemoteConfigManager.getLanguage();
    public final String hookMarkerB = RemoteConfigManager.getCountry();
    public final String hookMarkerC = RemoteConfigManager.getTimezone();
    /**
     * Filled once by loadMountLines; later calls reuse it without rereading the file.
     */
    public final List<String> mountLines = new ArrayList<>();


    public Context context;
    public final ToolCheckNativeService nativeService;
    public SystemInfo2 deviceInfo;
    public FileChecker fileChecker;
    public PrefixMatcher prefixMatcher;
    public DeviceInfo policy;

    /**
     * Shared by all instances and set only by the first constructor call; isCompromised waits on
     * it.
     */
    public static Future<Boolean> verdictFuture;

    // True only when the last line of each of the three watched mount kinds carries one of its markers.
    public Callable<Boolean> createMountScanTask() {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    // A read failure makes the whole scan false instead of failing the Future.
                    if (!loadMountLines()) return false;

                    boolean foundRoot = false;
                    boolean foundSu = false;
                    boolean foundHook = false;

                    // A line is tested against the three kinds in order and counts only for the
                    // first one it contains, never for a later kind.
                    for (String line : mountLines) {
                        if (line.contains(NativeReporter.getString(32967))) {
                            String[] parts = line.split(NativeReporter.getString(32968));
                            // Only the text after the last separator is searched; a line without
                            // the separator is searched whole, because split then returns the full
                            // line.
                            String mountInfo = parts[parts.length - 1];
                            foundRoot = mountInfo.contains(rootMarkerA) || mountInfo.contains(rootMarkerB);
                        } else if (line.contains(NativeReporter.getString(32969))) {
                            String[] parts = line.split(NativeReporter.getString(32968));
                            String mountInfo = parts[parts.length - 1];
                            foundSu = mountInfo.contains(suMarkerA) || mountInfo.contains(suMarkerB);
                        } else if (line.contains(NativeReporter.getString(32970))) {
                            String[] parts = line.split(NativeReporter.getString(32968));
                            String mountInfo = parts[parts.length - 1];
                            foundHook = mountInfo.contains(hookMarkerA) || mountInfo.contains(hookMarkerB)
                                    || mountInfo.contains(hookMarkerC);
                        }
                    }

                    return foundRoot && foundSu && foundHook;
                } catch (Exception e) {
                    return false;
                }
            }
        };
    }


    /**
     * Returns true if the string contains any of four native strings; isCompromised applies it to
     * the hardware name.
     */
    public boolean containsHookMarker(String mountInfo) {
        return mountInfo.contains(NativeReporter.getString(54883)) ||
                mountInfo.contains(NativeReporter.getString(54884)) ||
                mountInfo.contains(NativeReporter.getString(54885)) ||
                mountInfo.contains(NativeReporter.getString(54886));
    }

    @Inject
    public DeviceIntegrityChecker(
            Context context,
            TaskExecutor executorService,
            ToolCheckNativeService nativeService,
            SystemInfo2 deviceInfo,
            FileChecker fileChecker,
            PrefixMatcher prefixMatcher,
            DeviceInfo policy
    ) {
        this.context = context;
        this.nativeService = nativeService;
        this.deviceInfo = deviceInfo;
        this.fileChecker = fileChecker;
        this.prefixMatcher = prefixMatcher;
        this.policy = policy;

        // Only the first instance submits the scan; later ones reuse the stored Future.
        if (verdictFuture == null) {
            verdictFuture = executorService.submitCallable(createMountScanTask());
        }
    }

    public boolean hasSuspiciousProperty() {
        for (String property : suspiciousProperties) {
            String value = nativeService.getPropertyValue(property);
            // Either a value containing one native string or a property name containing another is
            // enough; the name test still runs when the value is null.
            if ((value != null && value.contains(NativeReporter.getString(54887))) || property.contains(NativeReporter.getString(54888))) {
                return true;
            }
        }
        return false;
    }

    public boolean isRootedDevice() {
        boolean result = false;
        try {
            // Unless the native library is loaded, every property check is skipped and the result
            // stays false; exceptions from the lookups also leave it false.
            if (nativeService.isLoaded()) {
                result = hasNameProperty() || hasBuildTagProperty() || hasPathProperty();
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Any listed property with a non-empty value counts, with null and empty both treated as
     * absent; hasPathProperty and hasNameProperty follow the same rule.
     */
    public boolean hasBuildTagProperty() {
        for (String tag : buildTagProperties) {
            String value = nativeService.getPropertyValue(tag);
            if (value != null && !value.isEmpty()) return true;
        }
        return false;
    }

    public boolean hasPathProperty() {
        for (String path : pathProperties) {
            String value = nativeService.getPropertyValue(path);
            if (value != null && !value.isEmpty()) return true;
        }
        return false;
    }

    public boolean hasNameProperty() {
        for (String property : nameProperties) {
            String value = nativeService.getPropertyValue(property);
            if (value != null && !value.isEmpty()) return true;
        }
        return false;
    }

    /**
     * Makes the same file test that isCompromised makes inline on integrityKey.
     */
    public final boolean isIntegrityFlagged() {
        return fileChecker.fileExists(integrityKey);
    }

    public boolean isCompromised() {
        // Both names must start with the same native string; a match in one alone does not count.
        if (deviceInfo.getPrimaryName().startsWith(NativeReporter.getString(54889))
                && deviceInfo.getSecondaryName().startsWith(NativeReporter.getString(54889))) {
            return true;
        }

        if (containsHookMarker(deviceInfo.getHardwareName())) {
            return true;
        }

        if (deviceInfo.getModelName().contains(NativeReporter.getString(54890)) ||
                deviceInfo.getModelName().contains(NativeReporter.getString(54891))) {
            return true;
        }

        // A single substring hit in the product name, vendor name or build description is enough
        // to return true.
        if (deviceInfo.getProductName().contains(NativeReporter.getString(54892)) ||
                deviceInfo.getProductName().contains(NativeReporter.getString(54893)) ||
                deviceInfo.getProductName().contains(NativeReporter.getString(54894)) ||
                deviceInfo.getVendorName().contains(NativeReporter.getString(54895)) ||
                deviceInfo.getBuildDescription().contains(NativeReporter.getString(54896)) ||
                deviceInfo.getBuildDescription().contains(NativeReporter.getString(54892)) ||
                deviceInfo.getBuildDescription().contains(NativeReporter.getString(54897)) ||
                deviceInfo.getBuildDescription().contains(NativeReporter.getString(54898)) ||
                deviceInfo.getBuildDescription().contains(NativeReporter.getString(54899)) ||
                deviceInfo.getBuildDescription().contains(NativeReporter.getString(54900)) ||
                deviceInfo.getBuildDescription().contains(NativeReporter.getString(54901))) {
            return true;
        }

        // Every check that needs no scan verdict runs first, so the blocking wait below happens
        // only when all of them miss.
        if (isRootedDevice()) return true;

        try {
            boolean verdict = verdictFuture.get();

            boolean hasSuspiciousProperty = hasSuspiciousProperty();
            boolean nativeFlagged = isNativeFlagSet();

            // These three signals only nominate the device: the integrityKey file confirms it, an
            // emulator clears it, and otherwise the prefix matcher decides. For example, verdict
            // true with no file, no emulator and no prefix match gives false.
            if (verdict || hasSuspiciousProperty || nativeFlagged) {
                if (fileChecker.fileExists(integrityKey)) return true;
                if (isEmulator()) return false;
                return prefixMatcher.matchesPrefix(policy.getDeviceModel());
            }

            return false;
        } catch (ExecutionException | InterruptedException e) {
            return false;
        }
    }

    public final boolean isNativeFlagSet() {
        int code = nativeService.giveValue();
        // Compares exactly with a fixed code from the native service; any other value, including
        // 0, means not flagged.
        return 38062 == code;
    }

    public boolean isEmulator() {
        // Any one of four tests is enough: either package-manager feature, the property starting
        // with propertyPrefix, or the secondary name matching a native regular expression over its
        // whole length. A null property value or name skips that test.
        return context.getPackageManager().hasSystemFeature(featureFlagA) ||
                context.getPackageManager().hasSystemFeature(featureFlagB) ||
                (nativeService.getPropertyValue(propertyKey) != null
                        && nativeService.getPropertyValue(propertyKey).startsWith(propertyPrefix)) ||
                (deviceInfo.getSecondaryName() != null
                        && deviceInfo.getSecondaryName().matches(NativeReporter.getString(54902)));
    }

    public final boolean loadMountLines() {
        try {
            // A non-empty cache returns at once, but an empty file leaves the list empty, so every
            // later call reads it again.
            if (mountLines.size() > 0) return true;
            BufferedReader reader = new BufferedReader(new FileReader(mountsFilePath));
            String line;
            while ((line = reader.readLine()) != null) mountLines.add(line);
            // An exception while reading skips close and returns false, and lines added before the
            // failure stay in the list.
            reader.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
