/*
 * Loads the selected client's notes into a list screen and reloads them when a sync finishes.
 * start shows a tab tip when the stored preference allows it, then calls loadNotes. loadNotes
 * builds the SQL query, maps the rows to NoteItem through NoteMapper and hands the result to the
 * view. Each successful load replaces its group of SyncBus listeners, so a finished sync calls
 * start again and the list is queried anew. The injected fields must be set before start; any that
 * is unset sends the method to its throw null branch.
 */
package app.coach.notes.list.presenter;

import app.base2.BaseApplication;

import app.deeplink.Navigator;
import rx.Single;
import rx.subscriptions.CompositeSubscription;
import rx.functions.Action1;

import app.base3.LifecycleScopeHolder;
import app.tabtip.TabTipPrefsInteractor;
import app.coach.data.SelectedElriTecQuery;
import app.coach.notes.list.model.NoteItem;
import app.coach.notes.list.model.NoteMapper;
import app.coach.notes.list.model.NoteModel;
import app.coach.clientnotes.PerformanceDataView;
import app.common.util.CommonUtilsKt;
import app.core.view.ViewUtils;
import app.database.query.SqlBuilder;
import app.member.note.data.NoteType;
import app.member.note.cache.NoteQuery;
import app.rx.ErrorLogger;
import app.sync.worker.SyncTaskScheduler;
import app.sync4.SyncBus;
import app.userprofile.UserProfileManager;

import java.util.List;

import o1.v.c.Intrinsics;

public final class NotesListPresenter extends LifecycleScopeHolder {
    public UserProfileManager userDetails;
    public TabTipPrefsInteractor tabTipPrefsInteractor;
    /**
     * When null, loadNotes returns notes of every type; otherwise it filters on this type's
     * technical value.
     */
    public NoteType selectedNoteType;
    /**
     * Holds every load subscription and, nested inside it, the current sync listener group.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * The listener group registered by the latest successful load, kept so the next load can
     * remove it from subscriptions.
     */
    private CompositeSubscription syncListeners;
    public SyncBus syncBus;
    public Navigator navigator;
    public SyncTaskScheduler syncWorkerManager;
    public NoteModel model;
    public PerformanceDataView view;

    /**
     * Static accessor that the sync listener classes in this package use to reach the view. If the
     * view is unset, it reaches the throw null branch.
     */
    public static final PerformanceDataView getView(NotesListPresenter notesListPresenter) {
        PerformanceDataView view = notesListPresenter.view;
        if (view != null) {
            return view;
        }
        Intrinsics.m("view");
        throw null;
    }

    /**
     * Queries the selected client's notes and, on success, updates the view and renews the sync
     * listeners. Each call adds one more subscription to subscriptions, and earlier load
     * subscriptions are not cancelled here.
     */
    public final void loadNotes() {
        CompositeSubscription subscriptions2 = this.subscriptions;
        NoteModel noteModel = this.model;
        if (noteModel != null) {
            NoteType noteType2 = this.selectedNoteType;
            NoteQuery repository2 = noteModel.repository;
            if (repository2 != null) {
                SelectedElriTecQuery elriTecRepository = repository2.elriTecRepository;
                if (elriTecRepository != null) {
                    long localMemberId = elriTecRepository.getLocalMemberId();
                    SelectedElriTecQuery elriTecRepository2 = repository2.elriTecRepository;
                    if (elriTecRepository2 != null) {
                        // Matches notes saved under the client's local row id or remote id and
                        // leaves out deleted ones. With local id 5 and remote id 42 the text is
                        // (local_member_id = 5 OR member_id = 42) AND deleted = 0. Both ids are
                        // long values joined directly into the SQL text.
                        String condition = "(local_member_id = " + localMemberId + " OR member_id = " + elriTecRepository2.getRemoteMemberId() + ") AND deleted = 0";
                        SqlBuilder query = CommonUtilsKt.createDefaultBuilder();
                        String key = "FROM";
                        String schemaElement = "member_note";
                        query.appendColumns(key, schemaElement);
                        String key2 = "WHERE";
                        String param = condition;
                        query.appendCondition(key2, param);
                        // The type filter is appended after the WHERE clause and before ORDER BY,
                        // which keeps the clauses in valid SQL order.
                        if (noteType2 != null) {
                            String key3 = "AND";
                            String schemaElement2 = "note_type";
                            query.appendCondition(key3, schemaElement2);
                            String value = noteType2.getTechnicalValue();
                            query.whereEquals(value);
                        }
                        // Sorts newest first by the timestamp column, so the view receives the
                        // notes in that order.
                        String key4 = "ORDER BY";
                        String schemaElement3 = "timestamp DESC";
                        query.appendColumns(key4, schemaElement3);
                        SqlBuilder.BuiltQuery build = query.build();
                        Intrinsics.d(build, "query.build()");
                        // NoteMapper receives the whole model and turns the query result into the
                        // NoteItem list that the success action reads.
                        Single list = repository2.query(build).map(new NoteMapper<>(noteModel));
                        Intrinsics.d(list, "repository.findForSelect…NoteItem>>(toNoteItems())");
                        Action1 action1 = new Action1() {
                            @Override
                            public void call(Object obj) {
                                List<NoteItem> items = (List<NoteItem>) obj;
                                // With no notes, the count is set to zero and the previous items
                                // are cleared. This way a reload after the last note is deleted
                                // does not leave stale rows on screen.
                                if (items.isEmpty()) {
                                    NotesListPresenter notesListPresenter = NotesListPresenter.this;
                                    PerformanceDataView view = notesListPresenter.view;
                                    if (view != null) {
                                        view.showPageCount(0);
                                        PerformanceDataView view2 = notesListPresenter.view;
                                        if (view2 != null) {
                                            view2.hideEmptyState();
                                            PerformanceDataView view3 = notesListPresenter.view;
                                            if (view3 != null) {
                                                view3.clearClients();
                                            } else {
                                                Intrinsics.m("view");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.m("view");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.m("view");
                                        throw null;
                                    }
                                } else {
                                    NotesListPresenter notesListPresenter2 = NotesListPresenter.this;
                                    Intrinsics.d(items, "items");
                                    PerformanceDataView view4 = notesListPresenter2.view;
                                    if (view4 != null) {
                                        // The count is set from the list size before the items are
                                        // passed to the view.
                                        view4.showPageCount(items.size());
                                        PerformanceDataView view5 = notesListPresenter2.view;
                                        if (view5 != null) {
                                            view5.hideProgress();
                                            PerformanceDataView view6 = notesListPresenter2.view;
                                            if (view6 != null) {
                                                view6.showClients(items);
                                                PerformanceDataView view7 = notesListPresenter2.view;
                                                if (view7 != null) {
                                                    view7.showProgress();
                                                } else {
                                                    Intrinsics.m("view");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.m("view");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.m("view");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.m("view");
                                        throw null;
                                    }
                                }
                                // These subscriptions are added after every successful load and
                                // replace the sync listeners added by the previous load.
                                NotesListPresenter notesListPresenter3 = NotesListPresenter.this;
                                // Without removing the previous group, every reload would add
                                // another set of listeners, and one sync would then trigger
                                // several reloads. CompositeSubscription.remove also unsubscribes
                                // the group it removes.
                                if (notesListPresenter3.syncListeners != null) {
                                    notesListPresenter3.subscriptions.remove(notesListPresenter3.syncListeners);
                                }
                                notesListPresenter3.syncListeners = new CompositeSubscription();
                                notesListPresenter3.subscriptions.add(notesListPresenter3.syncListeners);
                                CompositeSubscription subscriptions2 = notesListPresenter3.syncListeners;
                                SyncBus syncBus = notesListPresenter3.syncBus;
                                if (syncBus != null) {
                                    NotesRefreshAction refreshAction = new NotesRefreshAction(notesListPresenter3);
                                    // A finished sync runs NotesRefreshAction, which calls start
                                    // and so loadNotes again, and that load replaces this group in
                                    // turn.
                                    subscriptions2.add(syncBus.subscribe(SyncBus.syncStateSubject, refreshAction));
                                    CompositeSubscription subscriptions3 = notesListPresenter3.syncListeners;
                                    SyncBus syncBus2 = notesListPresenter3.syncBus;
                                    if (syncBus2 != null) {
                                        SyncCompletedAction completedAction = new SyncCompletedAction<>(notesListPresenter3);
                                        // Progress events only call showEmptyState through
                                        // SyncCompletedAction; they do not reload the list.
                                        subscriptions3.add(syncBus2.subscribe(SyncBus.progressSubject, completedAction));
                                        CompositeSubscription subscriptions4 = notesListPresenter3.syncListeners;
                                        SyncBus syncBus3 = notesListPresenter3.syncBus;
                                        if (syncBus3 != null) {
                                            SyncEventAction eventAction = new SyncEventAction<>(notesListPresenter3);
                                            // Sync errors are handled the same way, by
                                            // SyncEventAction, with no reload.
                                            subscriptions4.add(syncBus3.subscribe(SyncBus.errorSubject, eventAction));
                                        } else {
                                            Intrinsics.m("syncBus");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.m("syncBus");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.m("syncBus");
                                    throw null;
                                }
                            }
                        };
                        // Errors go to ErrorLogger. The success action then never runs, so the
                        // view stays as it was and the previous sync listeners remain registered.
                        subscriptions2.add(ViewUtils.applySchedulers(list).subscribe(action1, new ErrorLogger()));
                        return;
                    }
                    Intrinsics.m("elriTecRepository");
                    throw null;
                }
                Intrinsics.m("elriTecRepository");
                throw null;
            }
            Intrinsics.m("repository");
            throw null;
        }
        Intrinsics.m("model");
        throw null;
    }

    /**
     * Checks the tab tip preference, shows the tip when allowed and then loads the notes.
     * NotesRefreshAction calls this again after each sync, so the preference check repeats on
     * every refresh.
     */
    public final void start() {
        TabTipPrefsInteractor clubFeatureFlags = this.tabTipPrefsInteractor;
        if (clubFeatureFlags != null) {
            // A missing preference counts as true, so the tip keeps showing until the flag is
            // stored as false.
            if (BaseApplication.appPrefs.prefs.getBoolean("coach.tab_tip_coach_notes_enabled", true)) {
                PerformanceDataView pageCount = this.view;
                if (pageCount != null) {
                    pageCount.showTabTip();
                } else {
                    Intrinsics.m("view");
                    throw null;
                }
            }
            // loadNotes runs whether or not the tip was shown.
            loadNotes();
            return;
        }
        Intrinsics.m("tabTipPrefsInteractor");
        throw null;
    }
}
