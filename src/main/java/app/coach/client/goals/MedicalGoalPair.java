package app.coach.client.goals;

import app.goal.Goal;
import app.medicalinfo.mapper.MedicalInfo;

/**
 * A client's main-goal medical info together with the goal it names; goal is null when the named
 * goal is not among the known goals.
 */
public final class MedicalGoalPair {
    public final Goal goal;
    public final MedicalInfo medicalInfo;

    public MedicalGoalPair(MedicalInfo medicalInfo, Goal goal) {
        if (medicalInfo == null) {
            throw new NullPointerException("medicalInfo");
        }
        this.medicalInfo = medicalInfo;
        this.goal = goal;
    }
}
