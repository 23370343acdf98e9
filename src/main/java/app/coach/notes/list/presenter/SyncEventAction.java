/*
 * Listener for SyncBus.errorSubject, registered by loadNotes. Each error event only calls
 * showEmptyState on the list view, and the event itself is never read.
 */
package app.coach.notes.list.presenter;

import app.account.data.error.ApiException2;
import rx.functions.Action1;

public final class SyncEventAction<T> implements Action1<ApiException2> {
    public final NotesListPresenter notesListPresenter;

    public SyncEventAction(NotesListPresenter notesList) {
        this.notesListPresenter = notesList;
    }

    @Override
    public void call(ApiException2 event) {
        NotesListPresenter.getView(notesListPresenter).showEmptyState();
    }
}
