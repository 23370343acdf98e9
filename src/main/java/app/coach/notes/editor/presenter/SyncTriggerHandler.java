package app.coach.notes.editor.presenter;

import app.sync.flow.SyncType;
import app.sync.worker.SyncTaskScheduler;

import o1.Unit;
import o1.v.b.Function1;
import o1.v.c.Intrinsics;
import o1.v.c.Lambda;

/**
 * Runs after a note save: schedules a client sync, then reports success on the view.
 */
public final class SyncTriggerHandler extends Lambda implements Function1<Integer, Unit> {
    public final NoteEditorPresenter presenter;

    public SyncTriggerHandler(NoteEditorPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(Integer num) {
        // The integer result is unboxed only for its null check; its value is unused.
        num.intValue();
        SyncTaskScheduler scheduler = presenter.syncWorkerManager;
        if (scheduler != null) {
            // mask 2: the omitted second argument takes its default
            SyncTaskScheduler.enqueueSync(scheduler, SyncType.COACH_SELECTED_CLIENT_SYNC.getType(), null, 2);
            NoteEditorPresenter.NoteEditorView view = presenter.view;
            if (view != null) {
                view.showSaved();
                return Unit.a;
            }
            Intrinsics.m("view");
            throw null;
        }
        Intrinsics.m("syncWorkerManager");
        throw null;
    }
}
