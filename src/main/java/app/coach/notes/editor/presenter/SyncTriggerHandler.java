/*
 * Success callback for saveNote in NoteEditorPresenter.sendClicked. It ignores the emitted
 * Integer, queues a sync of the selected coach client, then calls showSaved on the editor view.
 */
package app.coach.notes.editor.presenter;

import app.sync.flow.FitnessSyncType;
import app.sync.worker.SyncTaskScheduler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyncTriggerHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final NoteEditorPresenter presenter;

    public SyncTriggerHandler(NoteEditorPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(Integer num) {
        // Unboxing here means a null value throws NullPointerException before any sync is queued.
        num.intValue();
        SyncTaskScheduler scheduler = presenter.syncWorkerManager;
        if (scheduler != null) {
            // mask 2: the omitted second argument takes its default
            scheduler.enqueueSyncTask(FitnessSyncType.COACH_SELECTED_CLIENT_SYNC.getType());
            // The sync is queued before showSaved, so it is still requested if the view turns out
            // to be unset.
            NoteEditorPresenter.NoteEditorView view = presenter.view;
            if (view != null) {
                view.showSaved();
                return Unit.INSTANCE;
            }
            Intrinsics.m("view");
            throw null;
        }
        Intrinsics.m("syncWorkerManager");
        throw null;
    }
}
