package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

/**
 * Stand-in for Firebase Performance Monitoring's FirebasePerfOkHttpClient (firebase-perf is not
 * served here). It runs the call as OkHttp does; the network metrics the SDK would record are
 * not collected.
 */
public final class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
