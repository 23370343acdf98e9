// Stand-in for MPAndroidChart's XAxis (not on Maven Central): the chart's horizontal axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
