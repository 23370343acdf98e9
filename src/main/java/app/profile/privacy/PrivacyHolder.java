/*
 * Carries a single public, mutable reference to a user privacy repository.
 */
package app.profile.privacy;

import app.user.privacy.response.UserPrivacyRepository;

public final class PrivacyHolder {
    public UserPrivacyRepository privacyModel;
}
