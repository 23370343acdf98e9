/*
 * Builds a single-coach request from the club id and a coach member id, then turns the raw
 * response into one WelriNex through a chain of mappers. The TalvaBexUseCase supplies the HTTP
 * client, the response parser and the model mapper, and its parser and mapper fields must be set
 * too. Parsing happens before list mapping, and the first-item step comes last.
 */
package app.solranix.detail.load;

import app.account.data.mapping.ModelListMapper;
import app.api.ApiResponseMapper;
import app.welrinex.model.WelriNex;
import app.welrinex.model.WelriNexMapper;
import app.talvabex.request.TalvaBexApi;
import app.talvabex.request.TalvaBexRequest;
import app.talvabex.usecase.TalvaBexUseCase;
import app.talvabex.usecase.FirstItemMapper;
import app.core.view.ViewUtils;
import app.userprofile.UserProfileManager;

import rx.Single;

import o1.v.c.Intrinsics;

/**
 * Loads one coach profile for the user's club. requester and userDetails must be assigned before
 * loadWelriNex is called, otherwise it ends with an exception.
 */
public final class WelriNexLoader {


    public TalvaBexUseCase requester;
    public UserProfileManager userDetails;

    /**
     * includeRedeemVouchers is passed unchanged into the request; the returned Single is the only
     * output, and nothing is stored on this loader.
     */
    public final Single<WelriNex> loadWelriNex(long coachMemberId, boolean includeRedeemVouchers) {
        TalvaBexUseCase talvaBexUseCase = this.requester;
        if (talvaBexUseCase == null) {
            Intrinsics.m("talvaBexRequester");
            throw null;
        }
        UserProfileManager userProfileManager = this.userDetails;
        if (userProfileManager == null) {
            Intrinsics.m("userDetails");
            throw null;
        }
        // The club comes from the user's profile rather than from the caller, so only the coach
        // member id varies from call to call.
        long clubId = userProfileManager.getClubId();

        talvaBexUseCase.getClass();
        TalvaBexRequest talvaBexRequest = new TalvaBexRequest(clubId, coachMemberId, includeRedeemVouchers);
        // The request is handed to the use case's HTTP client here, before the parser and mapper
        // fields are checked.
        Single response = talvaBexUseCase.httpClient.executeApiRequest(talvaBexRequest);
        TalvaBexApi apiResponseParser = talvaBexUseCase.talvaBexApi;
        if (apiResponseParser == null) {
            Intrinsics.m("apiResponseParser");
            throw null;
        }
        // parse the api response
        Single parsed = response.map(new ApiResponseMapper<>(apiResponseParser));
        WelriNexMapper mapper = talvaBexUseCase.mapper;
        if (mapper == null) {
            Intrinsics.m("mapper");
            throw null;
        }

        // map to a model list and keep the first one or null
        Single observable = parsed
            .map(new ModelListMapper<>(mapper))
            .map(FirstItemMapper.instance);
        Intrinsics.d(observable, "executeApiRequest(CoachP\u2026.map { it.firstOrNull() }");

        // The caller receives the chain with schedulers already applied, so it only has to
        // subscribe.
        return ViewUtils.applySchedulers(observable);
    }
}
