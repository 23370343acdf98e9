package app.medical.model;

import velrato.android.virtuagym.pro.pft.R;

/**
 * Chronic diseases a coach can pick for a client. A picked one is stored as its name in lower
 * case (valueOf(value.toUpperCase()) finds it back); any other stored value is a custom disease.
 */
public enum MedicalConditionType {
    ASTHMA(R.string.disease_asthma),
    DIABETES(R.string.disease_diabetes),
    HEART_DISEASE(R.string.disease_heart_disease),
    HIGH_BLOOD_PRESSURE(R.string.disease_high_blood_pressure),
    ARTHRITIS(R.string.disease_arthritis),
    EPILEPSY(R.string.disease_epilepsy);

    private final int nameResId;

    MedicalConditionType(int nameResId) {
        this.nameResId = nameResId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public String getTechnicalValue() {
        return name().toLowerCase(java.util.Locale.ENGLISH);
    }
}
