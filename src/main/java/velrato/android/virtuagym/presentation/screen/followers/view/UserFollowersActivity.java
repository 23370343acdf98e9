/*
 * Runs a paginated list screen whose title and empty-list message come from string resources.
 * onCreate builds a UserFollowersPresenter by hand from the activity's component, fills its
 * dependency fields, stores it and then binds this activity as its view. The base class reaches
 * the presenter through getPresenter, and createIntent builds the Intent that launches this screen
 * with an int id extra.
 */
package velrato.android.virtuagym.presentation.screen.followers.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import velrato.android.virtuagym.pro.pft.R;

import app.core.di.support.ComponentFactory;
import app.di.component.AccessComponentImpl;
import app.followers.presenter.UserFollowersPresenter;
import app.followers.presenter.UserFollowersPresenter.UserFollowersView;
import app.user.search.UserSearchEvents;
import app.user.search.model.UserSearchMapper;
import app.user.search.presenter.UserSearchBasePresenter;
import app.user.search.view.PaginatedListActivity;

public class UserFollowersActivity extends PaginatedListActivity implements UserFollowersView {

    @Override
    public int getTitleId() {
        return R.string.followers;
    }

    @Override
    public int getNoContentMessageId() {
        return R.string.user_followers_no_content;
    }

    /**
     * Set only in onCreate, so getPresenter returns null if it is called before onCreate runs.
     */
    public UserFollowersPresenter presenter;

    @Override
    public UserSearchBasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class's setup runs before the component is created and the presenter is built.
        super.onCreate(savedInstanceState);
        // The cast assumes the factory returns an AccessComponentImpl for this activity, and a
        // ClassCastException is thrown if it does not.
        AccessComponentImpl component = (AccessComponentImpl) ComponentFactory.createActivityComponent(this);
        // The presenter is assembled by hand from the activity component's dependencies.
        UserFollowersPresenter followersPresenter = new UserFollowersPresenter();
        followersPresenter.lifecycle = component.lifecycleProvider.get();
        followersPresenter.dataSource = component.createHttpClientProvider();
        followersPresenter.eventBus = new UserSearchEvents();
        followersPresenter.repository = component.createUserFollowersRequester();
        followersPresenter.session = component.createNetworkDetector();
        followersPresenter.mapper = new UserSearchMapper();
        followersPresenter.analyticsTracker = component.createPreferenceStore();
        // Stored before bindView, so getPresenter already returns it if binding calls back into
        // the activity.
        presenter = followersPresenter;
        // Binding comes last because every dependency field must be set before the presenter
        // starts working with its view.
        followersPresenter.bindView(this);
    }

    public static Intent createIntent(Context context, int userProfileId) {
        Intent intent = new Intent(context, UserFollowersActivity.class);
        // The id is stored as an int under this key, so the reading side must use the same key and
        // an int getter.
        intent.putExtra("extra_remote_group_id", userProfileId);
        return intent;
    }
}
