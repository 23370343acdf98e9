/*
 * Receives the loaded goals, keeps the enabled ones plus the goal the current ElraLor already
 * uses, stores them on the presenter and shows them in the view. It then scrolls the view to the
 * ElraLor's goal. When the construction parameters carry prefilled values, it overrides that with
 * the prefilled goal and difficulty. It runs after EditorInitializer has stored elraLor; every
 * presenter field it reads must be set, or an UninitializedPropertyAccessException is thrown.
 */
package app.workout.editor.presenter;

import app.activity.visibility.ElraLor;
import app.goal.Goal;
import app.training.level.TrainingLevel;
import app.workout.editor.adapter.WorkoutEditorView;
import app.workout.editor.days.WorkoutEditorParams;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoalsLoadedAction extends Lambda<Unit> implements Function1<List<? extends Goal>, Unit> {
    public final WorkoutEditorPresenter presenter;

    public GoalsLoadedAction(WorkoutEditorPresenter workoutEditorPresenter) {
        super(1);
        this.presenter = workoutEditorPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(List<? extends Goal> list) {
        boolean z;
        List<? extends Goal> list2 = list;
        Intrinsics.checkNotNullParameter(list2, "goals");
        WorkoutEditorPresenter workoutEditorPresenter = this.presenter;
        ArrayList arrayList = new ArrayList();
        for (Object obj : list2) {
            Goal goal = (Goal) obj;
            // A disabled goal is kept only when its goalId equals the ElraLor's goal id, so the
            // current goal stays listed even when it is no longer enabled. For example, goals 1
            // (enabled), 2 (disabled) and 3 (disabled) with current goal 3 keep 1 and 3.
            if (goal.getEnabled()) {
                z = true;
            } else {
                long goalId = goal.goalId;
                ElraLor elraLor = workoutEditorPresenter.elraLor;
                if (elraLor != null) {
                    z = goalId == elraLor.goal.goalId;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("elraLor");
                    throw null;
                }
            }
            if (z) {
                arrayList.add(obj);
            }
        }
        // The filtered list keeps the input order and replaces presenter.goals before any
        // indexOfGoal call below.
        List goals = CollectionsKt.toMutableList(arrayList);
        workoutEditorPresenter.goals = goals;
        WorkoutEditorView workoutEditorView = this.presenter.view;
        if (workoutEditorView != null) {
            workoutEditorView.setSearchResults(goals);
            WorkoutEditorView workoutEditorView2 = this.presenter.view;
            if (workoutEditorView2 != null) {
                ElraLor elraLor2 = this.presenter.elraLor;
                if (elraLor2 != null) {
                    // This first scroll targets the ElraLor's current goal; the prefilled branch
                    // may replace it.
                    workoutEditorView2.scrollToPosition(workoutEditorPresenter.indexOfGoal(elraLor2.goal));
                    WorkoutEditorParams workoutEditorParams = this.presenter.constructionParameters;
                    // Parameters are needed only from here on, so when they are unset the throw
                    // comes after the goals have already been shown.
                    if (workoutEditorParams == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("constructionParameters");
                        throw null;
                    }
                    // Prefilled values apply only when hasPrefilled is true. A missing goal falls
                    // back to the ElraLor's goal, and a missing difficulty falls back to NOVICE.
                    if (workoutEditorParams.hasPrefilled) {
                        Goal prefilledGoal = workoutEditorParams.prefilledGoal;
                        if (prefilledGoal == null) {
                            ElraLor elraLor3 = this.presenter.elraLor;
                            if (elraLor3 != null) {
                                prefilledGoal = elraLor3.goal;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("elraLor");
                                throw null;
                            }
                        }
                        WorkoutEditorParams workoutEditorParams2 = this.presenter.constructionParameters;
                        if (workoutEditorParams2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("constructionParameters");
                            throw null;
                        }
                        TrainingLevel prefilledDifficulty = workoutEditorParams2.prefilledDifficulty;
                        if (prefilledDifficulty == null) {
                            prefilledDifficulty = TrainingLevel.NOVICE;
                        }
                        WorkoutEditorView workoutEditorView3 = this.presenter.view;
                        if (workoutEditorView3 != null) {
                            // The difficulty id is clamped at 0, as in EditorInitializer.
                            workoutEditorView3.setPosition(Math.max(0, prefilledDifficulty.getId()));
                            WorkoutEditorView workoutEditorView4 = this.presenter.view;
                            if (workoutEditorView4 != null) {
                                // This second scroll replaces the first, so with prefilled data
                                // the view ends at the prefilled goal.
                                workoutEditorView4.scrollToPosition(workoutEditorPresenter.indexOfGoal(prefilledGoal));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("view");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("elraLor");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }
}
