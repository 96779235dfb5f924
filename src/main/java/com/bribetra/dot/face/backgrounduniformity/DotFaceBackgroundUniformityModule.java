/*
 * Describes the background uniformity face module to the capture framework: one model resource
 * paired with its SHA-1 resource and a name, one child module group, a fixed module id and a
 * module name. The constructor builds both lists once as unmodifiable singleton lists, and the
 * getters hand back those same lists. The names are decoded from byte offsets and a key fetched at
 * runtime. Instances come only from of(), which creates a new one on each call.
 */
package com.bribetra.dot.face.backgrounduniformity;

import com.bribetra.dot.capture2.ModuleId;
import com.bribetra.dot.capture2.Span2;
import com.bribetra.dot.capture2.ModuleGroup;
import com.bribetra.dot.face.modules.DotFaceModule;

import java.util.Collections;
import java.util.List;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public class DotFaceBackgroundUniformityModule implements DotFaceModule {
    public final List<Span2> models;

    public final List<ModuleGroup> dependencies;

    private DotFaceBackgroundUniformityModule() {
        // Resource ids are read from the static fields of this package's R.raw, which its static
        // initializer sets.
        int model = R.raw.face_attribute_background_uniformity;
        int modelSha1 = R.raw.face_attribute_background_uniformity_sha1;
        // Name bytes are offsets from a key loaded at runtime.
        int key = Integer.parseInt(NativeReporter.getString(44346));
        this.models = Collections.singletonList(Span2.of(model, modelSha1,
                StringsKt.decodeToString(new byte[]{(byte) (key + 4), (byte) (key - 1), (byte) (key + 1),
                        (byte) (key + 3), (byte) (key - 53), (byte) (key - 1), (byte) (key + 18),
                        (byte) (key + 18), (byte) (key + 16), (byte) (key + 7), (byte) key, (byte) (key + 19),
                        (byte) (key + 18), (byte) (key + 3), (byte) (key - 53), (byte) key, (byte) (key - 1),
                        (byte) (key + 1), (byte) (key + 9), (byte) (key + 5), (byte) (key + 16),
                        (byte) (key + 13), (byte) (key + 19), (byte) (key + 12), (byte) (key + 2),
                        (byte) (key - 53), (byte) (key + 19), (byte) (key + 12), (byte) (key + 7),
                        (byte) (key + 4), (byte) (key + 13), (byte) (key + 16), (byte) (key + 11),
                        (byte) (key + 7), (byte) (key + 18), (byte) (key + 23), (byte) (key - 52),
                        (byte) (key + 17), (byte) (key + 13), (byte) (key + 10), (byte) (key + 20),
                        (byte) (key + 3), (byte) (key + 16)})));
        this.dependencies = Collections.singletonList(ModuleGroup.BACKGROUND_UNIFORMITY);
    }

    public static DotFaceBackgroundUniformityModule of() {
        return new DotFaceBackgroundUniformityModule();
    }

    @Override
    public final List<ModuleGroup> getChildModules() {
        return this.dependencies;
    }

    @Override
    public final String getModuleName() {
        // Decoded afresh on every call from a separate key, so each call repeats the lookup and
        // returns a new String.
        int key = Integer.parseInt(NativeReporter.getString(44347));
        return StringsKt.decodeToString(new byte[]{(byte) (key + 102), (byte) (key + 92), (byte) (key + 95),
                (byte) (key + 95), (byte) (key + 92), (byte) (key + 95)});
    }

    @Override
    public final List<Span2> getRequiredModules() {
        return this.models;
    }

    @Override
    public final ModuleId getId() {
        // Fixed, independent of any instance state.
        return ModuleId.BACKGROUND_UNIFORMITY;
    }
}
