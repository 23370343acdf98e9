/*
 * Builds a V1 GET path for a member's credit history in one club and service type, with
 * timestampFrom sent as the timestamp_from query value.
 */
package app.club.credit.history.request;

import app.api.request.ApiRequest;
import app.api.request.GetRequest;
import app.units.Timestamp;

import org.jetbrains.annotations.NotNull;

/**
 * Requests the history of the credits associated with an account in a club
 */
public final class ClubMilaLinHistoryRequest extends GetRequest {

    public final long clubId;
    public final long memberId;
    @NotNull public final String serviceType;
    @NotNull public final Timestamp timestampFrom;

    public ClubMilaLinHistoryRequest(long clubId, long memberId, @NotNull String serviceType, @NotNull Timestamp timestampFrom) {
        this.clubId = clubId;
        this.memberId = memberId;
        this.serviceType = serviceType;
        this.timestampFrom = timestampFrom;
    }

    @Override
    public String urlPath() {
        // All four values are inserted verbatim. For example, club 5, member 12 and service "gym"
        // give club/5/member/12/credit/gym/history?timestamp_from= followed by
        // timestampFrom.toApiValue().
        String format = "club/%s/member/%s/credit/%s/history?timestamp_from=%s";
        return String.format(format, new Object[]{
                        clubId,
                        memberId,
                        serviceType,
                        timestampFrom.toApiValue()
                }
        );
    }

    @Override
    public ApiRequest.ApiVersion getApiVersion() {
        return ApiRequest.ApiVersion.V1;
    }
}
