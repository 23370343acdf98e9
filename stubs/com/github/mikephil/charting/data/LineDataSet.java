// Stand-in for MPAndroidChart's LineDataSet (not on Maven Central): the entries of one line, in x order.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> values;
    private final String label;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    @Override
    public List<Entry> getValues() {
        return values;
    }

    public int getEntryIndex(Entry entry) {
        return values.indexOf(entry);
    }

    public String getLabel() {
        return label;
    }
}
