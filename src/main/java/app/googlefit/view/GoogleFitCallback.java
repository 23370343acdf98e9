/*
 * Reacts to the outcome of a Google Fit connection attempt for one fragment. A success starts data
 * retrieval in the fragment's presenter, and a cancellation turns the fragment's switch back off.
 */
package app.googlefit.view;

import app.fit.signin.GoogleFitConnector;

import googlefit.intake.presenter.GoogleFitIntakePresenter;

import o1.v.c.Intrinsics;

public final class GoogleFitCallback implements GoogleFitConnector.ConnectionListener {
    public final GoogleFitFragment view;

    public GoogleFitCallback(GoogleFitFragment googleFitFragment) {
        this.view = googleFitFragment;
    }

    @Override
    public void onConnected() {
        GoogleFitIntakePresenter googleFitIntakePresenter = this.view.presenter;
        if (googleFitIntakePresenter != null) {
            // Starts retrieving the Google Fit data in the presenter's coroutine scope (retrieveGoogleFitData launches it)
            googleFitIntakePresenter.retrieveGoogleFitData();
        } else {
            // An unset presenter ends in an exception rather than a silent skip.
            Intrinsics.m("presenter");
            throw null;
        }
    }

    @Override
    public void onConnectionCancelled() {
        this.view.setGoogleFitChecked(false);
    }
}
