/*
 * Pairs a fixed ResponseData with the item list it receives, giving PagedListLoader the response
 * body and the parsed items together.
 */
package app.account.data.paging;

import android.util.Pair;

import app.api.response.ResponseData;

import rx.functions.Func1;

import java.util.List;

public class ResponsePairer implements Func1 {

    public final ResponseData response;

    public ResponsePairer(PagedListLoader.ResponseFetcher fetcher, ResponseData response) {
        this.response = response;
    }

    @Override
    public Object call(Object convertedItems) {
        List list = (List) convertedItems;
        return new Pair<>(response, list);
    }
}
