/*
 * Holds one activity definition as flat public fields: name and search text, media links with
 * Female variants, equipment and muscle groups each as text plus a key list, a MET value, min and
 * max limits, and default set, rep and rest values. clubId is boxed and can be null. Every other
 * numeric field is primitive and reads 0 when not set.
 */
package velrato.android.activity_core.domain.api.activitydefinition.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.account.data.mapping.JsonModel;

import java.util.List;

/**
 * An activity definition as the server sends it; parsed and written by
 * ActivityDefinitionJsonModel$$JsonObjectMapper (the JSON keys are snake_case there).
 */
@JsonObject
public class ActivityDefinitionJsonModel implements JsonModel {
    public long id;
    public String name;
    public String urlId;
    public int addable;
    public String searchfield;
    public int type;
    public int difficulty;
    public String equipment;
    public List<String> equipmentKeys;
    public String primaryMuscleGroups;
    public List<String> primaryMuscleGroupsKeys;
    public String secondaryMuscleGroups;
    public List<String> secondaryMuscleGroupsKeys;
    public long duration;
    public String video;
    public String videoFemale;
    public String img;
    public String imgFemale;
    public String thumb;
    public String thumbFemale;
    public int order;
    public int gpsTrackable;
    public float met;
    public Long clubId;
    /**
     * pro, usesWeights, readOnly, isClass, hasDistance, availableOnKiosk, yogaExercise and
     * standingAnimation are int, unlike the boolean timeBased, so code reading them compares
     * numbers.
     */
    public int pro;
    public int usesWeights;
    public int readOnly;
    public int isClass;
    public int hasDistance;
    public int availableOnKiosk;
    public float kioskRotation;
    public float avatarScale;
    public int yogaExercise;
    public int standingAnimation;
    /**
     * timeBased, reps, timeReps, restSets, restAfterExercise and restPeriod match, by snake_case
     * name, the keys ActivityJsonModel reads for an activity. Here both rest values are int; there
     * they are Integer and can be null.
     */
    public boolean timeBased;
    public List<Integer> reps;
    public List<Integer> timeReps;
    public List<Integer> restSets;
    public int restAfterExercise;
    public int restPeriod;
    public String youtubeId;
    public String youtubeIdFemale;
    public List<String> instructions;
    /** Read by ActivityPreloader into the definition row's text and search columns. */
    public String description;
    public String category;
    public String intensity;
    public List<String> intensities;
    public List<String> tags;
    public List<String> keywords;
    public String primaryTag;
    public long lastModified;
    public String videoThumbnailUrl;
    public String animationUrl;
    public String audioUrl;
    public int sets;
    public int minDuration;
    public int maxDuration;
    public float minSpeed;
    public float maxSpeed;
    public int minReps;
    public int maxReps;
    public String language;
    public String version;
}
