/*
 * Describes the passive liveness feature as a loadable module. The private constructor, reached
 * only through of(), builds two immutable one-element lists once, and the overridden getters
 * return them unchanged. The resources list holds a single Span2 that pairs two raw resource ids
 * from this package's R.raw with a name decoded from bytes. The dependencies list holds
 * ModuleGroup.BASE. getModuleName rebuilds its string on every call, and getId returns the fixed
 * ModuleId.FACE_PASSIVE_LIVENESS.
 */
package com.bribetra.dot.face.passiveliveness;

import com.bribetra.dot.capture2.ModuleGroup;
import com.bribetra.dot.capture2.ModuleId;
import com.bribetra.dot.capture2.Span2;
import com.bribetra.dot.face.modules.DotFaceModule;

import java.util.Collections;
import java.util.List;

import kotlin.text.StringsKt;

import strings.E;

/**
 * Module responsible for passive liveness analysis.
 */
public class DotFacePassiveLivenessModule implements DotFaceModule {

    /**
     * Returned by getRequiredModules. It is built with Collections.singletonList, so it has
     * exactly one element, and add, remove or set throw UnsupportedOperationException.
     */
    public final List resources;

    /**
     * Returned by getChildModules; its only element is ModuleGroup.BASE.
     */
    public final List dependencies;

    private DotFacePassiveLivenessModule() {
        int modelRes = R.raw.face_attribute_passive_liveness_nearby;
        int checksumRes = R.raw.face_attribute_passive_liveness_nearby_sha1;
        // Integer.parseInt throws NumberFormatException unless E.a returns a decimal integer, and
        // then of() cannot produce a module. Each byte below is this value plus a fixed offset,
        // and the cast narrows it so it wraps modulo 256.
        int seed = Integer.parseInt(E.a(68223));
        byte plus7 = (byte) (seed + 7);
        byte plus11 = (byte) (seed + 11);
        byte minus45 = (byte) (seed - 45);
        byte plus26 = (byte) (seed + 26);
        byte plus24 = (byte) (seed + 24);
        byte plus15 = (byte) (seed + 15);
        byte plus8 = (byte) (seed + 8);
        byte plus25 = (byte) (seed + 25);
        byte plus28 = (byte) (seed + 28);
        byte plus18 = (byte) (seed + 18);
        byte plus20 = (byte) (seed + 20);
        resources = Collections.singletonList(
                Span2.of(
                        modelRes,
                        checksumRes,
                        StringsKt.decodeToString(new byte[]{(byte) (seed + 12), plus7, (byte) (seed + 9), plus11,
                                minus45, plus7, plus26, plus26, plus24, plus15, plus8, (byte) (seed + 27), plus26,
                                plus11, minus45, (byte) (seed + 22), plus7, plus25, plus25, plus15, plus28, plus11,
                                minus45, plus18, plus15, plus28, plus11, plus20, plus11, plus25, plus25, minus45,
                                plus20, plus11, plus7, plus24, plus8, (byte) (seed + 31), (byte) (seed - 44), plus25,
                                (byte) (seed + 21), plus18, plus28, plus11, plus24})
                )
        );
        dependencies = Collections.singletonList(ModuleGroup.BASE);
    }

    /**
     * Creates instance of the passive liveness module.
     *
     * @return instance of the passive liveness module
     */
    public static DotFacePassiveLivenessModule of() {
        return new DotFacePassiveLivenessModule();
    }

    @Override
    public final List getChildModules() {
        return dependencies;
    }

    @Override
    public final String getModuleName() {
        int seed = Integer.parseInt(E.a(68224));
        byte minus36 = (byte) (seed - 36);
        byte minus33 = (byte) (seed - 33);
        return StringsKt.decodeToString(new byte[]{(byte) (seed - 26), minus36, minus33, minus33, minus36, minus33});
    }

    @Override
    public final List getRequiredModules() {
        return resources;
    }

    @Override
    public final ModuleId getId() {
        return ModuleId.FACE_PASSIVE_LIVENESS;
    }
}
