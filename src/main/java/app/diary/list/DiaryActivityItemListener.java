/*
 * Bridges list clicks from DiaryAdapter's delegates to the diary screen: each click is passed to
 * the presenter's DiaryItemClickInteractor, which decides where to navigate.
 */
package app.diary.list;

import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity;

import app.core.list.ListItem;
import app.diary.header.DiaryAdapter;
import app.diary.item.DiaryItemClickInteractor;
import app.diary.presenter.DiaryPresenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class DiaryActivityItemListener implements DiaryAdapter.ItemListener {
    public final DiaryActivity activity;

    public DiaryActivityItemListener(DiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(ListItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        DiaryPresenter presenter = this.activity.getPresenter();
        // A null presenter throws NullPointerException here, so clicks must only arrive once the
        // activity has its presenter.
        Objects.requireNonNull(presenter);
        Intrinsics.checkNotNullParameter(item, "item");
        // The interactor is read from the presenter's diaryItemRepository field on each click; if
        // it is null, UninitializedPropertyAccessException is thrown.
        DiaryItemClickInteractor diaryItemClickInteractor = presenter.diaryItemRepository;
        if (diaryItemClickInteractor != null) {
            diaryItemClickInteractor.handleItemClick(item);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("diaryItemClickInteractor");
            throw null;
        }
    }

    /**
     * Selection events are accepted but ignored.
     */
    @Override
    public void onItemSelected(ListItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
    }
}
