/*
 * Shows and edits the user's privacy settings. onCreate builds the presenter, repository and
 * option lists by hand, attaches a listener to each row, and loads. load sends a
 * UserPrivacyGetRequest on an io thread, maps the response, and on the main thread hands the model
 * to PrivacyLoadSuccessCallback, which fills the rows through the showXOption methods. Picking in
 * showOptionPicker runs the presenter's callback and then save, which posts the full settings
 * built by PrivacySettingsPresenter.getUserPrivacy. Both requests add their subscriptions to
 * presenter.subscriptions, which onDestroy clears.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import app.api.response.ResponseData;
import app.base3.SystemUiActivity;
import app.core.di.support.ComponentFactory;
import app.di.component.AccessComponentImpl;
import app.profile.privacy.PrivacyHolder;
import app.profile.privacy.PrivacyOptionLists;
import app.profile.privacy.PrivacySetting;
import app.profile.privacy.VisibilityLevel;
import app.settings.privacy.presenter.PrivacyChangeSuccessCallback;
import app.settings.privacy.presenter.PrivacyLoadSuccessCallback;
import app.settings.privacy.presenter.PrivacyRequestErrorCallback;
import app.settings.privacy.presenter.PrivacySettingsPresenter;
import app.user.privacy.request.UserPrivacyGetRequest;
import app.user.privacy.request.UserPrivacyPostRequest;
import app.user.privacy.response.UserPrivacyRepository;
import app.user.privacy.response.UserPrivacyResponseMapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.PrivacySettingsClickListener;
import unnamed.UserPrivacyClickListener;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The privacy settings: who may see the user's name, profile, posts, pictures, updates, followers
 * and leaderboard place. It loads the settings (user/current/privacy), shows one row per setting
 * and saves the whole set after each change.
 */
public class UserPrivacySettingsActivity extends SystemUiActivity implements PrivacySettingsPresenter.PrivacySettingsView {

    /**
     * Both names refer to the same empty holder object.
     */
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    public static final class Companion {
    }

    public PrivacySettingsPresenter presenter;

    /**
     * ROWS, VALUES and INFOS are parallel: index i in each is the same setting, and the
     * showXOption methods use the same numbering. For example, index 8 is the leaderboard row, its
     * value text and its info button. All three hold nine ids, and onCreate loops over ROWS.length
     * while also indexing INFOS.
     */
    private static final int[] ROWS = {R.id.privacy_visible_name, R.id.privacy_fit_profile, R.id.privacy_post_and_follow,
            R.id.privacy_progress_pictures, R.id.privacy_nutrition, R.id.privacy_progress_challenges,
            R.id.privacy_followers, R.id.privacy_activity, R.id.privacy_leaderboard};
    private static final int[] VALUES = {R.id.privacy_visible_name_value, R.id.privacy_fit_profile_value,
            R.id.privacy_post_and_follow_value, R.id.privacy_progress_pictures_value, R.id.privacy_nutrition_value,
            R.id.privacy_progress_challenges_value, R.id.privacy_followers_value, R.id.privacy_activity_value,
            R.id.privacy_leaderboard_value};
    private static final int[] INFOS = {R.id.privacy_visible_name_info, R.id.privacy_fit_profile_info,
            R.id.privacy_post_and_follow_info, R.id.privacy_progress_pictures_info, R.id.privacy_nutrition_info,
            R.id.privacy_progress_challenges_info, R.id.privacy_followers_info, R.id.privacy_activity_info,
            R.id.privacy_leaderboard_info};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);

        AccessComponentImpl component = (AccessComponentImpl) ComponentFactory.createActivityComponent(this);
        // The presenter is wired by field assignment, and all of it must be done before the first
        // load at the end of onCreate.
        presenter = new PrivacySettingsPresenter();
        presenter.lifecycle = component.lifecycleProvider.get();
        PrivacyHolder holder = new PrivacyHolder();
        holder.privacyModel = new UserPrivacyRepository();
        holder.privacyModel.apiCallInterceptor = component.createApiCallInterceptor();
        presenter.privacyHolder = holder;
        PrivacyOptionLists options = new PrivacyOptionLists();
        // Three separate lists, each in the order set here. The post and follow lists share
        // NOBODY, PEOPLE_I_FOLLOW and EVERYONE_OF_MY_CLUB but differ in one entry, and the
        // progress list uses its own three levels.
        options.postOptions.add(VisibilityLevel.NOBODY);
        options.postOptions.add(VisibilityLevel.PEOPLE_I_FOLLOW);
        options.postOptions.add(VisibilityLevel.FOLLOWERS_OF_FOLLOWERS);
        options.postOptions.add(VisibilityLevel.EVERYONE_OF_MY_CLUB);
        options.followOptions.add(VisibilityLevel.NOBODY);
        options.followOptions.add(VisibilityLevel.PEOPLE_I_FOLLOW);
        options.followOptions.add(VisibilityLevel.EMPLOYEES_OF_MY_CLUB);
        options.followOptions.add(VisibilityLevel.EVERYONE_OF_MY_CLUB);
        options.progressOptions.add(VisibilityLevel.VISIBLE);
        options.progressOptions.add(VisibilityLevel.VISIBLE_FOR_CLUB);
        options.progressOptions.add(VisibilityLevel.NOT_VISIBLE);
        presenter.options = options;
        presenter.view = this;

        for (int i = 0; i < ROWS.length; i++) {
            // Both listeners receive the shared index i, so a tap maps to the same setting as
            // VALUES[i].
            findViewById(ROWS[i]).setOnClickListener(new UserPrivacyClickListener(i, this));
            findViewById(INFOS[i]).setOnClickListener(new PrivacySettingsClickListener(i, this));
        }
        // Retry just runs load again; its showLoader call hides the retry button.
        findViewById(R.id.privacy_retry).setOnClickListener(v -> load());
        load();
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's subscriptions, where load and save both add theirs.
        presenter.subscriptions.clear();
        super.onDestroy();
    }

    public final PrivacySettingsPresenter getPresenter() {
        return presenter;
    }

    private void load() {
        showLoader();
        UserPrivacyRepository repository = presenter.privacyHolder.privacyModel;
        Single<ResponseData> request = repository.executeApiRequest(new UserPrivacyGetRequest());
        // UserPrivacyResponseMapper turns the raw response into a model. subscribeOn moves the
        // request to an io thread, and observeOn brings the result back to the main thread before
        // any view is touched.
        presenter.subscriptions.add(request.map(new UserPrivacyResponseMapper<>(repository))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    hideLoader();
                    // A null model from the mapper is treated like an error, so both paths end in
                    // showLoadFailure.
                    if (model == null) {
                        presenter.showLoadFailure();
                    } else {
                        // The callback fills every row from the model, and only then is the
                        // content made visible.
                        new PrivacyLoadSuccessCallback<>(presenter).call((velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel) model);
                        showContent();
                    }
                }, error -> presenter.showLoadFailure()));
    }

    /** Sends the whole set of settings as they are now. */
    private void save() {
        UserPrivacyRepository repository = presenter.privacyHolder.privacyModel;
        // The request carries the full set from the presenter's current state, not just the
        // changed setting.
        Single<ResponseData> request = repository.executeApiRequest(new UserPrivacyPostRequest(PrivacySettingsPresenter.getUserPrivacy(presenter)));
        presenter.subscriptions.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PrivacyChangeSuccessCallback<>(presenter), new PrivacyRequestErrorCallback<>(presenter)));
    }

    /**
     * Writes the level's name resource into the value text at the shared index.
     */
    private void showValue(int index, VisibilityLevel level) {
        ((TextView) findViewById(VALUES[index])).setText(level.getNameResId());
    }

    @Override
    public void showVisibleNameOption(VisibilityLevel level) {
        showValue(0, level);
    }

    @Override
    public void showFitProfileOption(VisibilityLevel level) {
        showValue(1, level);
    }

    @Override
    public void showPostFollowOption(VisibilityLevel level) {
        showValue(2, level);
    }

    @Override
    public void showProgressPicturesOption(VisibilityLevel level) {
        showValue(3, level);
    }

    @Override
    public void showNutritionOption(VisibilityLevel level) {
        showValue(4, level);
    }

    @Override
    public void showAwardsOption(VisibilityLevel level) {
        showValue(5, level);
    }

    @Override
    public void showFollowersOption(VisibilityLevel level) {
        showValue(6, level);
    }

    @Override
    public void showActivityOption(VisibilityLevel level) {
        showValue(7, level);
    }

    @Override
    public void showLeaderboardOption(VisibilityLevel level) {
        showValue(8, level);
    }

    @Override
    public void showOptionPicker(int titleResId, List<? extends VisibilityLevel> options, int selectedIndex, Function1<? super Integer, Unit> onSelected) {
        // Names are built in the order of options, so the dialog's selected index and its which
        // argument both index that same list.
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = getString(options.get(i).getNameResId());
        }
        new AlertDialog.Builder(this)
                .setTitle(titleResId)
                .setSingleChoiceItems(names, selectedIndex, (dialog, which) -> {
                    // The dialog closes first. onSelected then records the choice before save
                    // runs, so the posted set already includes the new value.
                    dialog.dismiss();
                    onSelected.invoke(which);
                    save();
                })
                .show();
    }

    @Override
    public void showSettingDetails(PrivacySetting privacySetting) {
        // Shows a setting's name and explanation; the done button has no listener and just closes
        // the dialog.
        new AlertDialog.Builder(this)
                .setTitle(privacySetting.getNameResId())
                .setMessage(privacySetting.getExplanationResId())
                .setPositiveButton(R.string.done, null)
                .show();
    }

    @Override
    public void showLoader() {
        // The loader and the retry button are never shown together: loading hides retry, and
        // showRetry brings it back.
        findViewById(R.id.privacy_loader).setVisibility(View.VISIBLE);
        findViewById(R.id.privacy_retry).setVisibility(View.GONE);
    }

    @Override
    public void hideLoader() {
        findViewById(R.id.privacy_loader).setVisibility(View.GONE);
    }

    @Override
    public void dismissProgress() {
        // Dismissing progress is the same as hiding the loader.
        hideLoader();
    }

    @Override
    public void showContent() {
        findViewById(R.id.privacy_content).setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        findViewById(R.id.privacy_content).setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Every load error shows the no-network text, whatever the cause.
     */
    @Override
    public void showLoadError() {
        ((TextView) findViewById(R.id.privacy_message)).setText(R.string.error_no_network_connection);
    }

    @Override
    public void showRetry() {
        findViewById(R.id.privacy_retry).setVisibility(View.VISIBLE);
    }

    @Override
    public void showSaveSuccess() {
        // showSaveSuccess and showSavedState both lead to showSaved, so all three show the same
        // saved text.
        showSaved();
    }

    @Override
    public void showSaved() {
        ((TextView) findViewById(R.id.privacy_message)).setText(R.string.privacy_saved);
    }

    @Override
    public void showSavedState() {
        showSaved();
    }
}
