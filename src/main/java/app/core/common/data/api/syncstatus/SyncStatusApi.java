package app.core.common.data.api.syncstatus;

import c3.b0;
import c3.i0.f;

import o1.t.d;

public interface SyncStatusApi {
    @f("/mobile-sync-status")
    Object getSyncStatus(d<? super b0<Void>> continuation);
}
