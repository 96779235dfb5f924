// Stands in for MPAndroidChart (com.github.mikephil.charting; JitPack only, not served): turns a value into the text drawn for it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.PieEntry;

import java.util.Locale;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
