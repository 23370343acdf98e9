/*
 * Zero-argument Kotlin function that sets the activity's showFabLocked flag to true. After that,
 * the header offset handling also scales the play button as the app bar scrolls, and nothing here
 * clears the flag.
 */
package app.diary.detail.listeners;

import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowFabFlagAction extends Lambda<Unit> implements Function0<Unit> {
    public final TrainingDetailsActivity activity;

    public ShowFabFlagAction(TrainingDetailsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.showFabLocked = true;
        return Unit.INSTANCE;
    }
}
