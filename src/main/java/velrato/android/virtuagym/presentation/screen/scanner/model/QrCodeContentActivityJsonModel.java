package velrato.android.virtuagym.presentation.screen.scanner.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * One activity carried in a scanned QR code, under short keys to keep the code small; every value
 * may be absent.
 */
@JsonObject
public class QrCodeContentActivityJsonModel {

    @JsonField(name = "id")
    public Long activityDefinitionId;

    @JsonField(name = "dur")
    public Long durationInSeconds;

    @JsonField(name = "cal")
    public Integer calories;

    @JsonField(name = "dist")
    public Float distance;

    @JsonField(name = "dist_u")
    public String distanceUnit;

    @JsonField(name = "reps")
    public List<Integer> reps;

    @JsonField(name = "dur_b")
    public Integer durationBased;

    @JsonField(name = "w_u")
    public String weightUnit;

    @JsonField(name = "w")
    public List<Integer> weights;
}
