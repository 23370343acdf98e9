/*
 * Loads every page of a cursor-paged API into one list and hands it to a Single subscriber. Each
 * round fetches a page, copies next_page and results_remaining from the response's status object
 * into shared fields, parses the items, appends them, and either requests again or emits the whole
 * list. The items list is never cleared, so a second subscription on the same instance appends to
 * the results of the first.
 */
package app.account.data.paging;

import app.account.data.error.ApiException2;
import app.api.response.ResponseData;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PagedCursorLoader<ObjectType> implements Single.OnSubscribe {

    /**
     * Cursor for the next request; PaginationParser updates it from each response and resets it to
     * empty when the status cannot be parsed.
     */
    public String nextPage = "";
    public int remainingResults = 0;
    public List<ObjectType> items;

    public PagedCursorLoader() {
        this.items = new ArrayList<>();
    }

    /*
     * Requests the page held in nextPage (empty for the first page)
     */
    public final void loadPage(final String page, final SingleSubscriber<? super List<ObjectType>> subscriber) {
        ResultHandler handler = new ResultHandler(page, subscriber);
        ErrorHandler errorHandler = new ErrorHandler(subscriber);
        // Pagination parsing runs before parseItems, so nextPage and remainingResults are current
        // when ResultHandler decides whether to continue.
        fetchPage(nextPage)
                .map(new PaginationParser())
                .flatMap(new ResponseMapper())
                .subscribe(handler, errorHandler);
    }

    @Override
    public void call(Object subscriber) {
        loadPage("", (SingleSubscriber) subscriber);
    }

    public class ErrorHandler implements rx.functions.Action1 {
        public SingleSubscriber<? super List<ObjectType>> observer;

        public ErrorHandler(SingleSubscriber<? super List<ObjectType>> observer) {
            this.observer = observer;
        }

        @Override
        public void call(Object throwable) {
            // Any error reaching this handler must be an ApiException2; another Throwable fails
            // the cast with a ClassCastException.
            ApiException2 error = (ApiException2) throwable;
            observer.onError(error);
        }
    }

    public class ResultHandler implements rx.functions.Action1 {
        public final SingleSubscriber<? super List<ObjectType>> subscriber;
        public final String cursor;

        public ResultHandler(String cursor, SingleSubscriber<? super List<ObjectType>> o) {
            this.cursor = cursor;
            this.subscriber = o;
        }

        @Override
        public void call(Object array) {
            items.addAll((List<ObjectType>)array);
            // A positive results_remaining triggers another round; for example, 40 remaining after
            // 20 items keeps paging until the server reports 0.
            if (remainingResults > 0) {
                loadPage(cursor, subscriber);
            } else {
                subscriber.onSuccess(items);
            }
        }
    }

    public class PaginationParser implements Func1 {
        @Override
        public Object call(Object object) {
            ResponseData response = (ResponseData) object;
            try {
                JSONObject jsonObject = new JSONObject(response.body);
                JSONObject status = jsonObject.getJSONObject("status");
                nextPage = status.getString("next_page");
                remainingResults = status.getInt("results_remaining");
            } catch (JSONException e) {
                // Malformed or missing status JSON ends paging after this page instead of failing
                // the load, and the response still goes on to parseItems.
                nextPage = "";
                remainingResults = 0;
            }
            return response;
        }
    }

    public class ResponseMapper implements Func1 {
        @Override
        public Single<List<ObjectType>> call(Object object) {
            ResponseData response = (ResponseData) object;
            return parseItems(response);
        }
    }

    public abstract Single<List<ObjectType>> parseItems(ResponseData result);

    protected abstract Single<ResponseData> fetchPage(String page);
}
