package velrato.android.common.domain.api.clubmembercoaches.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.clubmembercoaches.jsonmodel.ClubMemberCoachesJsonModel;

import java.util.List;

/**
 * Response envelope of the member-coaches call, whose "result" array becomes results; the other envelope fields are
 * handled by BaseApiResponse.
 */
@JsonObject
public class ClubMemberCoachesApiResponse extends BaseApiResponse<ClubMemberCoachesJsonModel> {

	@JsonField(name = "result")
	public List<ClubMemberCoachesJsonModel> results;

	@Override
	public List<ClubMemberCoachesJsonModel> getResults() {
		// May return null when "result" was absent or not an array.
		return results;
	}
}
