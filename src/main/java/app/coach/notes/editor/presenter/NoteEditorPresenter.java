package app.coach.notes.editor.presenter;

import rx.subscriptions.CompositeSubscription;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.coach.notes.editor.model.NoteDependencies;
import app.member.note.entity.MemberNote;
import app.member.note.cache.NoteQuery;
import app.sync.worker.SyncTaskScheduler;
import app.userprofile.UserProfileManager;
import app.member.note.data.NoteType;
import app.common.util.CommonUtilsKt;
import app.core.view.ViewUtils;
import app.database.query.SqlBuilder;
import app.elritec.mapper.Member;
import app.member.note.cache.FirstNoteSelector;
import app.units.Timestamp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the note being edited and its view; fields are injected and must be set before any handler
 * runs.
 */
public final class NoteEditorPresenter extends LifecycleScopeActivity {
    public NoteQuery repository;
    public MemberNote selectedNote;
    public SyncTaskScheduler syncWorkerManager;
    public AnalyticsTracker analytics;
    public NoteEditorView view;
    public UserProfileManager userProfileManager;
    public NoteDependencies model;
    /**
     * Collects subscriptions so they can be released together with the screen's lifecycle.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Shows the selected client's picture and name, then the stored note when the view edits one
     * (getNoteId is its local row id), or an empty editor for a new note.
     */
    public final void start(NoteEditorView view) {
        this.view = view;
        subscriptions.add(ViewUtils.subscribe(ViewUtils.applySchedulers(model.elriTecRepository.findSelectedElriTec()),
                new Function1<Member, Unit>() {
                    @Override
                    public Unit invoke(Member member) {
                        String avatar = member.getAvatarUrlOrDefault();
                        if (avatar != null) {
                            NoteEditorPresenter.this.view.showTitle(avatar);
                        }
                        NoteEditorPresenter.this.view.showFailure(member.fullName);
                        return Unit.INSTANCE;
                    }
                }));
        Long noteId = view.getNoteId();
        if (noteId == null) {
            view.showEmpty();
            return;
        }
        SqlBuilder query = CommonUtilsKt.createDefaultBuilder();
        query.appendColumns("FROM", "member_note");
        query.appendCondition("WHERE", "_id");
        query.whereEquals(noteId);
        rx.Single<MemberNote> note = repository.query(query.build()).map(FirstNoteSelector.instance);
        subscriptions.add(ViewUtils.subscribe(ViewUtils.applySchedulers(note), new NoteSelectedHandler(this)));
    }

    /**
     * Saves the typed text under the picked category: an edited note keeps its row and is marked
     * dirty, a new one is written for the selected client. An empty text saves nothing. After the
     * save SyncTriggerHandler schedules the client sync and closes the editor.
     */
    public final void sendClicked() {
        String text = view.getNoteType().trim();
        if (text.length() == 0) {
            view.showEmpty();
            return;
        }
        NoteType type = NoteType.values()[view.getSelectedCount()];
        Timestamp now = Timestamp.Companion.now();
        MemberNote note = selectedNote;
        if (note == null) {
            note = new MemberNote();
            note.localMemberId = model.elriTecRepository.getLocalMemberId();
            long remoteMemberId = model.elriTecRepository.getRemoteMemberId();
            note.memberId = remoteMemberId != 0L ? remoteMemberId : null;
            note.clubId = userProfileManager.getClubId();
            note.timestamp = now;
            note.fromUserId = (long) userProfileManager.getUserId();
            note.fromUserName = userProfileManager.getFirstName() + " " + userProfileManager.getLastName();
            note.fromUserAvatar = userProfileManager.getAvatarUrl();
        }
        note.noteText = text;
        note.noteType = type.getTechnicalValue();
        note.modified = now;
        note.deleted = false;
        note.dirty = true;
        selectedNote = note;
        subscriptions.add(ViewUtils.subscribe(ViewUtils.applySchedulers(model.noteRepository.saveNote(note)),
                new SyncTriggerHandler(this)));
    }

    /** Stops loading and saving callbacks while the screen is paused. */
    public final void pause() {
        subscriptions.clear();
    }

    /** Nothing is reloaded on resume: the typed text stays in the editor. */
    public final void resume() {
    }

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
