package app.googlefit.view;

import app.fit.signin.GoogleFitConnector;

import googlefit.intake.presenter.GoogleFitIntakePresenter;
import googlefit.intake.presenter.RetrieveGoogleFitDataCoroutine;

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
            // Starts retrieving the Google Fit data in the presenter's coroutine scope
            o1.a.a.a.v0.m.j1.a.O0(googleFitIntakePresenter.getScope(), null, null, new RetrieveGoogleFitDataCoroutine(googleFitIntakePresenter, null), 3, null);
        } else {
            Intrinsics.m("presenter");
            throw null;
        }
    }

    @Override
    public void onConnectionCancelled() {
        this.view.setGoogleFitChecked(false);
    }
}
