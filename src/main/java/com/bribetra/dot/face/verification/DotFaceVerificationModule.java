/*
 * Describes the face verification feature as a loadable module, built only through of(). The
 * constructor fills two immutable single-element lists once: a Span2 joining the model and
 * checksum raw resource ids from this package's R.raw with a byte-decoded name, and
 * ModuleGroup.BASE. getRequiredModules and getChildModules return those lists as they are. getId
 * always reports ModuleId.FACE_VERIFICATION.
 */
package com.bribetra.dot.face.verification;

import com.bribetra.dot.capture2.ModuleGroup;
import com.bribetra.dot.capture2.ModuleId;
import com.bribetra.dot.capture2.Span2;
import com.bribetra.dot.face.modules.DotFaceModule;

import java.util.Collections;
import java.util.List;

import kotlin.text.StringsKt;

import strings.E;

/**
 * Module responsible for comparing (verifying) faces.
 */
public class DotFaceVerificationModule implements DotFaceModule {

    /**
     * Holds exactly one Span2 and rejects changes, because it comes from
     * Collections.singletonList.
     */
    public final List resources;

    /**
     * Holds only ModuleGroup.BASE and is shared by every getChildModules call.
     */
    public final List dependencies;

    private DotFaceVerificationModule() {
        int modelRes = R.raw.face_verification_fast;
        int checksumRes = R.raw.face_verification_fast_sha1;
        // Every byte is this parsed seed plus an offset, wrapped to 8 bits by the cast, and
        // decodeToString reads the array as UTF-8. A non-numeric E.a result makes the constructor
        // throw NumberFormatException.
        int seed = Integer.parseInt(E.a(54827));
        byte plus173 = (byte) (seed + 173);
        byte plus168 = (byte) (seed + 168);
        byte plus170 = (byte) (seed + 170);
        byte plus172 = (byte) (seed + 172);
        byte plus116 = (byte) (seed + 116);
        byte plus189 = (byte) (seed + 189);
        byte plus185 = (byte) (seed + 185);
        byte plus176 = (byte) (seed + 176);
        byte plus187 = (byte) (seed + 187);
        byte plus182 = (byte) (seed + 182);
        byte plus186 = (byte) (seed + 186);
        resources = Collections.singletonList(
                Span2.of(
                        modelRes,
                        checksumRes,
                        StringsKt.decodeToString(new byte[]{plus173, plus168, plus170, plus172, plus116, plus189,
                                plus172, plus185, plus176, plus173, plus176, plus170, plus168, plus187, plus176,
                                plus182, (byte) (seed + 181), plus116, plus173, plus168, plus186, plus187,
                                (byte) (seed + 117), plus186, plus182, (byte) (seed + 179), plus189, plus172, plus185})
                )
        );
        dependencies = Collections.singletonList(ModuleGroup.BASE);
    }

    /**
     * Creates instance of the verification module.
     *
     * @return instance of the verification module
     */
    public static DotFaceVerificationModule of() {
        return new DotFaceVerificationModule();
    }

    @Override
    public final List getChildModules() {
        return dependencies;
    }

    @Override
    public final String getModuleName() {
        // The seed is parsed again on each call, so the name is rebuilt every time rather than
        // cached.
        int seed = Integer.parseInt(E.a(54828));
        byte plus66 = (byte) (seed + 66);
        byte plus69 = (byte) (seed + 69);
        return StringsKt.decodeToString(new byte[]{(byte) (seed + 76), plus66, plus69, plus69, plus66, plus69});
    }

    @Override
    public final List getRequiredModules() {
        return resources;
    }

    @Override
    public final ModuleId getId() {
        return ModuleId.FACE_VERIFICATION;
    }
}
