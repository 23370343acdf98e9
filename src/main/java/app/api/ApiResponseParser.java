/*
 * Turns a raw response body into a list of result models. LoganSquare parses the body into the
 * response class that a subclass names, and the results are copied into a new list. On an
 * IOException the error is logged and the list comes back empty rather than null.
 */
package app.api;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.data.api.response.BaseApiResponse;

import app.account.data.CursorUtils;
import app.account.data.mapping.JsonModel;
import app.api.response.ResponseData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class ApiResponseParser<ApiResponseType extends BaseApiResponse, JsonModelType extends JsonModel> {

    /**
     * Parses the raw json of a response into its result models.
     * @return the parsed results, empty when parsing fails
     */
    public List<JsonModelType> parse(ResponseData data) {
        ArrayList resultList = new ArrayList<>();

        try {
            BaseApiResponse response = LoganSquare.parse(data.body, getApiResponseType());
            // A null response or a null result list leaves the list empty.
            if (response != null && response.getResults() != null) {
                resultList.addAll(response.getResults());
            }
        } catch (IOException e) {
            CursorUtils.logException(e);
        }

        return resultList;
    }


    /**
     * LoganSquare parses the body into the class this returns.
     */
    public abstract Class<ApiResponseType> getApiResponseType();

}
