/*
 * Click handler that jumps the diary back to today: it sets the presenter's earliest and latest
 * loaded day and its selected day to today, then asks it to load that day.
 */
package app.diary.list;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity;

import app.diary.presenter.DiaryPresenter;
import app.units.Timestamp;

import java.util.Objects;

public final class DiaryTodayClickListener implements View.OnClickListener {
    public final DiaryActivity activity;

    public DiaryTodayClickListener(DiaryActivity diaryActivity) {
        this.activity = diaryActivity;
    }

    @Override
    public final void onClick(View view) {
        DiaryPresenter presenter = this.activity.getPresenter();
        // Throws NullPointerException if the activity has no presenter yet.
        Objects.requireNonNull(presenter);
        // Earliest, latest and selected day are all set to today before loadDay is called, which
        // collapses the loaded range to a single day.
        presenter.setEarliestLoadedDay(Timestamp.Companion.ofDaysFromToday(0));
        presenter.setLatestLoadedDay(Timestamp.Companion.ofDaysFromToday(0));
        presenter.setSelectedDay(Timestamp.Companion.ofDaysFromToday(0));
        presenter.loadDay(Timestamp.Companion.ofDaysFromToday(0), null);
    }
}
