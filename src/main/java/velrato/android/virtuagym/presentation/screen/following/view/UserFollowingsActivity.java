/*
 * Opens a paginated user list screen whose content comes from a UserFollowingsPresenter.
 * createIntent stores an int group id under "extra_remote_group_id". onCreate builds the presenter
 * by hand, fills each dependency field from the activity component or a fresh instance, then
 * attaches this activity as its view. The base activity reaches the presenter through
 * getPresenter, and takes its title and empty-list text from the two resource id methods.
 */
package velrato.android.virtuagym.presentation.screen.following.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import velrato.android.virtuagym.pro.pft.R;

import app.core.di.support.ComponentFactory;
import app.di.component.AccessComponentImpl;
import app.following.presenter.UserFollowingsPresenter;
import app.following.presenter.UserFollowingsPresenter.UserFollowingsView;
import app.user.search.UserSearchEvents;
import app.user.search.model.UserSearchMapper;
import app.user.search.presenter.UserSearchBasePresenter;
import app.user.search.view.PaginatedListActivity;

public class UserFollowingsActivity extends PaginatedListActivity implements UserFollowingsView {

    /**
     * Null until onCreate assigns it, so getPresenter returns null before then.
     */
    public UserFollowingsPresenter mPresenter;

    public static Intent createIntent(Context context, int groupRemoteId) {
        Intent intent = new Intent(context, UserFollowingsActivity.class);

        intent.putExtra("extra_remote_group_id", groupRemoteId);

        return intent;
    }

    @Override
    public UserSearchBasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast is needed because the create methods called below are declared on
        // AccessComponentImpl; any other component type fails here with a ClassCastException.
        AccessComponentImpl accessComponent = (AccessComponentImpl) ComponentFactory.createActivityComponent(this);

        mPresenter = new UserFollowingsPresenter();
        mPresenter.lifecycle = accessComponent.lifecycleProviderProvider.get();
        mPresenter.dataSource = accessComponent.createHttpClientProvider();
        mPresenter.eventBus = new UserSearchEvents();
        mPresenter.session = accessComponent.createNetworkDetector();
        mPresenter.followingInteractor = accessComponent.createUserFollowersRequester();
        mPresenter.modelMapper = new UserSearchMapper();
        mPresenter.analyticsInteractor = accessComponent.createPreferenceStore();
        // Keep this last so that every dependency field is set before the presenter receives the
        // view.
        mPresenter.setView(this);
    }

    @Override
    public int getNoContentMessageId() {
        return R.string.user_followings_no_content;
    }

    @Override
    public int getTitleId() {
        return R.string.followings;
    }
}
