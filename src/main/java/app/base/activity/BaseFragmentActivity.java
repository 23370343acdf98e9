/*
 * Activity shell that hosts one fragment: onCreate sets the layout, installs the toolbar as the
 * action bar with an up button, applies a white status bar unless it is hidden, and places the
 * subclass's fragment into the content container.
 */
package app.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import velrato.android.virtuagym.pro.pft.R;

import app.base3.SystemUiActivity;

@Deprecated
public abstract class BaseFragmentActivity extends BaseWorkoutActivity {
    public abstract Fragment getFragment();

    /**
     * The layout must contain views with the ids toolbar and content, since setupToolbar and
     * onCreate look them up.
     */
    public int getLayoutResId() {
        return R.layout.activity_fragment_wrapper;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate((Bundle) null);
        setContentView(getLayoutResId());
        setupToolbar();
        if (!this.statusBarHidden) {
            setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV);
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.content, getFragment());
        beginTransaction.commit();
    }

    public void setupToolbar() {
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // Up clicks arrive at onOptionsItemSelected as android.R.id.home, which the base class
        // treats as back.
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setHomeButtonEnabled(true);
    }
}
