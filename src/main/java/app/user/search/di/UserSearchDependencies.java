/*
 * Extends the API service with public fields for a compact user parser and its matching mapper.
 */
package app.user.search.di;

import app.api.client.ApiService;
import user.compact.CompactUserMapper;
import app.user.compact.response.UserCompactResponseParser;

public class UserSearchDependencies extends ApiService {
    public UserCompactResponseParser apiResponseParser;

    public CompactUserMapper mapper;
}
