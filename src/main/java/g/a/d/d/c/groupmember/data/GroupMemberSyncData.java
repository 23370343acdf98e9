/*
 * Has no logic of its own. On top of ApiService it only exposes three public fields set from
 * outside: a profile manager, a compact-user mapper and a compact-user response parser.
 */
package g.a.d.d.c.groupmember.data;

import app.api.client.ApiService;
import app.userprofile.UserProfileManager;
import app.user.compact.response.UserCompactResponseParser;
import user.compact.CompactUserMapper;

public final class GroupMemberSyncData extends ApiService {
    public UserProfileManager userDetails;

    public CompactUserMapper groupMemberMapper;

    public UserCompactResponseParser groupMemberRepository;

}
