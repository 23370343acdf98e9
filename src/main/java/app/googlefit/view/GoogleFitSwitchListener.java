/*
 * Maps the Google Fit switch state to the connector. Turning the switch on starts a connection
 * with a fresh callback for the fragment, and turning it off disconnects.
 */
package app.googlefit.view;

import android.widget.CompoundButton;

import app.fit.signin.GoogleFitConnector;

import o1.v.c.Intrinsics;

public final class GoogleFitSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final GoogleFitFragment fragment;

    public GoogleFitSwitchListener(GoogleFitFragment googleFitFragment) {
        this.fragment = googleFitFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            GoogleFitFragment googleFitFragment = this.fragment;
            GoogleFitConnector googleFitConnector = googleFitFragment.googleFitInteractor;
            if (googleFitConnector != null) {
                // Each switch-on builds a new callback, which reports success to the presenter or
                // unchecks the switch on cancellation.
                googleFitConnector.connect(new GoogleFitCallback(googleFitFragment));
            } else {
                // Both branches end in an exception when the fragment's googleFitInteractor is not
                // set.
                Intrinsics.m("googleFitInteractor");
                throw null;
            }
        } else {
            GoogleFitConnector googleFitConnector = this.fragment.googleFitInteractor;
            if (googleFitConnector != null) {
                googleFitConnector.disconnect();
            } else {
                Intrinsics.m("googleFitInteractor");
                throw null;
            }
        }
    }
}
