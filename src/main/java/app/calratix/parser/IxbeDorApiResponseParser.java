/*
 * Parses club-event API responses by naming IxbeDorApiResponse as the response class; the
 * ApiResponseParser base does the parsing with IxbeDorJsonModel items.
 */
package app.calratix.parser;

import velrato.android.virtuagym.domain.api.ixbedor.jsonmodel.IxbeDorJsonModel;
import velrato.android.virtuagym.domain.api.ixbedor.response.IxbeDorApiResponse;

import app.api.ApiResponseParser;
public final class IxbeDorApiResponseParser extends ApiResponseParser<IxbeDorApiResponse, IxbeDorJsonModel> {
    @Override
    public Class<IxbeDorApiResponse> getApiResponseType() {
        return IxbeDorApiResponse.class;
    }
}
