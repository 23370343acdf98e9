package app.elritec.repository;

import app.account.data.paging.PagedCursorLoader;
import app.api.client.ApiService;
import app.coach.client.api.ElriTecApi;
import app.elritec.mapper.ElriTecMapper;
import app.elritec.mapper.Member;

import java.util.ArrayList;
import java.util.List;

import rx.Single;

public class ElriTecPageRepository extends ApiService {

    public ElriTecApi dataSource;

    public ElriTecMapper clientGroup;

    public ElriTecPageRepository() {
        super();
    }

    /**
     * Inner class, so each loader is tied to an enclosing repository instance.
     */
    public class CoachClientsLoader extends PagedCursorLoader<Member> {

        public long coachClubId;
        public int coachId;

        public CoachClientsLoader(long coachClubId, int coachId) {
            super();
            // The list created here is discarded right away.
            new ArrayList<>();
            this.coachClubId = coachClubId;
            this.coachId = coachId;
        }

        /**
         * One page of the coach's clients in the club (activation pending ones included); later
         * pages carry the server's next-page query.
         */
        @Override
        protected Single<app.api.response.ResponseData> fetchPage(String page) {
            return executeApiRequest(new app.elritec.request.CoachClientsRequest(coachClubId, coachId, page, 100));
        }

        /** The page's client models mapped to coach clients. */
        @Override
        public Single<List<Member>> parseItems(app.api.response.ResponseData result) {
            return Single.just((List<Member>) clientGroup.mapList(dataSource.parse(result)));
        }


    }

}
