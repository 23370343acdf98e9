/*
 * Stand-in for the Google Fit client (com.google.android.gms:play-services-fitness), which no
 * registry here serves. Only the members the app calls; no device or Google account is read.
 */
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The account's Fit settings; disableFit ends the app's Fit access (nothing is held here). */
public class ConfigClient {
    private final Context context;
    private final GoogleSignInAccount account;

    ConfigClient(Context context, GoogleSignInAccount account) {
        this.context = context;
        this.account = account;
    }

    public Task<Void> disableFit() {
        return Tasks.forResult(null);
    }
}
