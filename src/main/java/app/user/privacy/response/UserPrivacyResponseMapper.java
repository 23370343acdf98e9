/*
 * Turns an ApiResult into the UserPrivacyJsonModel it carries, or null. Only successful results
 * are read: the ResponseData body is parsed as JSON, and its result is mapped by LoganSquare into
 * UserPrivacyApiResponse to take privacySettings.
 */
package app.user.privacy.response;

import com.bluelinelabs.logansquare.LoganSquare;

import rx.functions.Func1;

import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel;
import velrato.android.common.domain.api.userprivacy.response.UserPrivacyApiResponse;

import app.account.data.CursorUtils;
import app.api.response.ResponseData;
import app.network.request.ApiResult;

import o1.v.c.Intrinsics;

import org.json.JSONObject;

public final class UserPrivacyResponseMapper<T, R> implements Func1 {

    public final UserPrivacyRepository repository;

    public UserPrivacyResponseMapper(UserPrivacyRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object call(Object o) {
        ApiResult response = (ApiResult) o;
        Intrinsics.d(response, "response");
        UserPrivacyJsonModel model = null;

        if (response.isSuccess()) {
            try {
                // The settings come from the "result" member of the body.
                model = LoganSquare.parse(new JSONObject(((ResponseData) response).body).getString("result"),
                        UserPrivacyApiResponse.class).privacySettings;
            } catch (Exception e) {
                // Any failure here is logged and the mapper returns null. This includes a result
                // that is not ResponseData or a body lacking "result", so callers must handle null
                // as well as failed results.
                CursorUtils.logException(e);
            }
        }

        return model;
    }
}
