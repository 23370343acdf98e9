/*
 * Drives a groups screen built from four ordered sections: joined and other groups, each with a
 * sub-header. Other groups come from a paged group search with joined entries filtered out. Joined
 * groups are refreshed from local storage after a scheduled sync task succeeds. Every change ends
 * in updateView, which rebuilds the headers and picks progress, empty or content state. The view
 * field must be assigned before any load or sync method runs, because each one dereferences it.
 */
package app.group.overview.presenter;

import app.deeplink.Navigator;
import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.core.list.ListItem;
import app.list.item.subheader.FixedItem;
import app.core.view.ViewUtils;
import app.group.cache.GroupModel;
import app.group.overview.model.GroupListItem;
import app.group.overview.model.GroupOverviewItemRepository;
import app.groups.data.GroupsCache;
import app.sync.flow.FitnessSyncType;
import app.sync.extensions.SyncExtensions;
import app.sync.worker.SyncTaskScheduler;
import g.a.d.d.c.group.search.GroupSearchInteractor;
import velrato.android.common.domain.sync.worker.SyncWorker;
import velrato.android.virtuagym.pro.pft.R;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public final class GroupsPresenter extends LifecycleScopeActivity {

    /**
     * Assigned from outside; it is null until then, and every load, sync and update path calls
     * into it.
     */
    public GroupsView view;

    /**
     * Set to true once any page of other groups has arrived. Nothing shown here resets it, not
     * even refreshOtherGroups.
     */
    public boolean otherGroupsLoaded;

    /**
     * A LinkedHashMap keeps insertion order, and put on an existing key keeps its position, so
     * later replacements never reorder the four sections on screen.
     */
    public final LinkedHashMap<GroupSection, List<ListItem>> sections = MapsKt.linkedMapOf(
            new Pair<GroupSection, List<ListItem>>(GroupSection.SUB_HEADER_JOINED_GROUPS, CollectionsKt.<ListItem>emptyList()),
            new Pair<GroupSection, List<ListItem>>(GroupSection.JOINED_GROUPS, CollectionsKt.<ListItem>emptyList()),
            new Pair<GroupSection, List<ListItem>>(GroupSection.SUB_HEADER_OTHER_GROUPS, CollectionsKt.<ListItem>emptyList()),
            new Pair<GroupSection, List<ListItem>>(GroupSection.OTHER_GROUPS, CollectionsKt.<ListItem>emptyList())
    );

    /**
     * Collects every page-load subscription made by loadOtherGroups.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public interface GroupsView {
        void showProgress();

        void showEmptyState(int imageResId, int textResId);

        void hideEmptyState();

        void showSections(Map<GroupSection, List<ListItem>> sections);

        void notifyDataSetChanged();

        void showContent();

        void hideRefreshing();

        int getPageSize();

        void showLoader();

        void hideLoader();
    }

    /**
     * Each constant's key is also returned by toString, so the key is what string conversions
     * show.
     */
    public enum GroupSection {
        SUB_HEADER_JOINED_GROUPS("sub_header_joined_groups"),
        JOINED_GROUPS("joined_groups"),
        SUB_HEADER_OTHER_GROUPS("sub_header_other_groups"),
        OTHER_GROUPS("other_groups");

        public final String key;

        GroupSection(String key) {
            this.key = key;
        }

        public final String getKey() {
            return this.key;
        }

        @Override
        public String toString() {
            return this.key;
        }
    }

    @Inject
    public SyncTaskScheduler syncWorkerManager;

    @Inject
    public GroupsCache groupsCache;

    @Inject
    public GroupSearchInteractor groupRequester;

    @Inject
    public AnalyticsTracker analyticsInteractor;

    @Inject
    public GroupOverviewItemRepository groupsDataSource;

    @Inject
    public Navigator navigator;

    /**
     * Page 1 replaces the other-groups list, and later pages append to it. For example, page 2
     * with 20 results of which 3 are joined adds 17 items after the ones already shown.
     */
    public final void loadOtherGroups(final int page) {
        Action1<List<GroupModel>> loadAction = new Action1<List<GroupModel>>() {
            @Override
            public void call(List<GroupModel> groups) {
                ArrayList<ListItem> groupList = new ArrayList<>();
                // Later pages are appended to the groups already loaded
                if (page > 1) {
                    groupList.addAll(sections.get(GroupSection.OTHER_GROUPS));
                }

                for (GroupModel group : groups) {
                    // Joined groups are skipped here so they never appear under other groups.
                    if (!group.joined) {
                        groupList.add(new GroupListItem(group.groupId, group.name, group.avatar, false));
                    }
                }

                sections.put(GroupSection.OTHER_GROUPS, groupList);
                otherGroupsLoaded = true;
                updateView();
            }
        };

        // The query is null, so only page and page size shape the search, and the page size comes
        // from the view.
        Subscription subscription = ViewUtils.subscribeToResult(ViewUtils.applySchedulers(groupRequester.searchGroups(null, page, this.view.getPageSize())), loadAction);
        subscriptions.add(subscription);
    }

    /**
     * Enqueues the joined-groups sync task. On success it starts a refresh from local storage and
     * at once shows content. On failure it stops the refresh indicator, and only a missing network
     * swaps in an empty state.
     */
    public final void syncJoinedGroups() {
        SyncExtensions.subscribeSyncTask(this.syncWorkerManager.enqueueSyncTask(FitnessSyncType.JOINED_GROUPS_SYNC.getType()), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // launch returns without waiting for the refresh coroutine, so showContent and
                // hideRefreshing below may run before the refreshed data arrives.
                BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RefreshJoinedGroupsFromLocalKt.refreshJoinedGroupsFromLocal(GroupsPresenter.this, continuation));
                view.showContent();
                view.hideRefreshing();
                return Unit.INSTANCE;
            }
        }, new Function1<SyncWorker.SyncFailure, Unit>() {
            @Override
            public Unit invoke(SyncWorker.SyncFailure failure) {
                view.hideRefreshing();
                // Failure reasons other than NO_NETWORK only hide the refresh indicator and leave
                // the screen as it was.
                if (failure.getReason() == SyncWorker.SyncFailure.SyncFailureReason.NO_NETWORK) {
                    view.hideEmptyState();
                    view.showEmptyState(R.drawable.ic_no_network_connection, R.string.wifi_connection_error);
                }
                return Unit.INSTANCE;
            }
        }, null);
    }

    /**
     * Clears the other groups to a fresh list and reloads from page 1. The loader shown here is
     * hidden again in updateView once data arrives.
     */
    public final void refreshOtherGroups() {

        sections.put(GroupSection.OTHER_GROUPS, new ArrayList<ListItem>());

        this.view.showLoader();
        this.loadOtherGroups(1);
    }

    /**
     * Both headers are reset first so a stale header never survives. The joined header appears
     * only when joined groups exist, and the other header only when both lists are non-empty. For
     * example, zero joined and five other groups shows the five with no header at all.
     * showSections runs at the end on every path, including while progress is shown.
     */
    public void updateView() {

        sections.put(GroupSection.SUB_HEADER_JOINED_GROUPS, CollectionsKt.<ListItem>emptyList());
        sections.put(GroupSection.SUB_HEADER_OTHER_GROUPS, CollectionsKt.<ListItem>emptyList());

        List<ListItem> joinedGroups = sections.get(GroupSection.JOINED_GROUPS);
        boolean joinedGroupsEnabled = joinedGroups != null && !joinedGroups.isEmpty();
        List<ListItem> otherGroups = sections.get(GroupSection.OTHER_GROUPS);
        boolean otherGroupsEnabled = otherGroups != null && !otherGroups.isEmpty();
        if (joinedGroupsEnabled) {
            sections.put(GroupSection.SUB_HEADER_JOINED_GROUPS, CollectionsKt.<ListItem>listOf(new FixedItem(1, R.string.joined)));
            if (otherGroupsEnabled) {
                sections.put(GroupSection.SUB_HEADER_OTHER_GROUPS, CollectionsKt.<ListItem>listOf(new FixedItem(2, R.string.other)));
            }
        }

        // With no joined groups, progress stays up until other groups have loaded.
        if (!joinedGroupsEnabled && !this.otherGroupsLoaded) {
            this.view.showProgress();
            this.view.hideEmptyState();
            this.view.notifyDataSetChanged();
        } else {
            this.view.hideLoader();
            boolean hasItems = false;
            // All four keys are inserted at construction and only ever replaced with lists, so
            // each value can be checked without a null test. Because the headers are empty
            // whenever joined groups are, this loop finds items exactly when either group list is
            // non-empty.
            for (List<ListItem> items : sections.values()) {
                if (!items.isEmpty()) {
                    hasItems = true;
                    break;
                }
            }

            if (!hasItems) {
                this.view.hideEmptyState();
                this.view.showEmptyState(R.drawable.ic_empty_community, R.string.social_group_not_found);
            } else {
                this.view.showContent();
                this.view.notifyDataSetChanged();
            }
        }

        this.view.showSections(this.sections);
    }
}
