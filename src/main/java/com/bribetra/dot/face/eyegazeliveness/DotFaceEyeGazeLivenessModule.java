/*
 * Describes the eye-gaze liveness module: the constructor builds one Span2 entry from two R.raw
 * ints and a run-time-decoded text, and records one ModuleGroup as its dependency.
 * getRequiredModules and getChildModules return those lists, getId a constant, and getModuleName
 * decodes a fresh name on each call.
 */
package com.bribetra.dot.face.eyegazeliveness;

import com.bribetra.dot.capture2.ModuleGroup;
import com.bribetra.dot.capture2.ModuleId;
import com.bribetra.dot.capture2.Span2;
import com.bribetra.dot.face.modules.DotFaceModule;

import java.util.Collections;
import java.util.List;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public class DotFaceEyeGazeLivenessModule implements DotFaceModule {
    public static DotFaceEyeGazeLivenessModule of() {
        return new DotFaceEyeGazeLivenessModule();
    }

    public final List dependencies;
    public final List models;

    private DotFaceEyeGazeLivenessModule() {
        int livenessResource = R.raw.face_liveness;
        int livenessSha1Resource = R.raw.face_liveness_sha1;
        // The string is decoded at run time from a key read through NativeReporter.
        int livenessKey = Integer.parseInt(NativeReporter.getString(46589));
        // Repeated offsets are cached as bytes, each cast keeping the low eight bits; a
        // non-integer lookup result makes parseInt throw before either field is set.
        byte liveness25 = (byte) (livenessKey + 25);
        byte liveness32 = (byte) (livenessKey + 32);
        byte liveness42 = (byte) (livenessKey + 42);
        byte liveness39 = (byte) (livenessKey + 39);
        // singletonList is immutable, so callers cannot change this one-entry list.
        models = Collections.singletonList(
                Span2.of(livenessResource, livenessSha1Resource, StringsKt.decodeToString(new byte[]{
                        (byte) (livenessKey + 26), (byte) (livenessKey + 21), (byte) (livenessKey + 23), liveness25,
                        (byte) (livenessKey - 31), liveness32, (byte) (livenessKey + 29), liveness42, liveness25,
                        (byte) (livenessKey + 34), liveness25, liveness39, liveness39, (byte) (livenessKey - 30),
                        liveness39, (byte) (livenessKey + 35), liveness32, liveness42, liveness25,
                        (byte) (livenessKey + 38)})));
        // Unlike the fast detection module, this one names a child group, EYE_GAZE_LIVENESS, which
        // getChildModules returns.
        dependencies = Collections.singletonList(ModuleGroup.EYE_GAZE_LIVENESS);
    }

    @Override
    public final ModuleId getId() {
        return ModuleId.EYE_GAZE_LIVENESS;
    }

    @Override
    public final String getModuleName() {
        // Looked up and parsed again on every call, with no caching.
        int nameKey = Integer.parseInt(NativeReporter.getString(46590));
        byte name103 = (byte) (nameKey + 103);
        byte name106 = (byte) (nameKey + 106);
        return StringsKt.decodeToString(new byte[]{(byte) (nameKey + 113), name103, name106, name106, name103, name106});
    }

    @Override
    public final List getChildModules() {
        return dependencies;
    }

    @Override
    public final List getRequiredModules() {
        return models;
    }
}
