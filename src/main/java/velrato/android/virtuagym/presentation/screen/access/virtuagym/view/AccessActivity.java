package velrato.android.virtuagym.presentation.screen.access.virtuagym.view;

import android.os.Bundle;

import app.access.join.JoinClubPresenter;
import app.access.login.AccessFragmentListener;
import app.access.login.AccessView;
import app.base3.SystemUiActivity;
import app.core.di.support.ComponentFactory;
import app.di.component.AccessComponentImpl;
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter;
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The member access screen: hosts the AccessFragment (front page, log in and sign up form), whose
 * AccessFragmentListener hands the credentials to the member's AccessPresenter, shown through an
 * AccessView.
 */
public class AccessActivity extends SystemUiActivity {

    public AccessPresenter accessPresenter;
    public AccessView accessView;

    /** The fragment's shown state, as its listener reports it: from the form, back returns to the front page. */
    private AccessFragment.State state = AccessFragment.State.INITIAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coaching_access);

        // The member's access presenter and view, as the component builds them for the custom-ID screens.
        JoinClubPresenter built = ((AccessComponentImpl) ComponentFactory.createActivityComponent(this)).createCustomAccessPresenter();
        accessPresenter = built.accessPresenter;
        accessView = built.accessView;
        accessView.bindPresenter(accessPresenter, new AccessPresenter.Settings.Builder().showProgressDialog().build());

        AccessFragment fragment = getAccessFragment();
        fragment.setListener(new AccessFragmentListener(this));
        fragment.navigator = accessPresenter.navigator;
        fragment.getPresenter().navigator = accessPresenter.navigator;
        fragment.refresh();
    }

    private AccessFragment getAccessFragment() {
        return (AccessFragment) getSupportFragmentManager().findFragmentById(R.id.access_fragment);
    }

    /** The fragment moved between its front page and its log in / sign up form. */
    public static void selectState(AccessActivity activity, AccessFragment.State state) {
        activity.state = state;
    }

    @Override
    public void onBackPressed() {
        if (state != AccessFragment.State.INITIAL) {
            getAccessFragment().navigateBack();
        } else {
            super.onBackPressed();
        }
    }
}
