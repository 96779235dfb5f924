package com.bribetra.dot.capture2;

import com.bribetra.dot.face.similarity.Template;
import com.bribetra.dot.face.similarity.TemplateMatcher;
import com.bribetra.iface.FaceHandler;
import com.bribetra.iface.IFaceException;
import com.bribetra.iface.IFaceTemplate;

import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * [TemplateMatcher] backed by the iFace library.
 *
 * iFace reports the similarity score on a `0.0..100.0` scale; this matcher
 * divides it by 100.0. Deserialized templates are closed again after the match.
 */
public final class IFaceTemplateMatcher implements TemplateMatcher {

    @Override
    public final TemplateMatcher.Result match(Template first, Template second) {
        int i = Integer.parseInt(NativeReporter.reportCode(68026));
        StringsKt.decodeToString(new byte[]{(byte) (i + 140), (byte) (i + 127), (byte) (i + 128), (byte) (i + 127), (byte) (i + 140), (byte) (i + 127), (byte) (i + 136), (byte) (i + 125), (byte) (i + 127), (byte) (i + 110), (byte) (i + 127), (byte) (i + 135), (byte) (i + 138), (byte) (i + 134), (byte) (i + 123), (byte) (i + 142), (byte) (i + 127)});
        int i2 = Integer.parseInt(NativeReporter.reportCode(68027));
        StringsKt.decodeToString(new byte[]{(byte) (i2 + 91), (byte) (i2 + 93), (byte) (i2 + 90), (byte) (i2 + 77), (byte) (i2 + 80), (byte) (i2 + 63), (byte) (i2 + 80), (byte) (i2 + 88), (byte) (i2 + 91), (byte) (i2 + 87), (byte) (i2 + 76), (byte) (i2 + 95), (byte) (i2 + 80)});
        ModuleValidator.requireModule(ModuleId.FACE_VERIFICATION);
        return match(first.getBytes(), second.getBytes());
    }

    @Override
    public final TemplateMatcher.Result match(byte[] first, byte[] second) {
        int i = Integer.parseInt(NativeReporter.reportCode(68028));
        StringsKt.decodeToString(new byte[]{(byte) (i + 73), (byte) (i + 60), (byte) (i + 61), (byte) (i + 60), (byte) (i + 73), (byte) (i + 60), (byte) (i + 69), (byte) (i + 58), (byte) (i + 60), (byte) (i + 43), (byte) (i + 60), (byte) (i + 68), (byte) (i + 71), (byte) (i + 67), (byte) (i + 56), (byte) (i + 75), (byte) (i + 60), (byte) (i + 25), (byte) (i + 80), (byte) (i + 75), (byte) (i + 60), (byte) (i + 74)});
        int i2 = Integer.parseInt(NativeReporter.reportCode(68029));
        StringsKt.decodeToString(new byte[]{(byte) (i2 - 8), (byte) (i2 - 6), (byte) (i2 - 9), (byte) (i2 - 22), (byte) (i2 - 19), (byte) (i2 - 36), (byte) (i2 - 19), (byte) (i2 - 11), (byte) (i2 - 8), (byte) (i2 - 12), (byte) (i2 - 23), (byte) (i2 - 4), (byte) (i2 - 19), (byte) (i2 - 54), (byte) (i2 + 1), (byte) (i2 - 4), (byte) (i2 - 19), (byte) (i2 - 5)});
        ModuleValidator.requireModule(ModuleId.FACE_VERIFICATION);
        try {
            return matchBytes(first, second);
        } catch (IFaceException e) {
            throw new TemplateMatcher.MatchException(e);
        }
    }

    /**
     * Deserializes both templates and matches them. The iFace score (0..100)
     * is returned divided by 100.0. Both templates are closed on every path.
     */
    public static TemplateMatcher.Result matchBytes(byte[] first, byte[] second) throws IFaceException {
        IFaceTemplate template = IFaceTemplate.deserialize(first);
        Throwable th = null;
        try {
            IFaceTemplate template2 = IFaceTemplate.deserialize(second);
            Throwable th2 = null;
            float matchTemplates;
            try {
                FaceHandler handler;
                synchronized (FaceHandlerHolder2.class) {
                    handler = FaceHandlerHolder2.obtainHandler(null);
                }
                matchTemplates = handler.matchTemplates(template, template2);
            } catch (Throwable e) {
                th2 = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(template2, th2);
            }
        } catch (Throwable e) {
            th = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(template, th);
        }
        return new TemplateMatcher.Result(matchTemplates / 100.0d);
    }
}
