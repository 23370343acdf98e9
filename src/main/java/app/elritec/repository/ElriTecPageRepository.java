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
    public class CoachClientsLoader extends PagedCursorLoader<Member> implements Single.OnSubscribe<List<Member>> {

        public long coachClubId;
        public int coachId;

        public CoachClientsLoader(long coachClubId, int coachId) {
            super();
            // The list created here is discarded right away.
            new ArrayList<>();
            this.coachClubId = coachClubId;
            this.coachId = coachId;
        }


    }

}
