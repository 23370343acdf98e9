/*
 * Handles taps and swipes on rows of the diary day list by looking up the row at the given
 * position in the presenter's displayItems and acting on its type. Taps open a player item or a
 * DorteNorItem group through the presenter. Swipes either toggle a player item's done state
 * through the select interactor or set a group's done state from its members.
 */
package app.diary.detail.listeners;

import rx.Single;

import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity;

import app.dortenor.viewholder.DorteNorItem;
import app.player.model.PlayerItem;
import app.main.activity.feature.presentation.screen.browser.diary.item.view.holder.ListItemHolder;
import app.core.view.UiExtensionsKt;
import java.util.List;
import app.core.list.ListItem;
import app.diary.day.modify.DiaryDayPresenter;
import app.diary.day.modify.MarkDirtyAndRefresh;

public final class TrainingItemActionListener implements ListItemHolder.ItemActionListener {

    public final TrainingDetailsActivity activity;

    public TrainingItemActionListener(TrainingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        DiaryDayPresenter presenter = activity.getPresenter();
        // Position must be a valid index into displayItems, otherwise get throws.
        ListItem item = presenter.displayItems.get(position);
        if (item instanceof PlayerItem) {
            presenter.onActivityItemClicked((PlayerItem) item);
        } else if (item instanceof DorteNorItem) {
            presenter.onDorteNorClicked((DorteNorItem) item, true);
        }
        // Feedback runs after every tap, including taps on rows of neither type.
        presenter.view.performFeedback(PlayerItem.ActionMode2.SELECT);
    }

    @Override
    public void onItemSwipe(int position) {
        DiaryDayPresenter presenter = activity.getPresenter();
        ListItem item = presenter.displayItems.get(position);
        // The flag is set before the type checks, so every swiped row sets it.
        presenter.swipePerformed = true;
        if (item instanceof PlayerItem) {
            PlayerItem playerItem = (PlayerItem) item;
            Single toggleAction;
            // A completed item is marked not done; an open one is first tracked as done by swipe
            // and then marked done.
            if (playerItem.getCompleted()) {
                toggleAction = presenter.selectInteractor.markAsNotDone(playerItem);
            } else {
                presenter.trackActivityDone("swipe");
                toggleAction = presenter.selectInteractor.markAsDone(playerItem);
            }
            // The toggle is subscribed with its subscription added to the presenter's disposables,
            // and its result is handled by MarkDirtyAndRefresh.
            UiExtensionsKt.subscribeAndAdd(presenter.getDisposables(), toggleAction, new MarkDirtyAndRefresh(presenter));
        }
        if (item instanceof DorteNorItem) {
            DorteNorItem group = (DorteNorItem) item;
            // The group counts as done only when every activity in it is done
            boolean allDone = true;
            for (PlayerItem activityItem : (List<PlayerItem>) group.dorteNor) {
                if (!activityItem.getCompleted()) {
                    allDone = false;
                    break;
                }
            }
            // For example, a group of three with one open activity passes false, while a group
            // with no activities passes true.
            presenter.setDorteNorDone(group, allDone, "swipe");
        }
    }
}
