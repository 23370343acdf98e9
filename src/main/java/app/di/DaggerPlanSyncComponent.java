package app.di;

import app.account.data.ApiCallInterceptor;
import app.account.data.error.RequestLogger;
import app.di.component2.AppGraph;
import app.plan.db.ElraLorWriter;
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper;

import dagger.internal.Preconditions;

/**
 * The plan-sync graph ElraLorUploader wires itself from: the app graph it is built on, the API
 * client for the upload requests and the plan mapper/writer (built by {@link AppComponentImpl},
 * the plan component over the same app graph). Written by hand: there is no PlanSyncComponent
 * for Dagger to generate it from.
 */
public final class DaggerPlanSyncComponent {

    /** The app graph's dependencies as the uploader reads them ({@code component.appComponent.apiClient()}). */
    public final Dependencies appComponent;

    private final AppComponentImpl planComponent;

    private DaggerPlanSyncComponent(AppGraph appGraph) {
        this.appComponent = new Dependencies(appGraph);
        this.planComponent = new AppComponentImpl(appGraph, null);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** A new plan mapper on every call. */
    public ElraLorMapper getElraLorMapper() {
        return planComponent.createElraLorMapper();
    }

    /** A new plan writer (with its own mapper and activity repository) on every call. */
    public ElraLorWriter getElraLorDataMapper() {
        return planComponent.createElraLorRepository();
    }

    public static final class Builder {
        /** The application's graph (ViewUtils.getAppGraph()); required. */
        public AppGraph appComponent;

        public DaggerPlanSyncComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppGraph.class);
            return new DaggerPlanSyncComponent(appComponent);
        }
    }

    /** What the plan sync takes from the app graph. */
    public static final class Dependencies {
        public final AppGraph graph;

        Dependencies(AppGraph graph) {
            this.graph = graph;
        }

        /**
         * A new API client on every call, resolving server resources through the graph's
         * resource resolver; its request logger is set (the uploader sets a fresh one again).
         */
        public ApiCallInterceptor apiClient() {
            ApiCallInterceptor interceptor = new ApiCallInterceptor();
            interceptor.resourceResolver = graph.getDatabaseSettings();
            interceptor.requestLogger = new RequestLogger();
            return interceptor;
        }
    }
}
