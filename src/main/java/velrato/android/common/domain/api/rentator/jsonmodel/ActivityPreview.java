package velrato.android.common.domain.api.rentator.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A preview of an activity attached to a stream item; the stream stores and restores the list,
 * but no caller reads its fields.
 */
@JsonObject
public class ActivityPreview {
}
