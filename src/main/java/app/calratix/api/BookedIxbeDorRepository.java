/*
 * Fetches every booked club event a member has changed since the last stored sync time, paging
 * through the API in batches of 500. getBookedCalraTix reads the starting timestamp, then
 * collectBookedCalraTix requests a page, parses and maps it into IxbeDor models, and appends them
 * to one shared list, calling itself again while pages come back full. fetchCalraTixPage and
 * getBookedIxbeDorSyncTimestamp are the two non-final hooks, so a subclass can change the request
 * and the sync key while the paging stays the same.
 */
package app.calratix.api;

import app.account.data.mapping.ModelListMapper;
import app.api.client.ApiService;
import app.api.response.ResponseData;
import app.ixbedor.model.IxbeDor;
import app.ixbedor.model.IxbeDorMapper;
import app.calratix.parser.IxbeDorApiResponseParser;
import app.calratix.request.CalraTixRequest;
import elritec.activity.ActivitySyncStore;
import app.api.ApiResponseMapper;
import app.sync.cache.NotificationSyncType;
import app.units.Timestamp;

import java.util.ArrayList;
import java.util.List;

import rx.Single;

public class BookedIxbeDorRepository extends ApiService {

    public IxbeDorApiResponseParser ixbeDorApiResponseParser;

    public IxbeDorMapper ixbeDorMapper;

    public BookedIxbeDorRepository() {
        super();
    }

    public Single<ResponseData> fetchCalraTixPage(long memberId, int count, long fromTimestamp) {
        CalraTixRequest apiRequestGet = new CalraTixRequest(memberId, count, fromTimestamp);
        return httpClient.executeApiRequest(apiRequestGet);
    }

    public final Single<List<IxbeDor>> getBookedCalraTix(long memberId) {
        final List<IxbeDor> calraTix = new ArrayList<>();
        // The same value is both the page size and the full-page test in collectBookedCalraTix, so
        // the two always move together.
        final int referenceBatchSize = 500;
        long fromTimestamp = getBookedIxbeDorSyncTimestamp().getValue();
        return collectBookedCalraTix(calraTix, memberId, referenceBatchSize, fromTimestamp);
    }

    /**
     * Recursively fetches pages and appends each into the shared calraTix list; the same list
     * instance is returned when paging ends.
     */
    public final Single<List<IxbeDor>> collectBookedCalraTix(final List<IxbeDor> calraTix, final long userId, final int referenceBatchSize, final long fromTimestamp) {
        return fetchCalraTixPage(userId, referenceBatchSize, fromTimestamp)
                .map(new ApiResponseMapper<>(ixbeDorApiResponseParser))
                .map(new ModelListMapper<>(ixbeDorMapper))
                .flatMap(batch -> { List<IxbeDor> calraTixBatch = (List<IxbeDor>) batch;
                    calraTix.addAll(calraTixBatch);
                    // A full batch means more club events may follow, continue from the last one
                    if (calraTixBatch.size() == referenceBatchSize) {
                        IxbeDor lastIxbeDor = calraTixBatch.get(calraTixBatch.size() - 1);
                        // The next page starts at the last item's modified time; for example,
                        // server pages of 500, 500 and 200 items give three requests and a list of
                        // 1,200.
                        long nextFromTimestamp = lastIxbeDor.modified.getValue();
                        return collectBookedCalraTix(calraTix, userId, referenceBatchSize, nextFromTimestamp);
                    } else {
                        // We have all club events
                        return Single.just(calraTix);
                    }

                });
    }

    public Timestamp getBookedIxbeDorSyncTimestamp() {
        return ActivitySyncStore.getByKey(NotificationSyncType.BOOKED_CLUB_EVENT);
    }
}
