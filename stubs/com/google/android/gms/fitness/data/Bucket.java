/*
 * Stand-in for the Google Fit client (com.google.android.gms:play-services-fitness), which no
 * registry here serves. Only the members the app calls; no device or Google account is read.
 */
package com.google.android.gms.fitness.data;

import java.util.List;

/** An aggregated time slice (e.g. one activity segment) and its data sets. */
public final class Bucket {
    private final String activity;
    private final List<DataSet> dataSets;

    public Bucket(String activity, List<DataSet> dataSets) {
        this.activity = activity;
        this.dataSets = dataSets;
    }

    /** The bucket's activity name. */
    public String getActivity() {
        return activity;
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }
}
