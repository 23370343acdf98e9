/*
 * Holds lazily built API clients for the app's backends. Two Lazy Retrofit values are created from
 * RetrofitFactory with ids 0 and 1, and each reads its matching config field when first used.
 * Every API field is another Lazy whose provider calls create on one of those Retrofits, so
 * reading any API builds its Retrofit first. The two config fields must be assigned before any API
 * or Retrofit value is read, because the factories read them only at that point.
 */
package app.account.data;

import achievement.definition.AchievementDefinitionApi;
import achievement.instance.AchievementInstanceApi;
import app.syvevio.api.SyveVioApi;
import app.cyderex.api.CydeRexApi;
import app.challenge.api.ChallengeApi;
import app.club.search.ClubSearchService;
import app.club.services.api.ClubServicesApi;
import g.a.d.d.c.groupmember.api.GroupApi;
import g.a.d.d.c.habit.api.HabitApi;
import mapping.api.MappingApi;
import app.message.api.MessageApi;
import app.report.api.ReportApi;
import velrato.android.common.domain.api.schedule.ScheduleApi;
import app.core.common.data.api.syncstatus.SyncStatusApi;
import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;

public final class ServiceLocator {

    /**
     * Read by RetrofitFactory id 0 on the first access of microServicesRetrofit; a null value at
     * that time gives a NullPointerException.
     */
    public MicroServicesConfig microServicesRetrofitFactory;
    /**
     * Read by RetrofitFactory id 1 on the first access of monolithRetrofit; a null value at that
     * time gives a NullPointerException.
     */
    public MonolithConfig monolithRetrofitFactory;

    /**
     * Kotlin lazy in its default synchronized mode builds each Retrofit once, even when several
     * threads ask at the same moment. Later reads return that same instance.
     */
    public final Lazy<Retrofit> microServicesRetrofit = LazyKt.lazy(new RetrofitFactory(0, this));
    public final Lazy<Retrofit> monolithRetrofit = LazyKt.lazy(new RetrofitFactory(1, this));
    /**
     * Each API Lazy is independent, but every monolith API below shares the single
     * monolithRetrofit and so one OkHttp client.
     */
    public final Lazy<GroupApi> groupApi = LazyKt.lazy(new GroupApiProvider());
    public final Lazy<ChallengeApi> challengeApi = LazyKt.lazy(new ChallengeApiProvider());
    public final Lazy<HabitApi> habitApi = LazyKt.lazy(new HabitApiProvider());
    public final Lazy<MessageApi> messageApi = LazyKt.lazy(new MessageApiProvider());
    public final Lazy<MappingApi> mappingApi = LazyKt.lazy(new MappingApiProvider());
    /**
     * Like the others, ClubSearchService is a Retrofit interface that is only created when first
     * read.
     */
    public final Lazy<ClubSearchService> clubSearchService = LazyKt.lazy(new ClubSearchServiceProvider());
    public final Lazy<ClubServicesApi> clubServicesApi = LazyKt.lazy(new ClubServicesApiProvider());
    public final Lazy<ReportApi> reportApi = LazyKt.lazy(new ReportApiProvider());
    public final Lazy<ScheduleApi> scheduleApi = LazyKt.lazy(new ScheduleApiProvider());
    public final Lazy<SyveVioApi> syveVioApi = LazyKt.lazy(new SyveVioApiProvider());
    public final Lazy<CydeRexApi> cydeRexApi = LazyKt.lazy(new CydeRexApiProvider());
    public final Lazy<SyncStatusApi> syncStatusApi = LazyKt.lazy(new SyncStatusApiProvider());
    /**
     * The two achievement APIs are separate Lazy values that both sit on the monolith client.
     */
    public final Lazy<AchievementDefinitionApi> achievementDefinitionApi = LazyKt.lazy(new AchievementDefinitionApiProvider());
    public final Lazy<AchievementInstanceApi> achievementInstanceApi = LazyKt.lazy(new AchievementInstanceApiProvider());

    /**
     * Nothing is built here. The Lazy fields are set up in field initializers, and work starts
     * only when a value is read.
     */
    public ServiceLocator() {
    }

    // Only the group API is served by the micro services backend.
    final class GroupApiProvider extends Lambda<GroupApi> implements Function0<GroupApi> {
        GroupApiProvider() {
            super(0);
        }

        @Override
        public GroupApi invoke() {
            // Reads microServicesRetrofit directly. The first call here builds the micro services
            // client, including its token refresh wiring.
            return microServicesRetrofit.getValue().create(GroupApi.class);
        }
    }

    /**
     * This provider and each one after it create their interface from the monolith Retrofit in the
     * same way.
     */
    final class ChallengeApiProvider extends Lambda<ChallengeApi> implements Function0<ChallengeApi> {
        ChallengeApiProvider() {
            super(0);
        }

        @Override
        public ChallengeApi invoke() {
            // getMonolithRetrofit forces monolithRetrofit, so the first monolith API read builds
            // the shared client and later reads reuse it.
            return getMonolithRetrofit(ServiceLocator.this).create(ChallengeApi.class);
        }
    }

    final class HabitApiProvider extends Lambda<HabitApi> implements Function0<HabitApi> {
        HabitApiProvider() {
            super(0);
        }

        @Override
        public HabitApi invoke() {
            return getMonolithRetrofit(ServiceLocator.this).create(HabitApi.class);
        }
    }

    final class MessageApiProvider extends Lambda<MessageApi> implements Function0<MessageApi> {
        MessageApiProvider() {
            super(0);
        }

        @Override
        public MessageApi invoke() {
            return getMonolithRetrofit(ServiceLocator.this).create(MessageApi.class);
        }
    }

    final class MappingApiProvider extends Lambda<MappingApi> implements Function0<MappingApi> {
        MappingApiProvider() {
            super(0);
        }

        @Override
        public MappingApi invoke() {
            return getMonolithRetrofit(ServiceLocator.this).create(MappingApi.class);
        }
    }

    final class ClubSearchServiceProvider extends Lambda<ClubSearchService> implements Function0<ClubSearchService> {
        ClubSearchServiceProvider() {
            super(0);
        }

        @Override
        public ClubSearchService invoke() {
            return getMonolithRetrofit(ServiceLocator.this).create(ClubSearchService.class);
        }
    }

    final class ClubServicesApiProvider extends Lambda<ClubServicesApi> implements Function0<ClubServicesApi> {
        ClubServicesApiProvider() {
            super(0);
        }

        @Override
        public ClubServicesApi invoke() {
            return getMonolithRetrofit(ServiceLocator.this).create(ClubServicesApi.class);
        }
    }

    final class ReportApiProvider extends Lambda<ReportApi> implements Function0<ReportApi> {
        ReportApiProvider() {
            super(0);
        }

        @Override
        public ReportApi invoke() {
            return getMonolithRetrofit(ServiceLocator.this).create(ReportApi.class);
        }
    }

    final class ScheduleApiProvider extends Lambda<ScheduleApi> implements Function0<ScheduleApi> {
        ScheduleApiProvider() {
            super(0);
        }

        @Override
        public ScheduleApi invoke() {
            // The schedule interface comes from a different package tree, but it is created on the
            // same monolith client.
            return getMonolithRetrofit(ServiceLocator.this).create(ScheduleApi.class);
        }
    }

    final class SyveVioApiProvider extends Lambda<SyveVioApi> implements Function0<SyveVioApi> {
        SyveVioApiProvider() {
            super(0);
        }

        @Override
        public SyveVioApi invoke() {
            return getMonolithRetrofit(ServiceLocator.this).create(SyveVioApi.class);
        }
    }

    final class CydeRexApiProvider extends Lambda<CydeRexApi> implements Function0<CydeRexApi> {
        CydeRexApiProvider() {
            super(0);
        }

        @Override
        public CydeRexApi invoke() {
            return getMonolithRetrofit(ServiceLocator.this).create(CydeRexApi.class);
        }
    }

    final class SyncStatusApiProvider extends Lambda<SyncStatusApi> implements Function0<SyncStatusApi> {
        SyncStatusApiProvider() {
            super(0);
        }

        @Override
        public SyncStatusApi invoke() {
            // Creating a Retrofit interface is cheap once the client exists; the cost sits in the
            // first monolithRetrofit read.
            return getMonolithRetrofit(ServiceLocator.this).create(SyncStatusApi.class);
        }
    }

    final class AchievementDefinitionApiProvider extends Lambda<AchievementDefinitionApi> implements Function0<AchievementDefinitionApi> {
        AchievementDefinitionApiProvider() {
            super(0);
        }

        @Override
        public AchievementDefinitionApi invoke() {
            return getMonolithRetrofit(ServiceLocator.this).create(AchievementDefinitionApi.class);
        }
    }

    final class AchievementInstanceApiProvider extends Lambda<AchievementInstanceApi> implements Function0<AchievementInstanceApi> {
        AchievementInstanceApiProvider() {
            super(0);
        }

        @Override
        public AchievementInstanceApi invoke() {
            return getMonolithRetrofit(ServiceLocator.this).create(AchievementInstanceApi.class);
        }
    }

    /**
     * A static helper that takes the locator explicitly and returns its lazily built monolith
     * Retrofit.
     */
    public static final Retrofit getMonolithRetrofit(ServiceLocator serviceLocator) {
        return serviceLocator.monolithRetrofit.getValue();
    }

    /**
     * Only four APIs have getters; the others are read through their public Lazy fields.
     */
    public final SyveVioApi getSyveVioApi() {
        return syveVioApi.getValue();
    }

    public final HabitApi getHabitApi() {
        return habitApi.getValue();
    }

    public final GroupApi getGroupApi() {
        // The only getter backed by the micro services client.
        return groupApi.getValue();
    }

    public final MessageApi getMessageApi() {
        return messageApi.getValue();
    }
}
