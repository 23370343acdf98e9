package memberpermissions.mapping;

import app.api.client.ApiService;
import app.cache.membership.permission.MemberPermissionMapper;
import app.memberpermissions.MemberPermissionsGetRequest;

/**
 * Holds the permission mapper and request used to fetch member permissions.
 */
public final class MemberPermissionsRepository extends ApiService {

    public MemberPermissionMapper mapper;
    public MemberPermissionsGetRequest api;
}
