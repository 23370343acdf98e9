package activity.plan

import activity.plan.Activity as Activity2
import activity.calories.ActivityCalorieCalculator
import activity.calories.ActivityInfo2 as ActivityInfo
import activity.db.ActivityDatabaseQuery
import activity.definition.ActivityDefinition
import activity.weight.ExerciseUnit
import activity.weight.WeightedActivity
import app.activity.store.ActivityDefinitionQuery
import app.measure.quantity.ClampedMeasure
import app.units.Distance
import app.units.DistanceUnit
import app.units.Speed
import app.units.SpeedUnit
import app.units.Timestamp
import app.units.Weight
import app.units.WeightUnit
import app.units2.Duration
import app.userprofile.UserProfileManager
import rx.Single
import rx.functions.Func3
import rx.functions.FuncN
import java.util.UUID
import java.util.concurrent.TimeUnit

class ActivityPlanner {

    /** Required dependencies */
    lateinit var definitionRepository: ActivityDefinitionQuery
    lateinit var activityRepository: ActivityDatabaseQuery
    lateinit var velocityUnit: SpeedUnit
    lateinit var distanceUnit: DistanceUnit
    lateinit var weightUnit: WeightUnit
    lateinit var userDetails: UserProfileManager
    lateinit var activityCalorieCalculator: ActivityCalorieCalculator
    lateinit var listCollector: ActivityDurationCalculator

    /**
     * @return a default distance for [definition]
     */
    private fun planDistance(planActivity: Activity2?,
                             definition: ActivityDefinition): Distance {
        // Distance is carried over only for cardio workouts with a previous activity.
        return if (!definition.isCardio || planActivity == null) {
            // Non-cardio workouts, or no previous activity, register 0 distance.
            Distance(0f, distanceUnit)
        } else {
            planActivity.distance
        }
    }

    /**
     * @return the default duration for this workout
     */
    private fun planDuration(planActivity: Activity2?,
                             definition: ActivityDefinition): Duration {
        // Duration falls back from the previous activity, to the definition, to 1800 seconds; a
        // previous duration of zero does not count.
        return if (!definition.isCardio) {
            // Only provide a default duration for cardio workouts
            Duration(0, TimeUnit.SECONDS)
        } else if (planActivity != null && planActivity.duration.totalSeconds() > 0) {
            planActivity.duration
        } else if (definition.hasDuration) {
            definition.duration
        } else {
            // Causes duration 30 min to be set.
            Duration(1800, TimeUnit.SECONDS)
        }
    }

    /**
     * Gets the rest time after the exercise.
     * @return the default rest time for this workout
     */
    private fun planRestTime(planActivity: Activity2?, definition: ActivityDefinition): Int {
        val restTime = planActivity?.restPeriodAfterExercise
        // A missing or non-positive previous rest time falls through to the definition, then to 30
        // seconds.
        return if (restTime != null && restTime > 0) {
            restTime
        } else if (definition.hasRestPeriod) {
            definition.restPeriodAfterExercise
        } else {
            // Default rest time of 30 seconds
            30
        }
    }

    /**
     * Builds a default list of [WeightedActivity] sets.
     * @return the sets of the last [WeightedActivity] recorded (if it exists), else sets based on
     * the exercise, else defaults.
     */
    private fun planSets(planActivity: Activity2?, definition: ActivityDefinition): List<WeightedActivity> {
        // Only strength workouts get sets; any other definition yields an empty list.
        if (!definition.isStrength) {
            return emptyList()
        } else if (planActivity != null && planActivity.sets.isNotEmpty()) {
            return planActivity.sets
        } else {
            val list = mutableListOf<WeightedActivity>()
            // Set types other than reps or seconds produce no sets.
            if (definition.setType === ExerciseUnit.REPS) {
                val weight = Weight(0f, weightUnit)
                //get default reps in sets. add as many sets as there are values in sets.
                val sets = definition.repsInSets
                if (sets != null && sets.isNotEmpty()) {
                    // One set per configured value, with rest after set i taken from the
                    // definition when present, else 30 seconds.
                    for (i in sets.indices) {
                        //get the rest time. if there's none, set to default of 30 s
                        val rest = if (definition.hasRestAfterSet(i)) {
                            definition.getRestAfterSet(i)
                        } else {
                            30
                        }
                        val set = WeightedActivity(sets[i], weight, ExerciseUnit.REPS, rest)
                        list.add(set)
                    }
                } else {
                    //if we don't have defaults yet, set as 3 sets of 12, 10 and 8 reps with 30 seconds rest
                    list.add(WeightedActivity(12, weight, ExerciseUnit.REPS, 30))
                    list.add(WeightedActivity(10, weight, ExerciseUnit.REPS, 30))
                    list.add(WeightedActivity(8, weight, ExerciseUnit.REPS, 30))
                }
                return list
            } else if (definition.setType === ExerciseUnit.SECONDS) {
                val weight = Weight(0f, weightUnit)
                //get default seconds in sets. add as many sets as there are values in sets.
                val sets = definition.secondsInSets
                if (sets != null && sets.isNotEmpty()) {
                    for (i in sets.indices) {
                        val rest = if (definition.hasRestAfterSet(i))
                            definition.getRestAfterSet(i) else 30
                        // Seconds values may be null; a null entry throws here.
                        val set = WeightedActivity(sets[i]!!, weight, ExerciseUnit.SECONDS, rest)
                        list.add(set)
                    }
                } else {
                    //if we don't have defaults yet, set as 3 sets of 30 seconds every 30 seconds
                    list.add(WeightedActivity(30, weight, ExerciseUnit.SECONDS, 30))
                    list.add(WeightedActivity(30, weight, ExerciseUnit.SECONDS, 30))
                    list.add(WeightedActivity(30, weight, ExerciseUnit.SECONDS, 30))
                }
                return list
            }
        }
        return emptyList()
    }

    /**
     * @return a default velocity for cardio workouts
     */
    private fun planVelocity(planActivity: Activity2?,
                             definition: ActivityDefinition): Speed {
        // Speed is carried over only for cardio workouts with a previous activity.
        return if (!definition.isCardio || planActivity == null) {
            // Non-cardio workouts, or no previous activity, register 0 velocity.
            Speed(0f, velocityUnit)
        } else {
            planActivity.speed
        }
    }

    /**
     * Duplicates [planActivity] by creating a copy of its properties but without its IDs, with
     * [new_plan_day_index] as timestamp and a new UUID. The weight field in all [WeightedActivity]
     * is reset to 0.
     */
    fun duplicate(planActivity: Activity2, new_plan_day_index: Long): Activity2 {
        val now = Timestamp.now()
        // Weight is reset per set while keeping its unit, so the copy carries the structure of the
        // workout but not the lifted weights.
        val sets = planActivity.sets.map {
            WeightedActivity(it.amount, Weight(0f, it.weight.unit), it.type, it.minutes)
        }
        // Ids and sync fields are left null and a fresh UUID is assigned so the copy is stored as
        // a new record rather than overwriting the source.
        return Activity2(
            null,
            null,
            planActivity.definitionRemoteId,
            null,
            planActivity.restPeriodAfterExercise,
            planActivity.steps,
            planActivity.duration,
            false,
            0,
            planActivity.speed,
            planActivity.distance,
            null,
            null,
            new_plan_day_index,
            null,
            planActivity.planDayIndex,
            planActivity.order,
            null,
            now,
            sets.toMutableList(),
            planActivity.setType,
            planActivity.workoutNote,
            planActivity.personalNote,
            null,
            null,
            planActivity.linkedToNextInOrder,
            UUID.randomUUID().toString(),
            planActivity.eventId,
            null,
            true,
            false
        )
    }

    /**
     * Loads information for planning the activity of [definitionRemoteId] on [day].
     * @param day the day to create the plan for.
     */
    fun loadDay(definitionRemoteId: Long,
                day: Timestamp): Single<ActivityInfo> {
        val weight = userDetails.activeWeight as ClampedMeasure
        val startTimestamp = weight.startTimeMillis
        val definition = definitionRepository.selectById(definitionRemoteId)
        val latestById = activityRepository.getLatestActivity(startTimestamp, definitionRemoteId)
        // The four sources are zipped into one ActivityInfo once each has emitted.
        val nextOrder = activityRepository.getNextActivityOrder(startTimestamp, day)
        return Single.zip(
            definition,
            latestById,
            nextOrder,
            PlanActivityZipper(weight, day)
        )
    }

    /**
     * Loads information about multiple [Activity2]s into a single list.
     * @param day the day to create the plan for.
     * @return list of all [ActivityInfo]s.
     */
    fun loadDays(userWeight: ClampedMeasure, definitionRemoteIds: List<Long>, day: Timestamp)
        : Single<List<ActivityInfo>> {
        val startTimestamp = userWeight.startTimeMillis
        val nextOrder = activityRepository.getNextActivityOrder(startTimestamp, day)
        // Orders are assigned only once the next free order is known, so activities in one call
        // get consecutive orders, e.g. a next order of 4 with three ids yields 4, 5 and 6.
        return nextOrder.flatMap { _nextOrder ->
            var orderInPlanDay = _nextOrder
            val observables = ArrayList<Single<ActivityInfo>>()
            for (id in definitionRemoteIds) {
                val definition = definitionRepository.selectById(id)
                val latestById = activityRepository.getLatestActivity(startTimestamp, id)
                val singleObservable = Single.zip(
                    definition,
                    latestById,
                    Single.just(orderInPlanDay),
                    PlanActivityZipper(userWeight, day)
                )
                observables.add(singleObservable)
                orderInPlanDay++
            }
            // Zipping an empty list of sources would never emit, so an empty input returns a ready
            // empty list instead.
            return@flatMap if (observables.isEmpty()) {
                Single.just<List<ActivityInfo>>(ArrayList())
            } else {
                // The collector receives one result per source, in the order of
                // definitionRemoteIds.
                Single.zip(observables, ActivityListCollector())
            }
        }
    }

    /**
     * A creator used to create plan activities of our workout plan by zipping information collected
     * from the [ActivityDefinitionQuery] and [ActivityDatabaseQuery].
     */
    inner class PlanActivityZipper(
        /** The user's weight, used for the calorie calculation. */
        private val userWeight: ClampedMeasure,
        /** The day the activity is planned on. */
        private val day: Timestamp?)
        : Func3<ActivityDefinition?, Activity2?, Int, ActivityInfo> {

        /**
         * Creates a plan activity.
         * @param definition the workout exercise
         * @param planActivity (optional) the most recent activity planned, used for the activity
         * planner to derive default values of this new activity.
         * @param order the order in the daily plan.
         * @return the next default exercise result.
         */
        override fun call(definition: ActivityDefinition?,
                       planActivity: Activity2?,
                       order: Int): ActivityInfo {

            // A definition is required; a null one throws here.
            val definitionRemoteId:Long = definition!!.remoteId
            val restTime = planRestTime(planActivity, definition)
            val duration: Duration = planDuration(planActivity, definition)
            val speed: Speed = planVelocity(planActivity, definition)
            val distance: Distance = planDistance(planActivity, definition)
            // A day later than now counts as created locally; with coaching features the same
            // check decides planned, otherwise this value is used as planned.
            val createdLocally: Boolean = day!!.isAfter(Timestamp.now())
            val planned = if (userDetails.hasCoachingFeatures()) {
                day.isAfter(Timestamp.now())
            } else createdLocally

            val planDay = day
            val deviceTimeOfCreation = Timestamp.now()
            val sets = planSets(planActivity, definition)

            // The previous activity's set type wins so that its copied sets and their type stay
            // consistent.
            val setType = planActivity?.setType ?: definition.setType

            // Shadows the parameter from here on, so later references mean the new activity, not
            // the previous one used for defaults.
            val planActivity = Activity2(
                null,
                null,
                definitionRemoteId,
                userWeight.startTimeMillis.toInt(),
                restTime,
                0,
                duration,
                planned,
                0,
                speed,
                distance,
                null,
                null,
                null,
                null,
                null,
                order,
                planDay,
                deviceTimeOfCreation,
                sets.toMutableList(),
                setType,
                null,
                null,
                null,
                null,
                false,
                UUID.randomUUID().toString(),
                null,
                null,
                true,
                false
            )
            val info = ActivityInfo(planActivity, definition)
            // Calories are computed only after the activity is built, because the calculator reads
            // the finished info together with the user's weight.
            val calories = activityCalorieCalculator.calculateForInfoAndWeight(info, userWeight)
            planActivity.kcal = calories
            // Setting kcal after construction needs the activity flagged as modified so the change
            // is kept.
            planActivity.markModified()
            return info
        }
    }

    /**
     * Builds an [Activity2] corresponding to the workout defined in the definition.
     */
    inner class PlanActivityBuilder(
        /** The timestamp of the activity. */
        private val startTime:Long,
        /** The order of this activity in the day. */
        private val position: Int)
        : Func3<ActivityDefinition?, Activity2?, Int, ActivityInfo> {

        override fun call(definition: ActivityDefinition?,
                       planActivity: Activity2?,
                       order: Int): ActivityInfo {

            val definitionRemoteId: Long = definition!!.remoteId
            // Unlike the zipper, this builder always marks the activity as not planned and uses
            // the given start time and position.
            val weightExerciseId = userDetails.getActiveUserId()
            val restTime = planRestTime(planActivity, definition)
            val duration: Duration = planDuration(planActivity, definition)
            val speed: Speed = planVelocity(planActivity, definition)
            val distance: Distance = planDistance(planActivity, definition)
            val deviceTimeOfCreation: Timestamp = Timestamp.now()
            // Sets copied from the previous activity keep amount, unit, type and rest but their
            // weight is reset to 0 in the same unit.
            val sets = planSets(planActivity, definition).map {
                WeightedActivity(it.amount, Weight(0f, it.weight.unit), it.type, it.minutes)
            }
            val setType = planActivity?.setType ?: definition.setType

            return ActivityInfo(
                Activity2(
                    null,
                    null,
                    definitionRemoteId,
                    weightExerciseId,
                    restTime,
                    0,
                    duration,
                    false,
                    0,
                    speed,
                    distance,
                    null,
                    null,
                    startTime,
                    null,
                    position,
                    order,
                    null,
                    deviceTimeOfCreation,
                    sets.toMutableList(),
                    setType,
                    null,
                    null,
                    null,
                    null,
                    false,
                    UUID.randomUUID().toString(),
                    null,
                    null,
                    true,
                    false
                ),
                definition
            )
        }
    }

    /**
     * Collects the [ActivityInfo] objects from the [ActivityPlanner.loadDays] stream
     * into a [List].
     */
    inner class ActivityListCollector : FuncN<List<ActivityInfo>> {
        override fun call(vararg args: Any?): List<ActivityInfo> {
            val list = ArrayList<ActivityInfo>()
            for (any: Any? in args) {
                // Every zipped source emits an ActivityInfo, so the cast holds for the lists built
                // in loadDays.
                list.add(any as ActivityInfo)
            }
            return list
        }
    }

}
