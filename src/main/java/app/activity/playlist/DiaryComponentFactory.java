/*
 * Builds dependency components for a FragmentActivity or for a View on top of the application
 * graph, which is fetched once and cached in a static field. It also flattens diary list items
 * into the player items they carry.
 */
package app.activity.playlist;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.component.lifecycle.ClubComponent;
import app.component.lifecycle.LifecycleComponent;
import app.component.lifecycle.LifecycleComponentImpl;
import app.component.lifecycle.ResourceComponentImpl;
import app.core.list.ListItem;
import app.core.view.ViewUtils;
import app.di.component2.AppGraph;
import app.di.module.ActivityModule;
import app.di.module.ViewContextModule;
import app.dortenor.viewholder.DorteNorItem;
import app.player.model.PlayerItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DiaryComponentFactory {
    public static AppGraph sharedComponent;

    public static LifecycleComponent createDiaryComponent(FragmentActivity activity) {
        // The graph is fetched on first use only; every later call to either factory method reuses
        // the cached instance.
        if (sharedComponent == null) {
            sharedComponent = ViewUtils.getAppGraph();
        }
        AppGraph appGraph = sharedComponent;
        ActivityModule activityModule = new ActivityModule(activity);
        // Both modules are passed to checkBuilderRequirement with their class before the component is built from
        // them.
        Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
        Preconditions.checkBuilderRequirement(appGraph, AppGraph.class);
        return new LifecycleComponentImpl(activityModule, appGraph, null);
    }

    /**
     * Same caching and checks as createDiaryComponent, but with a module built from the view.
     */
    public static ClubComponent createDiaryViewComponent(View view) {
        if (sharedComponent == null) {
            sharedComponent = ViewUtils.getAppGraph();
        }
        AppGraph appGraph = sharedComponent;
        ViewContextModule viewContextModule = new ViewContextModule(view);
        Preconditions.checkBuilderRequirement(viewContextModule, ViewContextModule.class);
        Preconditions.checkBuilderRequirement(appGraph, AppGraph.class);
        return new ResourceComponentImpl(viewContextModule, appGraph, null);
    }

    /**
     * Example: [PlayerItem p, DorteNorItem d holding [x, y], other item o] gives [p, x, y]; order
     * follows the input, and an empty input gives an empty list.
     */
    public static final List<PlayerItem> mapToActivityDiaryDayItems(List<? extends ListItem> receiver$0) {
        ArrayList listOf = new ArrayList();
        for (ListItem next : receiver$0) {
            // Player items are kept, linked activities contribute their items, anything else adds nothing
            CollectionsKt.addAll(listOf, next instanceof PlayerItem ? CollectionsKt.listOf(next)
                    : next instanceof DorteNorItem ? ((DorteNorItem) next).dorteNor : kotlin.collections.EmptyList.INSTANCE);
        }
        return listOf;
    }
}
