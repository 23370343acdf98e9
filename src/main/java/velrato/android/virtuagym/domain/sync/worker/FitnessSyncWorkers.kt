package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.WorkerParameters
import app.core.view.ViewUtils
import app.di.component.AppComponentImpl
import app.medicalinfo.sync.MedicalInfoSyncAll
import app.network.NetworkDetector
import app.sync.flow.ClubSyncTask as ClubSyncCompletion
import app.sync.flow.CoachClientsSyncTask as CoachClientsSyncCompletion
import app.sync.flow.CoachSelectedClientSyncTask as CoachSelectedClientSyncCompletion
import app.sync.flow.FitnessFromBackgroundSyncTask as FromBackgroundSyncCompletion
import app.sync.flow.FitnessSyncType
import app.sync.flow.FromBackgroundSyncFlow
import app.sync.flow.FullSyncFlow
import app.sync.flow.ToBackgroundSyncTask as ToBackgroundSyncCompletion
import app.sync.googlefit.GoogleFitActivitySyncTask
import app.sync.plan.PlanAndActivitiesSyncTask
import app.sync.task.progress.ProgressTaskSubscriber
import app.sync.coachbodymetric.MeltaToSubscriber
import app.sync.worker.SyncTaskScheduler
import app.sync4.SyncBus
import rx.Single
import velrato.android.common.domain.sync.worker.SyncWorker

/*
 * The fitness app's sync workers, one per FitnessSyncType: each runs its sync tasks (built by the
 * application component) through SyncWorker, which checks the network, the sync window and the
 * server load first and reports the outcome on the SyncBus.
 */

internal fun appComponent(): AppComponentImpl = ViewUtils.getAppGraph()

/** Fills what every sync worker needs: the bus, the api client and the network check. */
internal fun SyncWorker.injectSyncBase(appContext: Context) {
    syncBus = SyncBus()
    apiClient = appComponent().createHttpClientModule()
    networkDetector = NetworkDetector().apply { context = appContext }
}

/** Runs the second sync after the first one succeeded; the count is the second one's. */
internal fun Single<Number>.then(next: () -> Single<Number>): Single<Number> = flatMap { next() }

/** Everything from the server: the Google Fit activities and the plan with its activities (then the on-demand videos and a coach's clients: the client list's pull-to-refresh runs this sync). */
class FitnessFullSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {
    override val syncType: SyncTaskScheduler.SyncTaskInfo = FitnessSyncType.FULL_SYNC.type

    lateinit var googleFitSyncTask: GoogleFitActivitySyncTask
    lateinit var planAndActivitiesSyncTask: PlanAndActivitiesSyncTask

    override fun inject() {
        injectSyncBase(applicationContext)
        googleFitSyncTask = appComponent().createGoogleFitActivitySyncTask()
        planAndActivitiesSyncTask = appComponent().createPlanAndActivitiesSyncTask()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getSyncTasks(): Single<Number> =
        Single.create(FullSyncFlow<Number>(this) as Single.OnSubscribe<Number>)
            .then { metricDefinitionSync() }
            .then { appComponent().createVideoOnDemandSyncTask().sync() }
            .then { appComponent().createSyncCoachClientsTask().syncCoachClients() }
}

/** The body metric definitions (the first-commit syvevio definition sync, SyvevioSyncSubscriber): after the full sync's own tasks, first on login and on coming back; a failure doesn't stop the sync it is part of. */
internal fun metricDefinitionSync(): Single<Number> =
    Single.create(app.core.view.SyvevioSyncSubscriber<Number>(appComponent().createSyvevioSyncData()) as Single.OnSubscribe<Number>)
        .onErrorReturn { 0 }

/** After login: the user's own profile (a new account's clubs come with it), the body metric definitions, the activity definitions, the plan and its activities of the user who signed in, then the user's clubs (with their features and settings), the on-demand videos (their club feature comes with the clubs) and a coach's clients. */
class FitnessLoginSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {
    override val syncType: SyncTaskScheduler.SyncTaskInfo = FitnessSyncType.LOGIN_SYNC.type

    override fun inject() = injectSyncBase(applicationContext)

    override fun getSyncTasks(): Single<Number> = appComponent().createUserSyncTask().runUserSync()
        .then { metricDefinitionSync() }
        .then { appComponent().createChartModule().syncActivityDefinitions() }
        .then { appComponent().createPlanAndActivitiesSyncTask().sync() }
        .then { appComponent().createClubSyncTask().runSync() }
        .then { appComponent().createVideoOnDemandSyncTask().sync() }
        .then { appComponent().createSyncCoachClientsTask().syncCoachClients() }
}

/**
 * When the app comes back to the foreground: the body metric definitions, the Google Fit activities and the plan, then the
 * times of this sync are stored and announced.
 */
class FitnessFromBackgroundSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {
    override val syncType: SyncTaskScheduler.SyncTaskInfo = FitnessSyncType.FROM_BACKGROUND_SYNC.type

    lateinit var googleFitSyncTask: GoogleFitActivitySyncTask
    lateinit var planAndActivitiesSyncTask: PlanAndActivitiesSyncTask

    override fun inject() {
        injectSyncBase(applicationContext)
        googleFitSyncTask = appComponent().createGoogleFitActivitySyncTask()
        planAndActivitiesSyncTask = appComponent().createPlanAndActivitiesSyncTask()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getSyncTasks(): Single<Number> = metricDefinitionSync()
        .then { (Single.create(FromBackgroundSyncFlow<Number>(this) as Single.OnSubscribe<Number>)) }
            .doOnSuccess { FromBackgroundSyncCompletion(this, null, "from background sync finished").call() }
}

/** When the app goes to the background: the local changes of the plan and activities go up, then the body metric values deleted and logged here. */
class FitnessToBackgroundSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {
    override val syncType: SyncTaskScheduler.SyncTaskInfo = FitnessSyncType.TO_BACKGROUND_SYNC.type

    override fun inject() = injectSyncBase(applicationContext)

    @Suppress("UNCHECKED_CAST")
    override fun getSyncTasks(): Single<Number> = appComponent().createPlanSyncModule().sync()
        .then { Single.create(ProgressTaskSubscriber<Number>(appComponent().createProgressSyncData()) as Single.OnSubscribe<Number>) }
        .doOnSuccess { ToBackgroundSyncCompletion(this, null, "to background sync finished").call() }
}

/** The user's notifications. */
class FitnessNotificationSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {
    override val syncType: SyncTaskScheduler.SyncTaskInfo = FitnessSyncType.NOTIFICATION_SYNC.type

    override fun inject() = injectSyncBase(applicationContext)

    override fun getSyncTasks(): Single<Number> = appComponent().createNotificationsSyncTask().syncNotifications()
}

/** The groups the user joined. */
class FitnessJoinedGroupsSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {
    override val syncType: SyncTaskScheduler.SyncTaskInfo = FitnessSyncType.JOINED_GROUPS_SYNC.type

    override fun inject() = injectSyncBase(applicationContext)

    @Suppress("UNCHECKED_CAST")
    override fun getSyncTasks(): Single<Number> {
        val task = appComponent().createJoinedGroupsSyncTask()
        return Single.create(task.JoinedGroupsSyncOnSubscribe()) as Single<Number>
    }
}

/** The user's activities, both ways. */
class FitnessActivitySyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {
    override val syncType: SyncTaskScheduler.SyncTaskInfo = FitnessSyncType.ACTIVITY_SYNC.type

    override fun inject() = injectSyncBase(applicationContext)

    override fun getSyncTasks(): Single<Number> = appComponent().createNotificationModule().syncActivities()
}

/** Only the activities changed here that the server does not have yet. */
class FitnessActivityDirtySyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {
    override val syncType: SyncTaskScheduler.SyncTaskInfo = FitnessSyncType.ACTIVITY_DIRTY_SYNC.type

    override fun inject() = injectSyncBase(applicationContext)

    override fun getSyncTasks(): Single<Number> =
        Single.create(appComponent().createUnsyncedActivitySyncForDownload()).map { it as? Number ?: 0 }
}

/** The user's club and its settings. */
class ClubSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {
    override val syncType: SyncTaskScheduler.SyncTaskInfo = FitnessSyncType.CLUB_SYNC.type

    override fun inject() = injectSyncBase(applicationContext)

    override fun getSyncTasks(): Single<Number> = appComponent().createClubSyncTask().runSync()
        .doOnSuccess { ClubSyncCompletion(this, null, "club sync finished").call() }
}

/** The coach's clients. */
class CoachClientsSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {
    override val syncType: SyncTaskScheduler.SyncTaskInfo = FitnessSyncType.COACH_CLIENTS_SYNC.type

    override fun inject() = injectSyncBase(applicationContext)

    override fun getSyncTasks(): Single<Number> = appComponent().createSyncCoachClientsTask().syncCoachClients()
        .doOnSuccess { CoachClientsSyncCompletion(this, null, "coach clients sync finished").call() }
}

/** The coach's selected client: the clients again, then that client's notes, medical info, body metric values and food plans. */
class CoachSelectedClientSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {
    override val syncType: SyncTaskScheduler.SyncTaskInfo = FitnessSyncType.COACH_SELECTED_CLIENT_SYNC.type

    override fun inject() = injectSyncBase(applicationContext)

    @Suppress("UNCHECKED_CAST")
    override fun getSyncTasks(): Single<Number> =
        appComponent().createSyncCoachClientsTask().syncCoachClients()
            .then { (Single.create(appComponent().createMemberNotesSync()) as Single<Any?>).map { it as? Number ?: 0 } }
            .then { (Single.create(MedicalInfoSyncAll<Any>(appComponent().createMedicalInfoSyncTasks())) as Single<Any?>).map { it as? Number ?: 0 } }
            .then { Single.create(MeltaToSubscriber<Number>(appComponent().createElriTecSyveVioSyncTask()) as Single.OnSubscribe<Number>) }
            .then { Single.create(appComponent().createLorvaTraSync().LorvaTraSyncSubscriber() as Single.OnSubscribe<Number>) }
            .doOnSuccess { CoachSelectedClientSyncCompletion(this, null, "selected coach client sync finished").call() }
}
