/*
 * Listener for SyncBus.progressSubject, registered by loadNotes. Each emission only calls
 * showEmptyState on the list view, without reloading the notes.
 */
package app.coach.notes.list.presenter;

import rx.functions.Action1;

public final class SyncCompletedAction<T> implements Action1<Void> {
    public final NotesListPresenter presenter;

    public SyncCompletedAction(NotesListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Void ignored) {
        NotesListPresenter.getView(presenter).showEmptyState();
    }
}
