/*
 * Builds the likers screen for one profile and wires its UserLikersPresenter by hand in onCreate,
 * using the activity component plus freshly made parsers and mappers. The profile repository
 * carries both the full-profile parser with a summary mapper and the compact-user parser and
 * mapper, the same setup UserProfileActivity gives its own repository. The base paging screen gets
 * the title, the empty text and the presenter through the three overrides. createIntent is the
 * entry point that puts the profile id where it is read.
 */
package velrato.android.virtuagym.presentation.screen.likers.user.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.core.di.support.ComponentFactory;
import app.di.component.AccessComponentImpl;
import app.likers.user.UserLikersPresenter;
import app.profile.member.UserSummaryMapper;
import app.user.compact.response.UserCompactResponseParser;
import app.user.profile.UserProfileRepository;
import app.user.profile.response.UserProfileApiResponseParser;
import app.user.search.UserSearchEvents;
import app.user.search.model.UserSearchMapper;
import app.user.search.presenter.UserSearchBasePresenter;
import app.user.search.view.PaginatedListActivity;
import user.compact.CompactUserMapper;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The paged list of members who liked a profile; the profile id comes in the launching intent.
 */
public class UserLikersActivity extends PaginatedListActivity implements UserLikersPresenter.UserLikersView {

    /**
     * Null until onCreate has run; getPresenter returns it to the base paging screen.
     */
    public UserLikersPresenter presenter;

    @Override
    public int getTitleId() {
        return R.string.user_likers_title;
    }

    @Override
    public int getNoContentMessageId() {
        return R.string.user_likers_no_content;
    }

    @Override
    public UserSearchBasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast holds only if the factory returns an AccessComponentImpl for this activity;
        // otherwise onCreate fails with a ClassCastException.
        AccessComponentImpl component = (AccessComponentImpl) ComponentFactory.createActivityComponent(this);
        UserLikersPresenter likersPresenter = new UserLikersPresenter();
        likersPresenter.lifecycle = component.lifecycleProvider.get();
        likersPresenter.eventBus = new UserSearchEvents();
        likersPresenter.session = component.networkDetector();
        likersPresenter.dataSource = component.httpClientProvider();
        UserProfileRepository repository = new UserProfileRepository();
        repository.apiCallInterceptor = component.createApiCallInterceptor();
        repository.userDetails = component.userDetails();
        repository.apiResponseParser = new UserProfileApiResponseParser();
        UserSummaryMapper summaryMapper = new UserSummaryMapper();
        // The summary mapper gets its own userDetails from a separate component call, next to the
        // one the repository holds.
        summaryMapper.userProfileManager = component.userDetails();
        repository.mapper = summaryMapper;
        repository.userCompactApiResponseParser = new UserCompactResponseParser();
        repository.userCompactMapper = new CompactUserMapper();
        likersPresenter.repository = repository;
        // Unlike on the stream likers screen, the UserSearchMapper goes into the mapper field
        // here, and a repository goes into the repository field.
        likersPresenter.mapper = new UserSearchMapper();
        likersPresenter.tracker = component.preferenceStore();
        presenter = likersPresenter;
        // Called last, once every dependency and the presenter field are assigned.
        likersPresenter.setView(this);
    }

    /** The same extra the presenter reads the profile id from. */
    public static Intent createIntent(Context context, int userProfileId) {
        Intent intent = new Intent(context, UserLikersActivity.class);
        intent.putExtra("extra_remote_group_id", userProfileId);
        return intent;
    }
}
