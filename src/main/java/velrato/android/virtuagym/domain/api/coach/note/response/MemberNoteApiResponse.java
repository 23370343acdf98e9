/*
 * Response envelope whose "result" JSON array is read into a typed list of member notes, while the
 * remaining fields come from BaseApiResponse.
 */
package velrato.android.virtuagym.domain.api.coach.note.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.domain.api.coach.note.jsonmodel.MemberNoteJsonModel;

import java.util.List;

@JsonObject
public class MemberNoteApiResponse extends BaseApiResponse<MemberNoteJsonModel> {

	@JsonField(name = "result")
	public List<MemberNoteJsonModel> results;

	/**
	 * Returns null when "result" was absent or not an array.
	 */
	@Override
	public List<MemberNoteJsonModel> getResults() {
		return results;
	}
}
