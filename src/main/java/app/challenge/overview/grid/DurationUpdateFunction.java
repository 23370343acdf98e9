/*
 * Refreshes the remaining-time label of a challenge overview cell each time it is invoked, reading
 * the holder's current challenge. A challenge with time left has its seconds until the end
 * formatted in the technical style and shown in the label. An ended challenge has the label hidden
 * and the holder's duration subscription stopped, and a holder with no challenge only has the
 * subscription stopped.
 */
package app.challenge.overview.grid;

import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import app.challenge.mapper.Challenge;
import app.core.view.ViewUtils;
import app.res.ViewIds;
import app.units2.Duration;
import app.units2.DurationFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DurationUpdateFunction extends Lambda<Unit> implements Function0<Unit> {
    public final ChallengeOverviewViewHolder holder;

    @Override
    public Unit invoke() {
        ChallengeOverviewViewHolder challengeOverviewViewHolder = this.holder;
        Challenge challenge = challengeOverviewViewHolder.challenge;
        if (challenge != null) {
            // Zero counts as time left, so a challenge ending at that moment still shows a
            // formatted duration: 3700 seconds becomes a Duration of 3700 seconds for the
            // formatter, while -5 hides the label.
            long seconds = challenge.getSecondsUntilEnd();
            if (seconds >= 0) {
                Duration duration = new Duration(seconds, TimeUnit.SECONDS);
                ChallengeOverviewViewHolder challengeOverviewViewHolder2 = this.holder;
                DurationFormatter durationFormatter = challengeOverviewViewHolder2.durationFormatter;
                if (durationFormatter != null) {
                    // A null formatter ends in an exception rather than skipping the update.
                    String formatted = DurationFormatter.formatWithDefaults(durationFormatter, duration, DurationFormatter.FormatStyle.TECHNICAL, null, 4);
                    View view = challengeOverviewViewHolder2.itemView;
                    Intrinsics.d(view, "itemView");
                    TextView textView = (TextView) view.findViewById(ViewIds.text_left);
                    Intrinsics.d(textView, "itemView.text_left");
                    // The label is shown on every update because hideDuration may have hidden it
                    // earlier in this reused holder.
                    ViewUtils.show(textView);
                    View view2 = challengeOverviewViewHolder2.itemView;
                    Intrinsics.d(view2, "itemView");
                    TextView textView2 = (TextView) view2.findViewById(ViewIds.text_left);
                    Intrinsics.d(textView2, "itemView.text_left");
                    textView2.setText(formatted);
                } else {
                    Intrinsics.m("durationFormatter");
                    throw null;
                }
            } else {
                // Past the end, the label is hidden and the holder's duration subscription is
                // stopped and cleared as well.
                this.holder.hideDuration();
                this.holder.unsubscribeDuration();
            }
        } else {
            ChallengeOverviewViewHolder challengeOverviewViewHolder3 = this.holder;
            challengeOverviewViewHolder3.unsubscribeDuration();
        }
        return Unit.INSTANCE;
    }

    /**
     * super(0) gives the Kotlin Lambda an arity of 0, matching Function0.
     */
    public DurationUpdateFunction(ChallengeOverviewViewHolder challengeOverviewViewHolder) {
        super(0);
        this.holder = challengeOverviewViewHolder;
    }
}
