package com.dortevik.revelocksdklib.services;

import android.annotation.SuppressLint;

import com.dortevik.revelocksdklib.utils.di.Injectable;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.syswrap.DisplayManagerWrapper;
import com.dortevik.revelocksdklib.utils.syswrap.DisplayWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import strings.NativeReporter;

@Injectable
@SuppressLint("NewApi")
public class DisplayTracker implements ServiceController {
    public final DisplayManagerWrapper displayManager;
    public final RemoteConfigManager config;
    public final Set blockedNames;
    public final Set allowedNames;
    public final Set unclassifiedNames;
    public final List blockedPatterns;
    public final List allowedPatterns;
    public static final long defaultDelayMs = 0L;

    static {
        NativeReporter.register(DisplayTracker.class, 1304);
    }

    @Inject
    public DisplayTracker(DisplayManagerWrapper displayManagerWrapper, RemoteConfigManager remoteConfigManager, TaskExecutor taskExecutor) {
        // Concurrent sets let readers iterate while refreshDisplays rewrites them.
        allowedNames = ConcurrentHashMap.newKeySet();
        blockedNames = ConcurrentHashMap.newKeySet();
        unclassifiedNames = ConcurrentHashMap.newKeySet();
        displayManager = displayManagerWrapper;
        config = remoteConfigManager;
        blockedPatterns = Arrays.asList(RemoteConfigManager.getBlockedDisplayPatterns());
        allowedPatterns = Arrays.asList(RemoteConfigManager.getAllowedDisplayPatterns());
    }

    /**
     * Sets are cleared before they are refilled, so a reader in between sees them empty.
     */
    public void refreshDisplays() {
        clearSets();
        List displays = filterOtherDisplays(displayManager.getDisplays());
        if (!displays.isEmpty()) {
            Iterator it = displays.iterator();
            while (it.hasNext()) {
                classifyDisplayName(((DisplayWrapper) it.next()).getName());
            }
        }
    }

    public final void clearSets() {
        allowedNames.clear();
        blockedNames.clear();
        unclassifiedNames.clear();
    }

    /**
     * A config must be loaded first, since getConfig() returning null throws here. Matching is
     * exact string equality. Allowed is checked before blocked, so a name in both counts as
     * allowed.
     */
    public final void classifyDisplayName(String name) {
        Map stringOptions = config.getConfig().stringOptions;
        if (allowedPatterns.contains(name)) {
            if (stringOptions != null && stringOptions.get(name) != null) {
                // The mapped value is stored, not the display name. A name with no entry in the
                // string map is skipped.
                allowedNames.add((String) stringOptions.get(name));
            }
        } else if (blockedPatterns.contains(name)) {
            if (stringOptions != null && stringOptions.get(name) != null) {
                blockedNames.add((String) stringOptions.get(name));
            }
        } else {
            unclassifiedNames.add(name);
        }
    }

    /**
     * Keeps only displays whose flags differ from display 0, so display 0 and any display with
     * identical flags are dropped.
     */
    public final List filterOtherDisplays(DisplayWrapper[] displays) {
        DisplayWrapper defaultDisplay = displayManager.getDisplay(0);
        List filtered = new ArrayList();
        for (DisplayWrapper display : displays) {
            if (display.getFlags() != defaultDisplay.getFlags()) {
                filtered.add(display);
            }
        }
        return filtered;
    }

    /**
     * Returns the live set, not a copy.
     */
    public Set getBlockedNames() {
        return blockedNames;
    }

    public Set getUnclassifiedNames() {
        return unclassifiedNames;
    }

    public Set getAllowedNames() {
        return allowedNames;
    }

    @Override
    public boolean start() {
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }
}
