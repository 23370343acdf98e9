/*
 * Lists the coaching areas a user can pick, pairing each with a string resource id for its display
 * name and a lowercase technical string. Both values are public final fields fixed per constant,
 * also exposed through getters.
 */
package app.coach.feature;

import velrato.android.virtuagym.pro.pft.R;

public enum CoachingFeature {
    EXERCISE_COACHING(R.string.exercise_coaching, "exercise_coaching"),
    NUTRITION_COACHING(R.string.nutrition_coaching_v2, "nutrition_coaching"),
    PROGRESS_TRACKING(R.string.progress_tracking, "progress_tracking"),
    CLIENT_COMMUNICATION(R.string.client_communication, "client_communication"),
    SCHEDULING(R.string.scheduling, "scheduling"),
    PAYMENTS(R.string.payments, "payments");
    
    public final int nameId;
    public final String technicalValue;

    private CoachingFeature(int i, String str) {
        this.nameId = i;
        this.technicalValue = str;
    }

    public final int getNameId() {
        return this.nameId;
    }

    public final String getTechnicalValue() {
        return this.technicalValue;
    }
}
