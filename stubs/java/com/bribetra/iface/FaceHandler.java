// Stands in for com.bribetra.iface.FaceHandler (the face SDK's native face engine, not served): a
// handler's settings, face detection and the matching of two face templates. The detection models
// run natively on a device only, so this stand-in finds no face in an image.
package com.bribetra.iface;

import com.bribetra.commons.img.RawBGRImage;
import com.bribetra.iface.enums.IFaceExceptionCode;

public class FaceHandler extends IFaceHandler {

    /** Faces whose size lies between the two bounds, at most maxFaces of them: none here. */
    public Face[] detect(RawBGRImage image, float minFaceSize, float maxFaceSize, int maxFaces) {
        if (image.pixelData.length < image.width * image.height * 3) {
            throw new IllegalArgumentException("BGR data too short for " + image.width + "x" + image.height);
        }
        return new Face[0];
    }

    /**
     * The similarity of two templates on the engine's scale, 0 to 100: their cosine similarity,
     * -1 to 1, mapped onto it. Templates of different lengths come from different engine versions.
     */
    public float matchTemplates(IFaceTemplate first, IFaceTemplate second) {
        byte[] a = first.features();
        byte[] b = second.features();
        if (a.length != b.length) {
            throw new IFaceException(IFaceExceptionCode.VERIFICATION_INCOMPATIBLE,
                    "face templates of " + a.length + " and " + b.length + " values");
        }
        double dot = 0;
        double normA = 0;
        double normB = 0;
        for (int i = 0; i < a.length; i++) {
            dot += a[i] * b[i];
            normA += a[i] * a[i];
            normB += b[i] * b[i];
        }
        if (normA == 0 || normB == 0) {
            throw new IFaceException(IFaceExceptionCode.VERIFICATION_CORRUPTED, "face template of zeros");
        }
        double cosine = dot / Math.sqrt(normA * normB);
        return (float) ((cosine + 1) * 50);
    }

    /** A template's version is the number of its feature values. */
    public EmbeddingInfo getEmbeddingInfo(IFaceTemplate template, int index) {
        return new EmbeddingInfo(template.features().length);
    }

    public static final class EmbeddingInfo {
        public final int version;

        EmbeddingInfo(int version) {
            this.version = version;
        }
    }
}
