package memberpermissions.mapping;

import app.api.client.ApiService;
import app.cache.membership.permission.MemberPermissionMapper;
import app.group.action.MemberAction;
import app.util.PermissionChecker;
import app.memberpermissions.MemberPermissionsGetRequest;

/**
 * Holds the permission mapper and request used to fetch member permissions.
 */
public final class MemberPermissionsRepository extends ApiService {

    public MemberPermissionMapper mapper;
    public MemberPermissionsGetRequest api;

    /** Whether the signed-in coach may do the action: the permissions stored at the last sync. */
    public boolean hasPermission(MemberAction action) {
        return new PermissionChecker().hasMemberPermission(action);
    }
}
