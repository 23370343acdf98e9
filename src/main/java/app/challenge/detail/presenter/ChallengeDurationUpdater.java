/*
 * Runs as a zero-argument callback that refreshes a challenge countdown on the presenter's view.
 * It reads the seconds until the challenge ends and shows a non-negative count as formatted
 * remaining time. Once the count goes negative, it hides the time, signals the finish and stops
 * the countdown. With no challenge loaded, it only stops the countdown.
 */
package app.challenge.detail.presenter;

import app.units2.Duration;
import app.units2.DurationFormatter;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChallengeDurationUpdater extends Lambda<Unit> implements Function0<Unit> {
    public final ChallengeDetailPresenter presenter;

    public ChallengeDurationUpdater(ChallengeDetailPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke() {
        // A null challenge leaves nothing to count down, so the countdown is stopped without
        // touching the view.
        if (presenter.challenge != null) {
            long d = presenter.challenge.getSecondsUntilEnd();
            // Zero still counts as time left and is shown; only a negative value, for example -1
            // once the end has passed, takes the finish branch.
            if (d >= 0) {
                Duration duration = new Duration(d, TimeUnit.SECONDS);
                DurationFormatter durationFormatter = presenter.session;
                if (durationFormatter == null) {
                    Intrinsics.m("durationFormatter");
                    throw null;
                }
                String formatted = DurationFormatter.formatWithDefaults(durationFormatter, duration,
                        DurationFormatter.FormatStyle.TECHNICAL, null, 4);
                presenter.view.showRemainingTime(formatted);

            } else {
                presenter.view.hideRemainingTime();
                presenter.view.onCountdownFinished();
                presenter.stopCountdown();
            }
        } else {
            presenter.stopCountdown();
        }
        return Unit.INSTANCE;
    }
}
