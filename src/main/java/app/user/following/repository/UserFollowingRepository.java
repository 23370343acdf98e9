/*
 * Extends ApiService with public fields for a compact-user parser, a CompactUserMapper and a
 * UserProfileManager, and declares no methods of its own.
 */
package app.user.following.repository;

import app.api.client.ApiService;
import app.user.compact.response.UserCompactResponseParser;

import app.userprofile.UserProfileManager;

import user.compact.CompactUserMapper;

public class UserFollowingRepository extends ApiService {

    public UserCompactResponseParser userCompactParser;
    public CompactUserMapper mapper;
    public UserProfileManager cache;
}
