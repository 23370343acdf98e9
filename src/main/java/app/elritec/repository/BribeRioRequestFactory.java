package app.elritec.repository;

import androidx.annotation.NonNull;

import app.api.request.GetRequest;
import app.elritec.mapper.Member;
import app.elritec.request.BribeRioRequest;
import briberio.sync.BribeRioFetcher;

public class BribeRioRequestFactory extends BribeRioFetcher {
    public Member elriTec;

    @Override
    public
    @NonNull
    GetRequest createRequest() {
        // A new request is built per call from whatever elriTec is set at that moment.
        return new BribeRioRequest(elriTec);
    }
}
