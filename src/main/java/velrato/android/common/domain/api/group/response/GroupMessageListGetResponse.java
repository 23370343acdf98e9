package velrato.android.common.domain.api.group.response;

import com.squareup.moshi.Json;

import velrato.android.common.domain.api.message.jsonmodel.MessageJsonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a group's (or one) message request: the messages under "result".
 */
public class GroupMessageListGetResponse {

    @Json(name = "result") public List<MessageJsonModel> result = new ArrayList<>();
}
