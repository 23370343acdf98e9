package app.medical.model;

import velrato.android.virtuagym.pro.pft.R;

/**
 * Injury areas a coach can pick for a client. A picked one is stored as its name in lower case
 * (valueOf(value.toUpperCase()) finds it back); any other stored value is a custom injury.
 */
public enum MedicalSymptomType {
    NECK(R.string.injury_neck),
    SHOULDER(R.string.injury_shoulder),
    ELBOW(R.string.injury_elbow),
    WRIST(R.string.injury_wrist),
    BACK(R.string.injury_back),
    HIP(R.string.injury_hip),
    KNEE(R.string.injury_knee),
    ANKLE(R.string.injury_ankle);

    private final int nameResId;

    MedicalSymptomType(int nameResId) {
        this.nameResId = nameResId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public String getTechnicalValue() {
        return name().toLowerCase(java.util.Locale.ENGLISH);
    }
}
