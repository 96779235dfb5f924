// Stands in for MPAndroidChart (com.github.mikephil.charting; JitPack only, not served): the chart's legend component.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {}
