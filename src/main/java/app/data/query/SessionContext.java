package app.data.query;

import activity.db.ActivityDatabaseQuery;
import activity.db.ActivityRepository;
import activity.plan.Activity;
import activity.weight.ExerciseUnit;
import activity.weight.WeightedActivity;
import activity.calories.ActivityInfo2;
import activity.calories.ActivityInfoLoader;
import app.units.Weight;
import app.units.WeightUnit;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state and collaborators for the session query chain. currentSession is rewritten by
 * StoreSessionFunc.
 */
public class SessionContext {
  public ActivityInfo2 currentSession;
  public ActivityInfoLoader settings;
  public ActivityRepository repository;
  public ActivityDatabaseQuery dataSource;

  /**
   * Scales the weights of a reps-based session from a previous activity of the
   * same definition.
   */
  public class RepsScaler {

    /**
     * Rescales the weights of the sets of [session] from the matching sets of
     * the given activity.
     */
    public class RepsScaleFunc implements Func1<Activity,ActivityInfo2> {
      /**
       * Mutated in place: its activity's sets are replaced.
       */
      public ActivityInfo2 session;

      public RepsScaleFunc(ActivityInfo2 session) {
        this.session = session;
      }

      @Override
      public ActivityInfo2 call(Activity result) {
        // A null result from the search leaves the session untouched.
        if (result != null) {
          Activity activity = session.activity;
          List<WeightedActivity> input = activity.sets;

          List<WeightedActivity> template = result.sets;
          List<WeightedActivity> output = new ArrayList<WeightedActivity>();
          // Weights are converted through the estimated maximum
          // weight * (1 + reps / 30) and rounded to the nearest half unit.
          // Sets without a matching set in the other activity are kept as is.
          for (int i = 0 ; i < input.size() ; i ++) {
            final WeightedActivity set = input.get(i);
            try {
              // Sets are matched by index, so a template with fewer sets leaves the extra sets
              // unchanged through the catch below.
              final WeightedActivity templateSet = template.get(i);
              int amount = set.amount;
              final Weight original = set.weight;
              WeightUnit unit = original.getUnit();

              final float templateMaximum = templateSet.weight.getValue();

              float maxFactor = (1 + templateSet.amount / 30f);
              float adjusterFactor = (1 + set.amount / 30f);

              // Example: template 100 at 10 reps, this set at 5 reps: 100 × 1.333 / 1.167 ≈
              // 114.29. Doubling gives 228.57, which rounds to 229, and halving gives 114.5.
              float amounts = maxFactor * templateMaximum / adjusterFactor;
              int scaledValue = Math.round(amounts * 2.0F);
              float amountValue = scaledValue / 2.0F;
              // Keeps the set's reps, minutes and unit. Only the number is taken from the
              // template, and the template's own unit is not converted.
              output.add(new WeightedActivity(
                  amount,
                      new Weight(amountValue,unit),
                      ExerciseUnit.REPS,
                      set.minutes
              ));
            }
            catch (IndexOutOfBoundsException ex) {
              output.add(set);
            }
          }
          // Replaces the whole list, including any unchanged sets.
          activity.sets = output;
        }
        return session;
      }
    }
  }

  /**
   * Maps any result to a fixed session.
   */
  public class ConstantResultFunc implements Func1<Integer,ActivityInfo2> {
    public ActivityInfo2 result;

    public ConstantResultFunc(ActivityInfo2 result) {
      this.result = result;
    }

    @Override
    public ActivityInfo2 call(Integer ignored) {
      return result;
    }
  }

  /**
   * The stored activity with its definition, its sets' weights filled in from the user's latest
   * matching activity (QueryBuilderFunc), kept as the current session.
   */
  public rx.Single<ActivityInfo2> calculate(long localId, final long definitionRemoteId) {
    return settings.loadActivityInfoWithDefinition(localId, definitionRemoteId).toObservable()
        .flatMap(new QueryBuilderFunc(this)).map(new StoreSessionFunc(this)).toSingle();
  }
}
