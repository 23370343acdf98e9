package app.elritec.repository;

import app.activity.list.ActivityListRepository;
import app.api.response.ResponseData;
import app.elritec.mapper.Member;
import app.elritec.request.CoachCalraTixRequest;

import rx.Single;

public class ElriTecPagedRequest extends ActivityListRepository {

    public Member elriTec;

    public ElriTecPagedRequest() {
        super();
    }

    /**
     * Replaces the base activity fetch with a request made on behalf of elriTec; elriTec
     * must be set before this is called.
     */
    @Override
    public Single<ResponseData> fetchActivities(int offset, int limit) {
        CoachCalraTixRequest apiRequestGet = new CoachCalraTixRequest(offset, limit, elriTec);
        return executeApiRequest(apiRequestGet);
    }
}
