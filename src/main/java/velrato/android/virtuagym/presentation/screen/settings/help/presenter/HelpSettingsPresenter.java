package velrato.android.virtuagym.presentation.screen.settings.help.presenter;

import android.app.Activity;

import javax.inject.Inject;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.feedback.options.presenter.SupportPresenter;

/**
 * The help screen: asking a question, reporting a problem, asking for a feature and rating the app
 * all go through the support presenter (e-mail or web page), with the screen tracked on resume.
 */
public final class HelpSettingsPresenter {
    public SupportPresenter feedbackOptionsPresenter;
    public AnalyticsTracker analyticsTracker;

    @Inject
    public HelpSettingsPresenter() {
    }

    /** The support presenter sends its mails and pages from this screen. */
    public final void attach(Activity activity) {
        feedbackOptionsPresenter.activity = activity;
    }

    public final void onAskQuestionClicked() {
        feedbackOptionsPresenter.contactSupport();
    }

    public final void onReportProblemClicked() {
        feedbackOptionsPresenter.sendFeedback(true);
    }

    public final void onRequestFeatureClicked() {
        feedbackOptionsPresenter.sendFeedback(false);
    }

    public final void onWriteReviewClicked() {
        feedbackOptionsPresenter.rateApp();
    }

    /** Nothing runs in the background on this screen, so there is nothing to stop. */
    public final void onPause() {
    }

    public final void trackScreen(AnalyticsScreen screen) {
        analyticsTracker.trackScreen(screen);
    }
}
