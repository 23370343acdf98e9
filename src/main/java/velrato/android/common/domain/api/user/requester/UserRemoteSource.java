package velrato.android.common.domain.api.user.requester;

import app.measure.quantity.UserProfile;

import d3.j;

/**
 * Remote access to the signed-in user's profile.
 */
public interface UserRemoteSource {

    j<UserProfile> getCurrentUser();

    /**
     * The emission type is left raw here; implementations narrow it.
     */
    j updateUser(UserProfile remoteUser);
}
