// Stands in for MPAndroidChart (com.github.mikephil.charting; JitPack only, not served): finds the value under a touch point.
package com.github.mikephil.charting.highlight;

public interface IHighlighter {
    Highlight getHighlight(float x, float y);
}
