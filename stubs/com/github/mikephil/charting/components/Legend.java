// Stand-in for MPAndroidChart's Legend (not on Maven Central); the stand-in charts draw no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
