/*
 * An ApiService with no members, held as the repository field of UserPrivacyResponseMapper.
 */
package app.user.privacy.response;

import app.api.client.ApiService;

public final class UserPrivacyRepository extends ApiService {}
