/*
 * Merges several FaceQualityQuery objects into one query that enables each evaluation flag wanted
 * by at least one input, covering image quality, head pose, wearables, eye and expression flags.
 * combine builds each nested query from one private helper per flag. Each helper scans the list
 * and stops at the first query that has its flag set. The class holds no state, and its helpers
 * can be called in any order.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.quality.ExpressionQuery;
import com.bribetra.dot.face.quality.EyesExpressionQuery;
import com.bribetra.dot.face.quality.FaceImageQualityQuery;
import com.bribetra.dot.face.quality.FaceQualityQuery;
import com.bribetra.dot.face.quality.HeadPoseQuery;
import com.bribetra.dot.face.quality.WearablesQuery;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Only static members are shown, and combine is the entry point.
 */
public abstract class QualityQueryBuilder {
    // Each evaluation flag is enabled when any of the given queries enables it
    public static FaceQualityQuery combine(ArrayList queries) {
        // The list is raw, so callers must fill it with FaceQualityQuery instances. Any other
        // element type fails with a ClassCastException when a helper reaches it.
        int offset = Integer.parseInt(NativeReporter.lookup(38401));
        StringsKt.decodeToString(new byte[]{(byte)(offset + 230), (byte)(offset + 234), (byte)(offset + 218), (byte)(offset + 231), (byte)(offset + 222), (byte)(offset + 218), (byte)(offset + 232)});
        // Some arguments are guarded by isEmpty and some are not, but every image-quality helper
        // returns false on an empty list because its iterator has no first element. An empty input
        // therefore always yields an image-quality query with all seven flags false.
        FaceImageQualityQuery imageQuality = new FaceImageQualityQuery(!queries.isEmpty() ? anySharpness(queries).booleanValue() : false, anyBrightness(queries).booleanValue(), anyContrast(queries).booleanValue(), !queries.isEmpty() ? anyUniqueIntensityLevels(queries).booleanValue() : false, !queries.isEmpty() ? anyShadow(queries).booleanValue() : false, anySpecularity(queries).booleanValue(), !queries.isEmpty() ? anyBackgroundUniformity(queries).booleanValue() : false);
        if (queries.isEmpty()) {
            // With no queries, every head pose, wearables and expression flag is false. This gives
            // the same result the helpers would return for an empty list.
            return new FaceQualityQuery(imageQuality, new HeadPoseQuery(false, false, false), new WearablesQuery(false, false), new ExpressionQuery(new EyesExpressionQuery(false, false), false, false));
        } else {
            // Constructor argument order matters here: HeadPoseQuery takes roll, yaw, pitch;
            // EyesExpressionQuery takes right eye then left eye; ExpressionQuery takes eyes,
            // mouth, neutral. For example, if one input enables roll and glasses and another
            // enables yaw, the result enables roll, yaw and glasses, with pitch, mask and all
            // expression flags false.
            return new FaceQualityQuery(imageQuality, new HeadPoseQuery(anyRoll(queries).booleanValue(), anyYaw(queries).booleanValue(), anyPitch(queries).booleanValue()), new WearablesQuery(anyGlasses(queries).booleanValue(), anyMask(queries).booleanValue()), new ExpressionQuery(new EyesExpressionQuery(anyRightEye(queries).booleanValue(), anyLeftEye(queries).booleanValue()), anyMouth(queries).booleanValue(), anyNeutral(queries).booleanValue()));
        }
    }

    /**
     * Checks for an empty list up front and returns false without creating an iterator. A
     * non-empty list is passed on to scanSpecularity.
     */
    private static final Boolean anySpecularity(ArrayList queries) {
        return !queries.isEmpty() ? scanSpecularity(queries).booleanValue() : false;
    }

    /**
     * The do-while pattern used by every helper below returns false once the iterator runs out. It
     * returns true as soon as one query has the flag set, so later queries are not read.
     */
    private static final Boolean scanSpecularity(ArrayList queries) {
        Iterator iterator = queries.iterator();

        FaceQualityQuery query;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            // Each element is dereferenced through its getters, so a null entry in the list raises
            // a NullPointerException unless an earlier query has already set the flag.
            query = (FaceQualityQuery)iterator.next();
        } while(!query.getImageQuality().getEvaluateSpecularity());

        return true;
    }

    /**
     * Same scan as scanSpecularity, but for the shadow flag of the image-quality sub-query.
     */
    private static final Boolean anyShadow(ArrayList queries) {
        Iterator iterator = queries.iterator();

        FaceQualityQuery query;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            query = (FaceQualityQuery)iterator.next();
        } while(!query.getImageQuality().getEvaluateShadow());

        return true;
    }

    private static final Boolean anyBackgroundUniformity(ArrayList queries) {
        Iterator iterator = queries.iterator();

        FaceQualityQuery query;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            query = (FaceQualityQuery)iterator.next();
        } while(!query.getImageQuality().getEvaluateBackgroundUniformity());

        return true;
    }

    /**
     * The sharpness, unique-intensity, contrast and brightness helpers below differ only in which
     * image-quality getter ends the loop.
     */
    private static final Boolean anySharpness(ArrayList queries) {
        Iterator iterator = queries.iterator();

        FaceQualityQuery query;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            query = (FaceQualityQuery)iterator.next();
        } while(!query.getImageQuality().getEvaluateSharpness());

        return true;
    }

    private static final Boolean anyUniqueIntensityLevels(ArrayList queries) {
        Iterator iterator = queries.iterator();

        FaceQualityQuery query;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            query = (FaceQualityQuery)iterator.next();
        } while(!query.getImageQuality().getEvaluateUniqueIntensityLevels());

        return true;
    }

    private static final Boolean anyContrast(ArrayList queries) {
        Iterator iterator = queries.iterator();

        FaceQualityQuery query;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            query = (FaceQualityQuery)iterator.next();
        } while(!query.getImageQuality().getEvaluateContrast());

        return true;
    }

    private static final Boolean anyBrightness(ArrayList queries) {
        Iterator iterator = queries.iterator();

        FaceQualityQuery query;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            query = (FaceQualityQuery)iterator.next();
        } while(!query.getImageQuality().getEvaluateBrightness());

        return true;
    }

    /**
     * The head pose helpers read getHeadPose(). combine passes their results in roll, yaw, pitch
     * order.
     */
    private static final Boolean anyRoll(ArrayList queries) {
        Iterator iterator = queries.iterator();

        FaceQualityQuery query;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            query = (FaceQualityQuery)iterator.next();
        } while(!query.getHeadPose().getEvaluateRoll());

        return true;
    }

    private static final Boolean anyPitch(ArrayList queries) {
        Iterator iterator = queries.iterator();

        FaceQualityQuery query;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            query = (FaceQualityQuery)iterator.next();
        } while(!query.getHeadPose().getEvaluatePitch());

        return true;
    }

    private static final Boolean anyYaw(ArrayList queries) {
        Iterator iterator = queries.iterator();

        FaceQualityQuery query;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            query = (FaceQualityQuery)iterator.next();
        } while(!query.getHeadPose().getEvaluateYaw());

        return true;
    }

    /**
     * The wearables helpers read getWearables() for the glasses and mask flags.
     */
    private static final Boolean anyGlasses(ArrayList queries) {
        Iterator iterator = queries.iterator();

        FaceQualityQuery query;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            query = (FaceQualityQuery)iterator.next();
        } while(!query.getWearables().getEvaluateGlasses());

        return true;
    }

    private static final Boolean anyMask(ArrayList queries) {
        Iterator iterator = queries.iterator();

        FaceQualityQuery query;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            query = (FaceQualityQuery)iterator.next();
        } while(!query.getWearables().getEvaluateMask());

        return true;
    }

    /**
     * Eye flags sit one level deeper, under getExpression().getEyes(), so both the expression and
     * eyes objects must be non-null.
     */
    private static final Boolean anyRightEye(ArrayList queries) {
        Iterator iterator = queries.iterator();

        FaceQualityQuery query;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            query = (FaceQualityQuery)iterator.next();
        } while(!query.getExpression().getEyes().getEvaluateRightEye());

        return true;
    }

    private static final Boolean anyLeftEye(ArrayList queries) {
        Iterator iterator = queries.iterator();

        FaceQualityQuery query;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            query = (FaceQualityQuery)iterator.next();
        } while(!query.getExpression().getEyes().getEvaluateLeftEye());

        return true;
    }

    /**
     * Mouth and neutral flags are read from the expression sub-query directly, not from its eyes
     * part.
     */
    private static final Boolean anyMouth(ArrayList queries) {
        Iterator iterator = queries.iterator();

        FaceQualityQuery query;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            query = (FaceQualityQuery)iterator.next();
        } while(!query.getExpression().getEvaluateMouth());

        return true;
    }

    private static final Boolean anyNeutral(ArrayList queries) {
        Iterator iterator = queries.iterator();

        FaceQualityQuery query;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            query = (FaceQualityQuery)iterator.next();
        } while(!query.getExpression().getEvaluateNeutral());

        return true;
    }
}
