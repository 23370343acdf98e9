/*
 * Builds the dependency-injection components for an activity or a view by hand, pairing a context
 * module with an EmptyModule and the application graph, and checks a provided SyncDependency for
 * null. Both builders share the static appComponent, which is fetched from ViewUtils on first use
 * and reused afterwards.
 */
package app.sleep.service;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.view.ViewUtils;
import app.di.component2.AppGraph;
import app.di.module.ActivityModule;
import app.di.module.EmptyModule;
import app.di.module.ViewContextModule;
import app.sync.di.SyncModule;
import app.vod.di.VodComponent;
import app.vod.di.VodComponentBuilder;
import app.vod.di.VodSubcomponent;
import app.vod.di.VodSubcomponentBuilder;
import dagger.internal.Preconditions;

@SuppressWarnings("ConstantConditions") public final class ComponentFactory {

  public static AppGraph appComponent;

  public static VodComponentBuilder activityComponent(
    final FragmentActivity activity) {
    // Lazily caches the graph; while ViewUtils still returns null, every call retries and then
    // fails with a NullPointerException.
    if (appComponent == null) appComponent = ViewUtils.getAppGraph();
    final AppGraph appGraph = appComponent;
    if (appGraph == null) throw new NullPointerException();
    final ActivityModule activityModule = new ActivityModule(activity);
    // the component requires every module to be present
    Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
    final EmptyModule emptyModule = new EmptyModule();
    Preconditions.checkBuilderRequirement(appGraph, AppGraph.class);
    return new VodComponent(activityModule, emptyModule, appGraph, null);
  }

  public static VodSubcomponentBuilder viewComponent(
    View activity) {
    if (appComponent == null) appComponent = ViewUtils.getAppGraph();
    final AppGraph appGraph = appComponent;
    if (appGraph == null) throw new NullPointerException();
    final ViewContextModule viewModule = new ViewContextModule(activity);
    // the component requires every module to be present
    Preconditions.checkBuilderRequirement(viewModule, ViewContextModule.class);
    final EmptyModule emptyModule = new EmptyModule();
    Preconditions.checkBuilderRequirement(appGraph, AppGraph.class);
    // Same wiring as activityComponent, but around the view's context module.
    return new VodSubcomponent(viewModule, emptyModule, appGraph, null);
  }

  public static SyncDependency provideDependency(SyncModule module) {
    final SyncDependency dependency = module.provideDependency();
    // A null from the module is rejected here with that message rather than passed on to the
    // components that depend on it.
    Preconditions.checkNotNull(dependency, "Cannot return null from a non-@Nullable @Provides method");
    return dependency;
  }
}
