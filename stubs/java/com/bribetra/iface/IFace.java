// Stands in for com.bribetra.iface.IFace (the face SDK's native face engine, which no registry
// serves and which runs on a device only): the engine's process-wide state. It keeps the
// parameters that it is given; it holds no models and checks no licence, so it refuses to start.
package com.bribetra.iface;

import com.bribetra.iface.enums.ConditionsId;
import com.bribetra.iface.enums.IFaceExceptionCode;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class IFace {
    private static final IFace INSTANCE = new IFace();

    private final Map<String, String> params = new HashMap<>();

    private IFace() {
    }

    public static IFace getInstance() {
        return INSTANCE;
    }

    /** The conditions' name as the engine's parameters spell it: the id in lower case. */
    public static String getConditionsString(ConditionsId conditionsId) {
        return conditionsId.name().toLowerCase(Locale.ROOT);
    }

    public String getVersion() {
        return "stand-in";
    }

    public synchronized void setParam(String name, String value) {
        params.put(name, value);
    }

    /** The native engine verifies the licence; this stand-in cannot, so it never starts. */
    public void initWithLicence(byte[] licence, String modelsDirectory) {
        throw new IFaceException(IFaceExceptionCode.LICENSE_NOT_VERIFIED,
                "the face engine is not available on this host");
    }

    public synchronized void terminate() {
        params.clear();
    }
}
