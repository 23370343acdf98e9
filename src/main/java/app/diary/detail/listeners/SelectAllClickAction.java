/*
 * Click handler, written as a one-argument Kotlin function, that starts the activity player for
 * the presenter's current display items. It maps those items to player items and, if the mapping
 * yields any, opens the player at the first one with the boolean flag set to true.
 */
package app.diary.detail.listeners;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity;

import app.activity.playlist.DiaryComponentFactory;
import app.player.model.PlayerItem;
import app.diary.day.modify.DiaryDayPresenter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectAllClickAction extends Lambda<Unit> implements Function1<View, Unit> {

    public final TrainingDetailsActivity activity;

    public SelectAllClickAction(TrainingDetailsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View button) {
        DiaryDayPresenter presenter = activity.getPresenter();
        List<PlayerItem> activityDiaryDayItems = DiaryComponentFactory.mapToActivityDiaryDayItems(presenter.displayItems);

        // An empty mapping makes the click do nothing.
        if (!activityDiaryDayItems.isEmpty()) {
            presenter.openActivityPlayer(activityDiaryDayItems.get(0), true);
        }

        return Unit.INSTANCE;
    }
}
