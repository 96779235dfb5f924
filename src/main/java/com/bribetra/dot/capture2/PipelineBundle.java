/*
 * Groups three collaborators, named frameSource, faceProcessor and config, into one immutable
 * object so they can be passed around together. The constructor only stores the given references,
 * with no validation or defaults.
 */
package com.bribetra.dot.capture2;

import kotlin.text.StringsKt;

import strings.EncodedStrings;

public final class PipelineBundle {
    /**
     * Final like the other two fields, so the grouping cannot change after construction.
     */
    public final ConditionsValidator config;
    public final Marker2 frameSource;
    public final ConditionsText faceProcessor;

    public PipelineBundle(Marker2 frameSource, ConditionsText faceProcessor, ConditionsValidator config) {
        int parseInt = Integer.parseInt(EncodedStrings.get(69515));
        byte b1 = (byte) (parseInt + 126);
        byte b2 = (byte) (parseInt + 130);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 131), b1, (byte) (parseInt + 128), b2, (byte) (parseInt + 94),
                (byte) (parseInt + 129), b1, (byte) (parseInt + 141), (byte) (parseInt + 145), b2,
                (byte) (parseInt + 143)});
        int parseInt1 = Integer.parseInt(EncodedStrings.get(69516));
        byte b3 = (byte) (parseInt1 + 192);
        byte b4 = (byte) (parseInt1 + 196);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt1 + 200), (byte) (parseInt1 + 165), b3, (byte) (parseInt1 + 194), b4,
                (byte) (parseInt1 + 160), (byte) (parseInt1 + 195), b3, (byte) (parseInt1 + 207),
                (byte) (parseInt1 + 211), b4, (byte) (parseInt1 + 209)});
        int parseInt2 = Integer.parseInt(EncodedStrings.get(69517));
        byte b5 = (byte) (parseInt2 + 142);
        byte b6 = (byte) (parseInt2 + 141);
        byte b7 = (byte) (parseInt2 + 136);
        byte b8 = (byte) (parseInt2 + 147);
        byte b9 = (byte) (parseInt2 + 128);
        StringsKt.decodeToString(new byte[]{(byte) (parseInt2 + 130), b5, b6, (byte) (parseInt2 + 131), b7, b8, b7, b5, b6,
                (byte) (parseInt2 + 146), (byte) (parseInt2 + 100), (byte) (parseInt2 + 149), b9,
                (byte) (parseInt2 + 139), (byte) (parseInt2 + 148), b9, b8, b5, (byte) (parseInt2 + 145)});
        // Assigned as given with no null checks, so a null argument stays null in the bundle.
        this.frameSource = frameSource;
        this.faceProcessor = faceProcessor;
        this.config = config;
    }
}
