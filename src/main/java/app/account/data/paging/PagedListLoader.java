/*
 * Loads a page-numbered API one page at a time into a shared list, starting at page 1, and emits
 * the accumulated list to the subscriber once a page comes back short. Each page's response is
 * parsed into items and paired with the raw response, so PageHandler can read result_count from
 * the body. Errors go straight to the subscriber.
 */
package app.account.data.paging;

import android.util.Pair;

import androidx.annotation.IntRange;

import app.account.data.error.ApiException2;
import app.api.response.ResponseData;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loader class for paging
 */
public abstract class PagedListLoader<ObjectType> implements Single.OnSubscribe<List<ObjectType>> {

    /**
     * Page size sent with each request, and also the count that marks a page as full.
     */
    public int pageSize;
    public List<ObjectType> items;

    public PagedListLoader(int pageSize) {
        this.items = new ArrayList<>();
        this.pageSize = pageSize;
    }

    /*
     * Loads the given 1-based page; the next page follows while full pages come back
     */
    public final void loadPage(final int pageIndex, final SingleSubscriber<? super List<ObjectType>> subscriber) {
        // The handler is given the following index, so a response for page 3 leads to a request
        // for page 4.
        PageHandler handler = new PageHandler(pageIndex + 1, subscriber);

        ErrorHandler errorHandler = new ErrorHandler(subscriber);

        fetchPage(pageIndex, pageSize)
                .flatMap(new ResponseFetcher())
                .subscribe(handler, errorHandler);
    }

    @Override
    public void call(SingleSubscriber<? super List<ObjectType>> subscriber) {
        loadPage(1, subscriber);
    }

    public class ErrorHandler implements rx.functions.Action1 {
        public SingleSubscriber<? super List<ObjectType>> observer;

        public ErrorHandler(SingleSubscriber<? super List<ObjectType>> observer) {
            this.observer = observer;
        }

        @Override
        public void call(Object throwable) {
            // A Throwable other than ApiException2 fails this cast.
            ApiException2 error = (ApiException2) throwable;
            observer.onError(error);
        }
    }

    public class PageHandler implements rx.functions.Action1 {
        public final SingleSubscriber<? super List<ObjectType>> subscriber;
        public final int pageIndex;

        public PageHandler(int pageIndex, SingleSubscriber<? super List<ObjectType>> o) {
            this.pageIndex = pageIndex;
            this.subscriber = o;
        }

        @Override
        public void call(Object pair) {
            Pair<ResponseData,List<ObjectType>> result = (Pair<ResponseData,List<ObjectType>>) pair;
            items.addAll(result.second);
            boolean loadMore = false;

            try {
                JSONObject jsonObject = new JSONObject(result.first.body);
                // A page counts as full when result_count equals pageSize; with pageSize 20,
                // counts of 20, 20 and 7 load three pages.
                loadMore = jsonObject.getInt("result_count") == pageSize;
            } catch (JSONException e) {
                // Without a readable result_count, the number of parsed items decides instead.
                loadMore = result.second.size() == pageSize;
            }

            if (loadMore) {
                loadPage(pageIndex, subscriber);
            } else {
                subscriber.onSuccess(items);
            }
        }
    }

    public class ResponseFetcher implements Func1 {
        @Override
        public Single<Pair<ResponseData, List<ObjectType>>> call(Object object) {
            ResponseData response = (ResponseData) object;
            // Keeps the raw response beside the parsed items, since PageHandler needs the body
            // after parsing.
            return parseItems(response)
                    .map(new ResponsePairer(this, response));
        }
    }

    public abstract Single<ResponseData> fetchPage(@IntRange(from = 1) int pageIndex, @IntRange(from = 1) int pageSize);
    public abstract Single<List<ObjectType>> parseItems(ResponseData result);
}
