/*
 * Tints and hides two placeholder images as the capture UI state changes. The constructor resolves
 * both tint colors from resources once. updateState then either tints the secondary image for
 * candidate selection or, once a result exists, hides both images.
 */
package com.bribetra.dot.capture2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bribetra.dot.facecapture.CapturePhaseKind;
import com.bribetra.dot.facecapture.CaptureUiState;
import com.bribetra.dot.ui.R;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class PlaceholderTint {
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    /**
     * Both colors are resolved once through ContextCompat and stored as ints, so they stay fixed
     * for the life of the instance.
     */
    public final int placeholderColor;
    public final int candidateColor;

    public PlaceholderTint(Context context, ImageView primaryImage, ImageView secondaryImage) {
        // decoded strings are not used
        int shift = Integer.parseInt(NativeReporter.lookup(67367));
        StringsKt.decodeToString(new byte[]{(byte) (shift + 7), (byte) (shift + 19), (byte) (shift + 18),
                (byte) (shift + 24), (byte) (shift + 9), (byte) (shift + 28), (byte) (shift + 24)});
        int shift2 = Integer.parseInt(NativeReporter.lookup(67368));
        StringsKt.decodeToString(new byte[]{(byte) (shift2 + 16), (byte) (shift2 + 36), (byte) (shift2 + 16),
                (byte) (shift2 - 12), (byte) (shift2 + 24), (byte) (shift2 + 12), (byte) (shift2 + 18),
                (byte) (shift2 + 16), (byte) (shift2 + 1), (byte) (shift2 + 20), (byte) (shift2 + 16),
                (byte) (shift2 + 34)});
        int shift3 = Integer.parseInt(NativeReporter.lookup(67369));
        StringsKt.decodeToString(new byte[]{(byte) (shift3 + 172), (byte) (shift3 + 192), (byte) (shift3 + 172),
                (byte) (shift3 + 151), (byte) (shift3 + 179), (byte) (shift3 + 168), (byte) (shift3 + 170),
                (byte) (shift3 + 172), (byte) (shift3 + 175), (byte) (shift3 + 182), (byte) (shift3 + 179),
                (byte) (shift3 + 171), (byte) (shift3 + 172), (byte) (shift3 + 185), (byte) (shift3 + 144),
                (byte) (shift3 + 180), (byte) (shift3 + 168), (byte) (shift3 + 174), (byte) (shift3 + 172),
                (byte) (shift3 + 157), (byte) (shift3 + 176), (byte) (shift3 + 172), (byte) (shift3 + 190)});
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        placeholderColor = ContextCompat.getColor(context, R.color.dot_placeholder);
        candidateColor = ContextCompat.getColor(context, R.color.dot_placeholder_candidate_selection);
    }

    public final void updateState(CaptureUiState state) {
        // decoded string is not used
        int shift = Integer.parseInt(NativeReporter.lookup(67370));
        StringsKt.decodeToString(new byte[]{(byte) (shift + 95), (byte) (shift + 96), (byte) (shift + 77),
                (byte) (shift + 96), (byte) (shift + 81)});
        // The candidate tint applies only while there is no result. Because both branches test the
        // result, a present result always wins over the phase.
        if (state.getResult() == null && state.getPhase() == CapturePhaseKind.CANDIDATE_SELECTION) {
            secondaryImage.getDrawable().setTint(candidateColor);
        } else if (state.getResult() != null) {
            primaryImage.setVisibility(View.GONE);
            secondaryImage.setVisibility(View.GONE);
            secondaryImage.getDrawable().setTint(placeholderColor);
        }
    }
}
