/*
 * The challenge detail screen builds its presenter's dependencies from one activity component in
 * onCreate, then hands control to the presenter, which calls back the view methods below. If the
 * intent carries a challenge, that challenge is shown at once; otherwise it is loaded by id. The
 * presenter's loaded challenge then takes priority over the intent's copy in getChallenge. The
 * join button, the leave button, the menu's Leave and pull-to-refresh each forward to the
 * presenter. The fragments are refreshed differently: the leaderboard is added once, while the
 * activity and info tabs are replaced on every call.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.challenge.activity.ui.ChallengeActivityFragment;
import app.challenge.detail.listener.ChallengeJoinClickListener;
import app.challenge.detail.listener.ChallengeRefreshListener;
import app.challenge.detail.presenter.ChallengeDetailPresenter;
import app.challenge.join.ChallengeJoinRequester;
import app.challenge.mapper.Challenge;
import app.challenge.ranking.adapter.ChallengeRankingFragment;
import app.common.image.loader.ImageQuality;
import app.common.image.loader.ThumbnailLoader;
import app.core.di.support.ComponentFactory;
import app.di.component.AccessComponentImpl;
import challenge.detail.tabs.info.ChallengeInfoFragment;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The detail screen of one challenge, opened by Navigator.openChallengeDetail with the challenge id
 * (extra_challenge_id) and, when the caller has it, the whole challenge (extra_challenge). Hosts
 * ChallengeDetailPresenter: it loads the challenge, shows it, joins it on the join button and leaves it
 * on the options menu's Leave, which a joined challenge's menu offers (updateMenu).
 * Its info (ChallengeInfoFragment, given the challenge) shows under the description. Below, the challenge's leaderboard tab (ChallengeRankingFragment, given the challenge) and its
 * activity tab (ChallengeActivityFragment, given the challenge each time it is shown, as its joined
 * state decides what the tab shows).
 */
public class ChallengeDetailActivity extends AppCompatActivity implements ChallengeDetailPresenter.ChallengeDetailView {

    /**
     * When the extra is absent, getChallengeId falls back to 0.
     */
    public static final String EXTRA_CHALLENGE_ID = "extra_challenge_id";

    /** Navigator reads this (its intent is built by Navigator itself). */
    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    /**
     * The fields below are assigned in onCreate before showChallenge or loadChallenge runs, and
     * those calls rely on them.
     */
    public final ChallengeDetailPresenter presenter = new ChallengeDetailPresenter();
    private ThumbnailLoader imageLoader;
    /**
     * Stays null until onCreateOptionsMenu runs, so updateMenu does nothing before that.
     */
    private Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_detail);
        setSupportActionBar(findViewById(R.id.toolbar));

        // Both the join requester and the presenter draw their collaborators from this one
        // component.
        AccessComponentImpl component = ComponentFactory.createActivityComponent(this);
        ChallengeJoinRequester requester = new ChallengeJoinRequester();
        requester.repository = component.createWindowComponent().provideCoachSearch();
        requester.userDetails = component.userDetails();
        requester.apiClient = component.createWindowComponent().provideCoachRepositoryBundle();
        presenter.lifecycle = getLifecycle();
        presenter.view = this;
        presenter.interactor = requester;
        presenter.analyticsInteractor = component.provideAnalyticsInteractor();
        presenter.session = component.createDurationFormatter();
        presenter.userDetails2 = component.userDetails();
        presenter.navigator = component.createNavigator();
        imageLoader = component.createFileStorage();

        // The leave button and the menu's Leave both end in presenter.leaveChallenge.
        findViewById(R.id.join_button).setOnClickListener(new ChallengeJoinClickListener(this));
        findViewById(R.id.leave_button).setOnClickListener(v -> presenter.leaveChallenge());
        ((SwipeRefreshLayout) findViewById(R.id.swipe_refresh)).setOnRefreshListener(new ChallengeRefreshListener(this));

        // At this point getChallenge falls back to the intent's extra_challenge. A challenge
        // passed in is shown without a load; without one, the presenter loads by id.
        Challenge challenge = getChallenge();
        if (challenge != null) {
            presenter.showChallenge(challenge);
        } else {
            presenter.loadChallenge();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_challenge_detail, menu);
        // The menu is kept before updateMenu runs, so the Leave item can be set for a challenge
        // that has already loaded.
        this.menu = menu;
        updateMenu();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_leave) {
            presenter.leaveChallenge();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The presenter's countdown is stopped before the activity is torn down.
        presenter.stopCountdown();
        super.onDestroy();
    }

    /** The join button's listener reads the presenter here. */
    public ChallengeDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showProOnlyMessage() {
        Toast.makeText(this, R.string.challenge_pro_only, Toast.LENGTH_SHORT).show();
    }

    private TextView text(int id) {
        return findViewById(id);
    }

    @Override
    public long getChallengeId() {
        return getIntent().getLongExtra(EXTRA_CHALLENGE_ID, 0L);
    }

    /** The challenge shown: the loaded one, else the one the screen was opened with. */
    @Override
    public Challenge getChallenge() {
        // May return null when nothing has loaded yet and the intent has no challenge; callers
        // such as showJoinButton and showChallengeInfo then get nothing to work with.
        if (presenter.challenge != null) return presenter.challenge;
        return (Challenge) getIntent().getSerializableExtra("extra_challenge");
    }

    @Override
    public void showChallengeDetails(Challenge challenge) {
        text(R.id.challenge_participants).setText(getString(R.string.participants) + ": " + challenge.getParticipants());
        // The leaderboard is added only when its container is empty, so later calls (a refresh,
        // for instance) keep the first leaderboard and the challenge it was given. A fragment
        // restored after recreation also counts as present.
        if (getSupportFragmentManager().findFragmentById(R.id.challenge_leaderboard) == null) {
            Bundle arguments = new Bundle();
            arguments.putSerializable("extra_challenge", challenge);
            ChallengeRankingFragment leaderboard = new ChallengeRankingFragment();
            leaderboard.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.challenge_leaderboard, leaderboard).commit();
        }
        // The activity tab is replaced on every call, so it always gets the challenge passed in
        // now, joined state included.
        Bundle arguments = new Bundle();
        arguments.putSerializable("extra_challenge", challenge);
        ChallengeActivityFragment updates = new ChallengeActivityFragment();
        updates.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(R.id.challenge_activity, updates).commit();
    }

    @Override
    public void showChallengeInfo() {
        Bundle arguments = new Bundle();
        // The info tab receives whatever getChallenge returns at this moment and is replaced on
        // each call.
        arguments.putSerializable("extra_challenge", getChallenge());
        ChallengeInfoFragment info = new ChallengeInfoFragment();
        info.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(R.id.challenge_info, info).commit();
    }

    @Override
    public void setChallengeProgress(int progress) {
        ((ProgressBar) findViewById(R.id.challenge_progress)).setProgress(progress);
    }

    @Override
    public void setChallengeDate(String date) {
        text(R.id.challenge_date).setText(date);
    }

    @Override
    public void setChallengeDescription(String description) {
        text(R.id.challenge_description).setText(description);
    }

    @Override
    public void setChallengeImage(String url) {
        imageLoader.loadThumbnail(url, ImageQuality.CHALLENGE_THUMB_600_600).into((ImageView) findViewById(R.id.challenge_image));
    }

    @Override
    public void setChallengeTitle(String title) {
        setTitle(title);
    }

    @Override
    public void setJoinButtonVisible(boolean visible) {
        findViewById(R.id.join_button).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLeaveButtonVisible(boolean visible) {
        findViewById(R.id.leave_button).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showChallengeName(String name) {
        text(R.id.challenge_name).setText(name);
    }

    @Override
    public void showExpiredMessage() {
        text(R.id.challenge_remaining).setText(R.string.challenge_ended);
    }

    @Override
    public void showDaysRemaining(int days) {
        // The count both selects the plural form and fills in the number; 1 gives the singular
        // text and 5 the plural one.
        text(R.id.challenge_remaining).setText(getResources().getQuantityString(R.plurals.x_days_left, days, days));
    }

    @Override
    public void showRemainingTime(String time) {
        text(R.id.challenge_remaining).setText(time);
    }

    @Override
    public void hideRemainingTime() {
        // The same text view carries the expired message, the days left and the time left, so
        // clearing it removes whichever was showing.
        text(R.id.challenge_remaining).setText("");
    }

    @Override
    public void onCountdownFinished() {
        // A finished countdown shows the same text as a challenge that had already expired.
        showExpiredMessage();
    }

    /** The join button is for a challenge not joined yet: a joined one is left through the menu's Leave. */
    @Override
    public void showJoinButton() {
        // This reads presenter.challenge directly, so it assumes a challenge has been loaded.
        setJoinButtonVisible(!presenter.challenge.joined);
    }

    @Override
    public void hideLeaveButton() {
        setLeaveButtonVisible(false);
    }

    @Override
    public void updateMenu() {
        // Leave is shown only for a loaded challenge that is joined; a challenge known only from
        // the intent hides it.
        if (menu != null) menu.findItem(R.id.menu_leave).setVisible(presenter.challenge != null && presenter.challenge.joined);
    }

    @Override
    public void showLoader() {
        findViewById(R.id.loader).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        // This also ends the pull-to-refresh spinner, because a refresh finishes through the same
        // hideLoader call.
        findViewById(R.id.loader).setVisibility(View.GONE);
        ((SwipeRefreshLayout) findViewById(R.id.swipe_refresh)).setRefreshing(false);
    }

    @Override
    public void clearView() {
    }

    @Override
    public void showJoinError() {
        Toast.makeText(this, R.string.challenge_join_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLeaveConfirmation() {
        // After leaving, the challenge is reloaded so the screen shows its new state; no message
        // is displayed.
        presenter.loadChallenge();
    }

    @Override
    public void showLeaveDialog() {
    }

    @Override
    public void showChallengeBadge() {
        findViewById(R.id.challenge_badge).setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** The leaderboard in place of the join button. */
    @Override
    public void showRankings() {
        // The join button is hidden and the leaderboard container is shown.
        setJoinButtonVisible(false);
        findViewById(R.id.challenge_leaderboard).setVisibility(View.VISIBLE);
    }
}
