package com.dortevik.revelocksdklib.services;

import java.io.File;
import java.lang.reflect.Method;

/**
 * The device checks that the SDK's native library makes. That library is not part of this build,
 * so isLoaded() is false and the checks that the Java platform can make itself are made here:
 * system properties and paths on the file system. The native flag is never set.
 */
public class ToolCheckNativeService {

    private boolean logDebugMessages;

    public boolean isLoaded() {
        return false;
    }

    public void setLogDebugMessages(boolean logDebugMessages) {
        this.logDebugMessages = logDebugMessages;
    }

    /** @return how many of the paths exist */
    public Integer checkForPath(String[] paths) {
        int found = 0;
        for (String path : paths) {
            if (path != null && new File(path).exists()) {
                found++;
            }
        }
        return found;
    }

    /** @return the system property's value, empty when it is not set */
    public String getPropertyValue(String name) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            Object value = get.invoke(null, name);
            return value != null ? (String) value : "";
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

    public int giveValue() {
        return 0;
    }
}
