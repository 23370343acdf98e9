/*
 * Remote source for the signed-in user's profile: fetches it and sends edits.
 */
package velrato.android.common.domain.api.user.requester;

import app.measure.quantity.UserProfile;

import rx.Single;

public interface UserRemoteSource {

    Single<UserProfile> getCurrentUser();

    Single updateUser(UserProfile remoteUser);
}
