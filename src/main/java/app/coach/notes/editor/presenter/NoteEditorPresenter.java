package app.coach.notes.editor.presenter;

import rx.subscriptions.CompositeSubscription;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.coach.notes.editor.model.NoteDependencies;
import app.domain.note.Note;
import app.member.note.cache.NoteQuery;
import app.sync.worker.SyncTaskScheduler;
import app.userprofile.UserProfileManager;

/**
 * Holds the note being edited and its view; fields are injected and must be set before any handler
 * runs.
 */
public final class NoteEditorPresenter extends LifecycleScopeActivity {
    public NoteQuery repository;
    public Note selectedNote;
    public SyncTaskScheduler syncWorkerManager;
    public AnalyticsTracker analytics;
    public NoteEditorView view;
    public UserProfileManager userProfileManager;
    public NoteDependencies model;
    /**
     * Collects subscriptions so they can be released together with the screen's lifecycle.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public interface NoteEditorView {
        void showNote(String text);

        String getNoteType();
        int getSelectedCount();

        void showSaved();

        /**
         * Boxed so a new note can report no id.
         */
        Long getNoteId();

        void showTitle(String title);

        void showEmpty();

        void showFailure(String message);
    }
}
