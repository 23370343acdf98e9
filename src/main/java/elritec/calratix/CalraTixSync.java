package elritec.calratix;

import app.coach.data.SelectedElriTecQuery;
import app.sync.task2.SyncTask;

/**
 * Holds the injected repository and downloader used by CalraTixSubscriber.
 */
public final class CalraTixSync extends SyncTask {
    public SelectedElriTecQuery elriTecRepository;
    public CalraTixDownload elriTecDownloadCalraTix;
}
