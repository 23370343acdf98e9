/*
 * Runs the coach-client note sync as two steps in order: MemberNotesSync uploads locally changed
 * notes, then ElriTecNotesDownloader downloads the client's notes. The inner NotesSyncSubscriber
 * wraps both as observables, concatenates them and runs them on the io scheduler. The download
 * starts only after the upload step completes, so a failed upload skips the download and goes to
 * the error handler.
 */
package elritec.sync;

import rx.SingleSubscriber;
import rx.plugins.RxJavaHooks;

import app.common.util.CommonUtilsKt;
import app.sync.task2.SyncTask;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import rx.schedulers.Schedulers;

public class ElriTecSync extends SyncTask {

  public MemberNotesSync unsyncedNotesSync;
  public ElriTecNotesDownloader elriTecNotesSync;

  private class NotesSyncSubscriber implements rx.Single.OnSubscribe {

    @Override public void call(Object obj) {
      SingleSubscriber subscriber = (SingleSubscriber) obj;
      // Emitted values are ignored; only errors and completion matter, and completion is reported
      // through completedAction.
      rx.functions.Action1 onNext = rx.functions.Actions.empty();
      SyncErrorHandler errorHandler = new SyncErrorHandler(subscriber);
      TimedAction completedAction = new TimedAction<>(subscriber, "coach client member note sync task finished");
      // Both sources go through the single-creation hook when one is installed
      rx.Single.OnSubscribe notesSync = ElriTecSync.this.unsyncedNotesSync;
      rx.functions.Func1<rx.Single.OnSubscribe, rx.Single.OnSubscribe> notesSyncHook = RxJavaHooks::onCreate;
      rx.Single.OnSubscribe hookedNotesSync = notesSyncHook != null ? notesSyncHook.call(notesSync) : notesSync;
      rx.Single.OnSubscribe notesDownload = ElriTecSync.this.elriTecNotesSync;
      rx.functions.Func1<rx.Single.OnSubscribe, rx.Single.OnSubscribe> notesDownloadHook = RxJavaHooks::onCreate;
      rx.Single.OnSubscribe hookedNotesDownload = notesDownloadHook != null ? notesDownloadHook.call(notesDownload) : notesDownload;
      // concat subscribes to the second observable only after the first completes, so local edits
      // are uploaded before the download rewrites the client's stored non-dirty notes.
      rx.Observable.concat((rx.Observable) rx.Observable.from(new rx.Observable[]{ CommonUtilsKt.toSingleObservable(hookedNotesSync), CommonUtilsKt.toSingleObservable(hookedNotesDownload) }))
														 .subscribeOn(Schedulers.io())
														 .observeOn(Schedulers.io())
														 .subscribe(onNext, errorHandler, completedAction);
    }
  }
}
