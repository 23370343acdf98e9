/*
 * Stand-in for the Google Fit client (com.google.android.gms:play-services-fitness), which no
 * registry here serves. Only the members the app calls; no device or Google account is read.
 */
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the account's fitness history. There is no Fit store here, so a read succeeds with what an
 * account without recorded data gets: no buckets for a bucketed (aggregated) read, otherwise one
 * data set per requested type, holding the points of that type in the test store (empty unless a
 * test wrote it).
 */
public class HistoryClient {
    /** A history a test wrote itself (its data points); only a test's own call fills it. */
    public static final List<DataPoint> testStore = new ArrayList<>();

    private final Context context;
    private final GoogleSignInAccount account;

    HistoryClient(Context context, GoogleSignInAccount account) {
        this.context = context;
        this.account = account;
    }

    public Task<DataReadResponse> readData(DataReadRequest request) {
        List<DataSet> dataSets = new ArrayList<>();
        for (DataType dataType : request.isBucketed() ? Collections.<DataType>emptyList() : request.getDataTypes()) {
            List<DataPoint> points = new ArrayList<>();
            for (DataPoint point : testStore) {
                if (point.getDataType().equals(dataType)) {
                    points.add(point);
                }
            }
            dataSets.add(new DataSet(dataType, points));
        }
        return Tasks.forResult(new DataReadResponse(Status.RESULT_SUCCESS, Collections.<Bucket>emptyList(), dataSets));
    }
}
