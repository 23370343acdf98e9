/*
 * Adapts an ApiResponseParser into an Rx function. Each call casts its input to ResponseData and
 * returns the list of models that the parser builds from it.
 */
package app.api;

import rx.functions.Func1;

import app.account.data.mapping.JsonModel;
import app.api.response.ResponseData;

public class ApiResponseMapper<JsonModelType extends JsonModel> implements Func1 {
    public ApiResponseParser parser;

    public ApiResponseMapper(ApiResponseParser<?, JsonModelType> parser) {
        this.parser = parser;
    }

    @Override
    public Object call(Object o) {
        // Input that is not a ResponseData makes this cast throw ClassCastException.
        ResponseData data = (ResponseData) o;
        return parser.parse(data);
    }
}
