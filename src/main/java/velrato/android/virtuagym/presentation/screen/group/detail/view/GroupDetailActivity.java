/*
 * Acts as the presenter's View2 for the group detail screen. onCreate assembles
 * GroupSearchInteractor and GroupDetailInteractor from the activity component and fills in the
 * presenter's fields before it calls reloadDataFromRemote. The presenter then drives the screen
 * through the callbacks below, which show or hide views by id, show toasts or pass rows to the
 * adapter. The join and leave buttons call straight into the presenter. Clicks on the members'
 * pictures arrive through GroupSignalHolder.groupSignal, which is subscribed only between onResume
 * and onPause.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.account.data.ServiceLocator;
import app.core.di.support.ComponentFactory;
import app.core.list.ListItem;
import app.di.component.AccessComponentImpl;
import app.group.cache.GroupMapper;
import app.group.detail.model.GroupDetailInteractor;
import app.group.detail.presenter.GroupDetailPresenter;
import app.group.detail.presenter.OpenMembersAction;
import app.group.detail.view.GroupDetailDelegateAdapter;
import g.a.d.d.c.group.api.GroupApiParser;
import g.a.d.d.c.group.api.GroupDetailApiParser;
import g.a.d.d.c.group.search.GroupSearchInteractor;
import group.detail.signals.GroupSignalHolder;
import rx.Subscription;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The detail screen of one community group, opened by Navigator.openGroupDetail with the group id
 * (extra_group_id). Hosts GroupDetailPresenter: the group's header (description, members' pictures)
 * and messages, joining and leaving it; tapping the members' pictures opens the member list.
 */
public class GroupDetailActivity extends AppCompatActivity implements GroupDetailPresenter.View2 {

    /**
     * getGroupId reads this key and falls back to 0 when it is missing.
     */
    public static final String EXTRA_GROUP_ID = "extra_group_id";

    /** Navigator reads this (its intent is built by Navigator itself). */
    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    /**
     * Created with the activity and never replaced; onCreate fills in its collaborators and sets
     * this activity as its view.
     */
    public final GroupDetailPresenter presenter = new GroupDetailPresenter();
    public final GroupDetailDelegateAdapter adapter = new GroupDetailDelegateAdapter();
    /**
     * Set in each onResume and released in the matching onPause; it stays null until the first
     * onResume.
     */
    private Subscription membersClicks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);

        AccessComponentImpl component = ComponentFactory.createActivityComponent(this);
        // The component's window component supplies both this client and, below, the message
        // requester.
        ServiceLocator apiClient = component.createWindowComponent().provideCoachRepositoryBundle();
        // The group requester is configured by assigning its fields directly, with an interceptor,
        // user details, two API parsers and a mapper.
        GroupSearchInteractor groupRequester = new GroupSearchInteractor();
        groupRequester.apiCallInterceptor = component.createApiCallInterceptor();
        groupRequester.userDetails = component.userDetails();
        groupRequester.apiResponseParser = new GroupApiParser();
        groupRequester.groupDetailApiParser = new GroupDetailApiParser();
        groupRequester.groupMapper = new GroupMapper();
        GroupDetailInteractor interactor = new GroupDetailInteractor();
        interactor.groupRequester = groupRequester;
        interactor.messageRequester = component.createWindowComponent().provideCoachListPresenter();
        interactor.apiClient = apiClient;
        interactor.userDetails = component.userDetails();
        // Every presenter field is assigned before reloadDataFromRemote at the end of onCreate, so
        // the presenter is fully wired before the first request.
        presenter.lifecycle = getLifecycle();
        presenter.view = this;
        presenter.retrieveInteractor = interactor;
        presenter.analyticsInteractor = component.provideAnalyticsInteractor();
        presenter.userDetails = component.userDetails();
        presenter.networkDetector = component.createNetworkDetector();
        presenter.groupInteractor = component.createNavigator();

        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Both buttons only forward to the presenter, which decides which of them is shown next
        // through the show…Action callbacks.
        findViewById(R.id.join_button).setOnClickListener(v -> presenter.joinGroup());
        findViewById(R.id.leave_button).setOnClickListener(v -> presenter.leaveGroup());

        // The loader is made visible before the request starts and stays visible until the
        // presenter calls hideLoader.
        showLoader();
        presenter.reloadDataFromRemote();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new OpenMembersAction wrapping the presenter is subscribed on every resume.
        membersClicks = GroupSignalHolder.groupSignal.subscribe(new OpenMembersAction<>(presenter));
    }

    @Override
    protected void onPause() {
        // Unsubscribing on every pause pairs with the subscribe in onResume, so each resume
        // subscription is released and subscriptions do not stack up.
        membersClicks.unsubscribe();
        super.onPause();
    }

    /**
     * GONE rather than INVISIBLE, so hidden views take no space in the layout.
     */
    private void visible(int id, boolean visible) {
        findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the status text first, then makes the status view visible.
     */
    private void status(int text) {
        ((TextView) findViewById(R.id.group_status)).setText(text);
        visible(R.id.group_status, true);
    }

    @Override
    public int getGroupId() {
        // Returns 0 when the intent has no group id.
        return getIntent().getIntExtra(EXTRA_GROUP_ID, 0);
    }

    @Override
    public void showContent() {
        visible(R.id.list, true);
    }

    @Override
    public void showLoader() {
        visible(R.id.loader, true);
    }

    @Override
    public void hideLoader() {
        visible(R.id.loader, false);
    }

    @Override
    public void showProgress() {
        // Progress reuses the same loader view as the initial load.
        showLoader();
    }

    @Override
    public void setTitle(String title) {
        // Passes the String to Activity.setTitle(CharSequence).
        super.setTitle(title);
    }

    @Override
    public void showDescription(String description) {
        ((TextView) findViewById(R.id.group_about)).setText(description);
        visible(R.id.group_about, true);
    }

    @Override
    public void showNoDescription() {
        visible(R.id.group_about, false);
    }

    @Override
    public void showLeaveAction() {
        // Join and leave are kept mutually exclusive: one is hidden and the other shown.
        visible(R.id.join_button, false);
        visible(R.id.leave_button, true);
    }

    @Override
    public void showJoinAction() {
        visible(R.id.leave_button, false);
        visible(R.id.join_button, true);
    }

    @Override
    public void showRequestAccess() {
        // Both buttons are hidden and only the request-access status text remains.
        visible(R.id.join_button, false);
        visible(R.id.leave_button, false);
        status(R.string.social_group_request_access);
    }

    @Override
    public void hideRequestAccess() {
        // Hides only the status view; the buttons keep whatever visibility they had.
        visible(R.id.group_status, false);
    }

    @Override
    public void showPrivateGroup() {
        // Same layout as the request-access state, but with the private-group text.
        visible(R.id.join_button, false);
        visible(R.id.leave_button, false);
        status(R.string.social_group_private);
    }

    @Override
    public void showAdminActions() {
    }

    @Override
    public void showMemberActions() {
        // Members see the same state as showLeaveAction: leave shown and join hidden.
        showLeaveAction();
    }

    @Override
    public void showNotMemberActions() {
        // Hides only the leave button and leaves the join button as it was.
        visible(R.id.leave_button, false);
    }

    @Override
    public void showNetworkError() {
        // A short toast with a fixed message.
        Toast.makeText(this, R.string.error_action_requires_network, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String error) {
        // Shows the presenter's message text as it is given.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void clearMessages() {
        // An empty list clears all rows from the adapter.
        adapter.setItems(new ArrayList<>());
    }

    @Override
    public void showItems(List<ListItem> items) {
        adapter.setItems(items);
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void showItemCount(int size) {
    }
}
