/*
 * Loads the goal list and the newest main-goal medical info together, and pairs them into one
 * MedicalGoalPair. Both repository fields must be set before loadGoalWithMedicalInfo is called. If
 * either one is unset, the method reaches its throw null branch and returns no Single.
 */
package app.coach.client.goals;

import rx.Single;
import rx.functions.Func2;

import app.core.view.ViewUtils;
import app.database.query.SqlBuilder;
import app.medicalinfo.mapper.MedicalInfo;
import app.medicalinfo.mapper.MedicalInfoType;
import app.goal.Goal;
import app.goal.GoalRepository;
import app.medical.info.MedicalInfoRepository;

import java.util.List;

import o1.v.c.Intrinsics;

public final class GoalLoader {
    public GoalRepository goalRetrieveInteractor;
    public MedicalInfoRepository medicalInfoRepository;

    public final Single<MedicalGoalPair> loadGoalWithMedicalInfo() {
        GoalRepository goalRepository = this.goalRetrieveInteractor;
        if (goalRepository != null) {
            Single<List<Goal>> goalsSingle = goalRepository.getGoals();
            MedicalInfoRepository medicalInfoRepository = this.medicalInfoRepository;
            if (medicalInfoRepository != null) {
                // The query sorts newest first and keeps one row, so selectFirstMedicalInfo yields
                // only the most recently created main-goal entry.
                SqlBuilder build = medicalInfoRepository.buildMedicalInfoQuery(MedicalInfoType.MAIN_GOAL);
                build.appendColumns("ORDER BY", "timestamp_created DESC");
                build.limit(1);
                SqlBuilder.BuiltQuery query = build.build();
                Intrinsics.d(query, "query");
                // Single.zip waits for both sources and fails if either one fails, so an error
                // loading the goals also drops the medical info.
                Single<MedicalGoalPair> zipped = Single.zip(goalsSingle, medicalInfoRepository.selectFirstMedicalInfo(query), new Func2<List<Goal>, MedicalInfo, MedicalGoalPair>() {
                    // Pairs the latest main-goal medical info with the goal whose technical value it holds
                    @Override
                    public MedicalGoalPair call(List<Goal> goals, MedicalInfo medicalInfo) {
                        Intrinsics.d(goals, "goals");
                        // With no main-goal entry the result is null rather than a pair. If no
                        // goal's technical value passes the check against the info value, the pair
                        // holds the info with a null goal.
                        if (medicalInfo != null) {
                            Goal matchingGoal = null;
                            for (Goal goal : goals) {
                                if (Intrinsics.a(goal.getTechnicalValue(), medicalInfo.value)) {
                                    matchingGoal = goal;
                                    break;
                                }
                            }
                            return new MedicalGoalPair(medicalInfo, matchingGoal);
                        }
                        return null;
                    }
                });
                Intrinsics.d(zipped, "Single.zip(\n            …lInfo, goals) }\n        )");
                return ViewUtils.applySchedulers(zipped);
            }
            Intrinsics.m("medicalInfoRepository");
            throw null;
        }
        Intrinsics.m("goalRetrieveInteractor");
        throw null;
    }
}
