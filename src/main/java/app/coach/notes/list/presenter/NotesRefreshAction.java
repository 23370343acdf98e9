/*
 * Listener for SyncBus.syncStateSubject, registered by loadNotes. When a sync finishes, it calls
 * showEmptyState on the list view and restarts the presenter, which runs the query again.
 */
package app.coach.notes.list.presenter;

import app.coach.activation.presenter.ElriTecSyncListener;

public final class NotesRefreshAction extends ElriTecSyncListener {
    public final NotesListPresenter presenter;

    public NotesRefreshAction(NotesListPresenter notesListPresenter) {
        this.presenter = notesListPresenter;
    }

    @Override
    public void onSyncFinished() {
        NotesListPresenter.getView(this.presenter).showEmptyState();
        this.presenter.start();
    }
}
