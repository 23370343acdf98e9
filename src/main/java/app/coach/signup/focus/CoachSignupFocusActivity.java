/*
 * Builds a WelriNexPresenter by hand from the activity component and this activity, then acts as
 * the presenter's view by turning each callback into field text, field errors, the save button's
 * state or a toast. The wiring must be complete, with the view set, before the prefill,
 * loadBirthday and the spinner setup run, since these read presenter.certifications and the user
 * details. Form values are read back from the widgets at save time, except the avatar path, which
 * lives in the avatar view's tag. The given profile is parsed again from the intent on each read,
 * and onDestroy clears the presenter's subscriptions.
 */
package app.coach.signup.focus;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.base3.SystemUiActivity;
import app.coach.product.CoachProductView;
import app.coach.profile.presenter.ProfileImagePresenter;
import app.coach.profile.presenter.WelriNexPresenter;
import app.common.bitmap.BitmapResizer;
import app.core.di.support.ComponentFactory;
import app.core.view.ViewUtils;
import app.di.component.AccessComponentImpl;
import app.image.upload.ImageUploader;
import app.product.edit.AddEditProductDialog;
import app.profile.image.action.ProfileImageUploader;
import app.userprofile.UserProfileManager;
import app.units.Timestamp;
import app.welrinex.model.TrainingType;
import app.welrinex.model.WelriNex;
import app.welrinex.model.WelriNexMapper;
import app.welrinex.model.WelriNexProduct;
import app.welrinex.usecase.WelriNexUseCase;
import g.a.b.a.f.capture.PhotoCapture;
import image.upload.ImageUploadApi;
import profile.image.model.ProfileImageData;
import unnamed.ClubInfoClickListener;
import velrato.android.virtuagym.presentation.widget.spinner.MultiSelectSpinner;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The coach's own profile editor (Navigator.openCoachSignupFocus, request code 12), hosting the
 * first-commit WelriNexPresenter: the profile comes as JSON under EXTRA_COACH_PROFILE (then it is
 * updated), or is absent for a new coach (then it is created). The birthday field opens the
 * presenter's picker (FocusChangeHandler, ClubInfoClickListener), the specialisations are picked
 * in a MultiSelectSpinner (SpinnerSelectionListener), the avatar is picked through PhotoCapture
 * and uploaded by ProfileImagePresenter; save hands all to the presenter.
 */
public class CoachSignupFocusActivity extends SystemUiActivity implements WelriNexHost, WelriNexPresenter.View {

    /**
     * Intent extra key; its value is a WelriNex serialised by Gson as JSON.
     */
    public static final String EXTRA_COACH_PROFILE = "extra_coach_profile";

    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    /**
     * Assigned in onCreate, so it is null before then.
     */
    public WelriNexPresenter presenter;

    /** The profile handed over by the caller, or null when none was sent. */
    public WelriNex getCoachProfile() {
        // Each call parses the extra anew, so onCreate and getCoachData get separate objects;
        // edits made to presenter.coachData do not reach getCoachData.
        String json = getIntent().getStringExtra(EXTRA_COACH_PROFILE);
        return json != null ? new Gson().fromJson(json, WelriNex.class) : null;
    }

    @Override
    public WelriNexPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_signup_focus);
        AccessComponentImpl component = ComponentFactory.createActivityComponent(this);
        presenter = new WelriNexPresenter();
        presenter.userDetails = component.createConfigProvider();
        presenter.resourceRetriever = component.createResourceRetriever();
        presenter.networkDetector = component.createNetworkDetector();
        presenter.settingsReader = component.createAnalyticsTracker();
        // Both fields hold the same object from createAnalyticsTracker.
        presenter.analyticsTracker = presenter.settingsReader;
        presenter.formValidator = component.createNavigator();
        presenter.bitmapResizer = new BitmapResizer();
        // The use case's mapper shares the presenter's user details, so both read the same
        // logged-in user.
        ProfileImageData coachRepository = new ProfileImageData();
        coachRepository.userProfile = new WelriNexUseCase();
        coachRepository.userProfile.apiCallInterceptor = component.createApiCallInterceptor();
        coachRepository.userProfile.mapper = new WelriNexMapper();
        coachRepository.userProfile.mapper.userDetails = presenter.userDetails;
        presenter.coachRepository = coachRepository;
        // One uploader is shared by the presenter and coachRepository, so uploads from either go
        // through the same ImageUploadApi and interceptor.
        ProfileImageUploader imageHelper = new ProfileImageUploader();
        imageHelper.imageUploaderInteractor = new ImageUploader();
        imageHelper.imageUploaderInteractor.requester = new ImageUploadApi();
        imageHelper.imageUploaderInteractor.requester.apiCallInterceptor = component.createApiCallInterceptor();
        presenter.imageHelper = imageHelper;
        coachRepository.imageUploader = imageHelper;
        // PhotoCapture gets this activity as both activity and context; its results come back
        // through onActivityResult below.
        PhotoCapture photoCapture = new PhotoCapture();
        photoCapture.activity = this;
        photoCapture.context = this;
        presenter.registrationInteractor = photoCapture;
        // The view is set last, after every dependency the presenter uses.
        presenter.view = this;

        WelriNex coach = getCoachProfile();
        UserProfileManager user = presenter.userDetails;
        // Skills seed certifications here because the spinner below marks chosen types from that
        // set; each product goes through addSpecialization, so it is both kept and shown as a row.
        if (coach != null) {
            presenter.coachData = coach;
            presenter.certifications.addAll(coach.skills);
            for (WelriNexProduct product : coach.products) addSpecialization(product);
            text(R.id.job_title, coach.jobTitle);
            text(R.id.bio, coach.bio);
        }
        // Without a profile the names and email come from the logged-in user; a profile's email is
        // used only when it is not null.
        showFirstName(coach != null ? coach.firstName : user.getFirstName());
        showLastName(coach != null ? coach.lastName : user.getLastName());
        showEmail(coach != null && coach.email != null ? coach.email : String.valueOf(user.getEmail()));

        // Both focus and click on the birthday field lead to the picker; loadBirthday then fills
        // the field through showBirthday.
        EditText birthday = findViewById(R.id.birthday);
        birthday.setOnFocusChangeListener(new FocusChangeHandler(this));
        birthday.setOnClickListener(new ClubInfoClickListener(1, this));
        presenter.loadBirthday();

        MultiSelectSpinner trainingTypes = findViewById(R.id.training_types);
        List<String> names = new ArrayList<>();
        List<String> chosen = new ArrayList<>();
        // Items follow TrainingType order; a type is preselected when certifications holds it,
        // matched by its label text.
        for (TrainingType type : TrainingType.values()) {
            names.add(getString(type.getNameResId()));
            if (presenter.certifications.contains(type)) chosen.add(getString(type.getNameResId()));
        }
        trainingTypes.setEmptyText(getString(R.string.coach_choose_training_types));
        trainingTypes.setItems(names);
        trainingTypes.setSelection(chosen);
        trainingTypes.setListener(new SpinnerSelectionListener(this));

        findViewById(R.id.add_product).setOnClickListener(new ClubInfoClickListener(2, this));
        findViewById(R.id.coach_avatar).setOnClickListener(v -> showProfileImagePicker());
        findViewById(R.id.save_button).setOnClickListener(v -> presenter.saveProfile());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only image request codes are handled; the result goes to a new ProfileImagePresenter
        // wrapping the presenter.
        if (presenter.registrationInteractor.isImageRequest(requestCode)) {
            presenter.registrationInteractor.onActivityResult(requestCode, resultCode, data, new ProfileImagePresenter(presenter));
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing before super stops pending presenter work from calling back into a destroyed
        // activity.
        presenter.subscriptions.clear();
        super.onDestroy();
    }

    private void text(int id, String text) {
        ((EditText) findViewById(id)).setText(text);
    }

    /**
     * Trimmed field text; an empty field gives an empty string.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    public void showBirthdayDialog(Calendar calendar, Timestamp until) {
        // Calendar.getInstance starts at the current time and set changes only year, month and
        // day, so the time of day is kept; the DatePicker month is zero-based like Calendar's.
        // birthdayChanged is set before setBirthday so the presenter sees the change.
        DatePickerDialog dialog = new DatePickerDialog(this, (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            presenter.birthdayChanged = true;
            presenter.setBirthday(picked);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Days after until are disabled in the picker.
        dialog.getDatePicker().setMaxDate(until.getMillis());
        dialog.show();
    }

    @Override
    public DateFormat getDateFormat() {
        // Uses the device's locale date format.
        return android.text.format.DateFormat.getDateFormat(this);
    }

    @Override
    public void showBirthday(String birthday) {
        text(R.id.birthday, birthday);
    }

    /** No specialisation chosen: says that one is needed. */
    @Override
    public void showSummary() {
        findViewById(R.id.training_types_summary).setVisibility(View.VISIBLE);
    }

    @Override
    public void showProfileImagePicker() {
        presenter.registrationInteractor.pickImage(presenter);
    }

    /** A picked picture is being uploaded: the avatar shows it as pending until setProfileImage. */
    @Override
    public void showAvatarPicker() {
        // Half opacity marks a picture still uploading; setProfileImage restores full opacity.
        findViewById(R.id.coach_avatar).setAlpha(0.5f);
    }

    @Override
    public void setProfileImage(String path) {
        ImageView avatar = findViewById(R.id.coach_avatar);
        avatar.setAlpha(1f);
        // The tag is the only place the avatar path is kept; getCoachData reads it back, so it is
        // null until an upload has finished.
        avatar.setTag(path);
    }

    @Override
    public void showLoader() {
        // While the save button is disabled, a second save cannot start.
        findViewById(R.id.save_button).setEnabled(false);
    }

    @Override
    public void hideLoader() {
        findViewById(R.id.save_button).setEnabled(true);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSaveSuccess() {
        showMessage(getString(R.string.coach_profile_saved));
    }

    @Override
    public void showSuccess() {
        // Shows the same toast as showSaveSuccess.
        showSaveSuccess();
    }

    @Override
    public void showError() {
        showMessage(getString(R.string.general_save_error));
    }

    /** A product kept: it goes with the profile and shows as a row. */
    @Override
    public void addSpecialization(WelriNexProduct speciality) {
        // The presenter's list gets the product first, so the list sent on save and the rows shown
        // stay in step.
        presenter.getSpecializations().add(speciality);
        ((ViewGroup) findViewById(R.id.products)).addView(new CoachProductView(this, speciality, null));
    }

    /**
     * Its one caller is the add-product tap (ClubInfoClickListener mode 2, a new product with the
     * club's currency sign): the product dialog opens on it, and its save keeps the product.
     */
    @Override
    public void removeSpecialization(WelriNexProduct speciality) {
        // The product is kept only if the dialog's listener fires; closing the dialog without that
        // leaves the list unchanged.
        AddEditProductDialog dialog = new AddEditProductDialog();
        dialog.product = speciality;
        dialog.listener = this::addSpecialization;
        dialog.show(getSupportFragmentManager(), null);
    }

    /** The profile to send: the given one's ids, the user's gender and the fields as typed. */
    @Override
    public WelriNex getCoachData() {
        WelriNex given = getCoachProfile();
        UserProfileManager user = presenter.userDetails;
        // For a new coach the user id comes from the user details and the member id is 0; phone
        // and link are null; gender always comes from the user details.
        return new WelriNex(given != null ? given.userId : (long) user.getUserId(), given != null ? given.memberId : 0L, getFirstName(), getLastName(),
                text(R.id.job_title), (String) findViewById(R.id.coach_avatar).getTag(), user.getGender(), text(R.id.bio),
                given != null ? given.phone : null, getEmail(), given != null ? given.link : null,
                presenter.certifications, presenter.getSpecializations());
    }

    @Override
    public String getFirstName() {
        return text(R.id.first_name);
    }

    @Override
    public String getLastName() {
        return text(R.id.last_name);
    }

    @Override
    public String getLastNameText() {
        // Same value as getLastName.
        return getLastName();
    }

    @Override
    public String getEmail() {
        return text(R.id.email);
    }

    @Override
    public void showFirstName(String firstName) {
        text(R.id.first_name, firstName);
    }

    @Override
    public void showLastName(String lastName) {
        text(R.id.last_name, lastName);
    }

    @Override
    public void showEmail(String email) {
        text(R.id.email, email);
    }

    /**
     * A name error is shown on the last name field.
     */
    @Override
    public void showNameError(String message) {
        ((EditText) findViewById(R.id.last_name)).setError(message);
    }

    @Override
    public void showFirstNameError(String message) {
        ((EditText) findViewById(R.id.first_name)).setError(message);
    }

    @Override
    public void showEmailError(String s) {
        ((EditText) findViewById(R.id.email)).setError(s);
    }

    /** The editor has no password, address, city or country fields: a coach profile holds none. */
    @Override
    public String getPassword() {
        // Returns an empty string, as do getAddress and getCity; the matching show methods do
        // nothing.
        return "";
    }

    @Override
    public String getAddress() {
        return "";
    }

    @Override
    public void showAddress(String address) {
    }

    @Override
    public String getCity() {
        return "";
    }

    @Override
    public void showCity(String city) {
    }

    @Override
    public void showCountries(List<String> countries) {
    }

    /** One page: the next step, the next button and a step are the save button. */
    @Override
    public void showNextButton() {
        // Makes the save button visible.
        findViewById(R.id.save_button).setVisibility(View.VISIBLE);
    }

    @Override
    public void showNextStep() {
        showNextButton();
    }

    @Override
    public void showStep(int step) {
        showNextButton();
    }

    @Override
    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void clearFocus() {
        // Acts only when some view has focus.
        View focused = getCurrentFocus();
        if (focused != null) focused.clearFocus();
    }

    @Override
    public void hideKeyboard() {
        View focused = getCurrentFocus();
        if (focused != null) ViewUtils.hideKeyboard(focused);
    }

    @Override
    public void showTermsDialog() {
        // Shows only the terms title with an OK button that just closes the dialog.
        new AlertDialog.Builder(this).setMessage(R.string.terms_and_conditions_title).setPositiveButton(android.R.string.ok, null).show();
    }
}
