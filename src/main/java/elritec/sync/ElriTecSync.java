package elritec.sync;

import d3.p;
import d3.x.t;

import app.common.util.CommonUtilsKt;
import app.sync.task2.SyncTask;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import rx.schedulers.Schedulers;

/**
 * Sync task that runs the unsynced note upload and the coach client note download together.
 */
public class ElriTecSync extends SyncTask {

  public MemberNotesSync unsyncedNotesSync;
  public ElriTecNotesDownloader elriTecNotesSync;

  private class NotesSyncSubscriber implements d3.j.f {

    @Override public void call(Object obj) {
      p subscriber = (p) obj;
      d3.t.e.a onNext = d3.t.e.a;
      SyncErrorHandler errorHandler = new SyncErrorHandler(subscriber);
      TimedAction completedAction = new TimedAction<>(subscriber, "coach client member note sync task finished");
      // Both sources go through the single-creation hook when one is installed
      d3.j.f notesSync = ElriTecSync.this.unsyncedNotesSync;
      // When the hook is null the source is used unchanged.
      d3.t.g_2<d3.j.f, d3.j.f> notesSyncHook = t.c;
      d3.j.f hookedNotesSync = notesSyncHook != null ? notesSyncHook.call(notesSync) : notesSync;
      d3.j.f notesDownload = ElriTecSync.this.elriTecNotesSync;
      d3.t.g_2<d3.j.f, d3.j.f> notesDownloadHook = t.c;
      d3.j.f hookedNotesDownload = notesDownloadHook != null ? notesDownloadHook.call(notesDownload) : notesDownload;
      // Both sources are combined, subscribed and observed on the io scheduler; completion is
      // reported once both finish.
      d3.f.b(d3.f.c(new Object[]{ CommonUtilsKt.toSingleObservable(hookedNotesSync), CommonUtilsKt.toSingleObservable(hookedNotesDownload) }))
														 .l(Schedulers.io())
														 .h(Schedulers.io())
														 .k(onNext, errorHandler, completedAction);
    }
  }
}
