package velrato.android.common.domain.api.groupmember.response;

import com.squareup.moshi.Json;

import velrato.android.common.domain.api.groupmember.jsonmodel.GroupMemberJsonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a group members request, with the members under "result".
 */
public class GroupMemberGetResponse {

    @Json(name = "result") public List<GroupMemberJsonModel> result = new ArrayList<>();
}
