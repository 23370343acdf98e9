package video.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brightcove.player.model.Video;

import org.json.JSONObject;

/**
 * An interface that transforms a Video into its JSON representation.
 */
public interface VideoJsonMapper {

    /**
     * Returns the JSON representation for the target video.
     * It may return null.
     *
     * @param video The target video to transform.
     * @return the JSON representation or null.
     */
    @Nullable
    JSONObject toJson(@NonNull Video video);
}
