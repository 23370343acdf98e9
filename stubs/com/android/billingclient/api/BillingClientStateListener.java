/*
 * Stand-in for the Google Play Billing Library 1.x (com.android.billingclient:billing), whose
 * 1.x API the app calls and which no registry here serves. There is no Play Store under test, so
 * it never connects and never sells: every purchase stays unpaid.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
