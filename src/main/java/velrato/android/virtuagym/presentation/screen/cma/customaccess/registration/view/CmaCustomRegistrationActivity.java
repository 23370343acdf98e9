/*
 * Builds the custom-ID sign-up form and serves as the view of CustomIdRegistrationPresenter.
 * onCreate creates the presenter and fills its fields from the access component. It then shows
 * only the identifier fields that the club's types need, and wires each field's keyboard action
 * and each button to a listener given this activity. The presenter reads the entered values
 * through the getters and answers through the show and hide methods. showLoading disables the
 * register button and clears every field's error, while each field-error and dialog-error path
 * enables the button again.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;

import java.util.Calendar;
import java.util.List;

import app.access.customregistration.CustomIdRegistrationPresenter;
import app.access.join.registration.listener.RegistrationConfirmPasswordFocusListener;
import app.access.join.registration.listener.RegistrationEditorActionListener;
import app.access.join.registration.listener.RegistrationPasswordFocusListener;
import app.access.join.registration.listener.RegistrationSubmitClickListener;
import app.base3.SystemUiActivity;
import app.core.di.support.ComponentFactory;
import app.di.component.AccessComponentImpl;
import app.member.identifier.MemberIdentifier;
import ui.dialog.DialogFactory;
import unnamed.CustomRegistrationNavigationLambda;
import velrato.android.common.presentation.widget.edittext.InputTypedEditText;
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText;
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The club's custom-ID registration (opened by the member access screen's sign-up, Navigator.openCmaSignUp): the
 * club's identifiers (their types from the custom_id_registration_*_identifier strings), the e-mail and the password
 * twice, handed to CustomIdRegistrationPresenter; its listeners move the focus from field to field and submit.
 */
public final class CmaCustomRegistrationActivity extends SystemUiActivity implements CustomIdRegistrationPresenter.View2 {

    /**
     * Created in onCreate, so it is null before then; getPresenter exposes it to code that holds
     * only the activity.
     */
    public CustomIdRegistrationPresenter presenter;
    private DialogFactory dialogFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cma_custom_registration);

        // The cast assumes the factory gives this activity an AccessComponentImpl; any other
        // component type throws ClassCastException here.
        AccessComponentImpl component = (AccessComponentImpl) ComponentFactory.createActivityComponent(this);
        // The presenter is built by hand, with each dependency assigned straight from the
        // component. Nothing is called on it until its view is set.
        presenter = new CustomIdRegistrationPresenter();
        presenter.lifecycle = component.lifecycleProvider.get();
        presenter.navigator = component.createNavigator();
        presenter.networkDetector = component.createNetworkDetector();
        presenter.customAccessPresenter = component.createCustomAccessPresenter();
        presenter.analytics = component.createAnalyticsTracker();
        presenter.view = this;
        dialogFactory = component.createDialogFactory();

        // A field for each identifier type that is typed in; an e-mail identifier is the e-mail field.
        MemberIdentifier.IdentifierType primary = presenter.getPrimaryIdentifierType();
        MemberIdentifier.IdentifierType secondary = presenter.getSecondaryIdentifierType();
        // A field is shown only when its type is known and takes typed input. A null type, or a
        // type without an input field, hides the field with GONE so it takes no space.
        field(R.id.primary_identifier_edit_text).setVisibility(primary != null && primary.getHasIdentifierInputField() ? View.VISIBLE : View.GONE);
        field(R.id.secondary_identifier_edit_text).setVisibility(secondary != null && secondary.getHasIdentifierInputField() ? View.VISIBLE : View.GONE);
        // The hints come from fixed strings and do not depend on the identifier types read above.
        setPrimaryIdentifierLabel(getString(R.string.custom_id_registration_primary_identifier_label));
        setSecondaryIdentifierLabel(getString(R.string.custom_id_registration_secondary_identifier_label));
        // A birthday cannot be typed: the field is made unfocusable so the keyboard never opens
        // for it, and a tap goes to the presenter's date picker instead.
        if (secondary == MemberIdentifier.IdentifierType.BIRTHDAY) {
            field(R.id.secondary_identifier_edit_text).setFocusable(false);
            field(R.id.secondary_identifier_edit_text).setOnClickListener(v -> presenter.showDatePicker());
        }

        // Each field's done action goes to a listener given this activity, in the order e-mail,
        // password, then confirm password; the register button gets its own listener.
        field(R.id.email_edit_text).setInputTypes(InputTypedEditText.InputType.EMAIL);
        field(R.id.email_edit_text).setOnActionDoneListener(new RegistrationPasswordFocusListener(this));
        field(R.id.password_edit_text).setInputTypes(InputTypedEditText.InputType.PASSWORD);
        field(R.id.password_edit_text).setOnActionDoneListener(new RegistrationConfirmPasswordFocusListener(this));
        field(R.id.confirm_password_edit_text).setInputTypes(InputTypedEditText.InputType.PASSWORD);
        field(R.id.confirm_password_edit_text).setOnActionDoneListener(new RegistrationEditorActionListener(this));
        findViewById(R.id.register_button).setOnClickListener(new RegistrationSubmitClickListener(this));
        // The three links share one navigation class and differ only by the index passed with this
        // activity.
        findViewById(R.id.club_privacy_button).setOnClickListener(v -> new CustomRegistrationNavigationLambda(0, this).invoke());
        findViewById(R.id.privacy_button).setOnClickListener(v -> new CustomRegistrationNavigationLambda(1, this).invoke());
        findViewById(R.id.terms_button).setOnClickListener(v -> new CustomRegistrationNavigationLambda(2, this).invoke());

        // Attached last, after every listener is in place; the custom access presenter's view is
        // the registration presenter, not this activity.
        presenter.customAccessPresenter.attachView(presenter);
    }

    public final CustomIdRegistrationPresenter getPresenter() {
        return presenter;
    }

    /**
     * Every field id must be a RoundedCornersInputEditText in the layout, since findViewById's
     * result is returned as that type.
     */
    private RoundedCornersInputEditText field(int id) {
        return findViewById(id);
    }

    @Override
    public String getEmail() {
        // The e-mail and the identifiers are trimmed of surrounding spaces. The two password
        // getters return the text unchanged, so spaces in a password count.
        return field(R.id.email_edit_text).getInputText().trim();
    }

    @Override
    public String getPassword() {
        return field(R.id.password_edit_text).getInputText();
    }

    @Override
    public String getConfirmPassword() {
        return field(R.id.confirm_password_edit_text).getInputText();
    }

    @Override
    public String getPrimaryIdentifier() {
        return field(R.id.primary_identifier_edit_text).getInputText().trim();
    }

    @Override
    public String getSecondaryIdentifier() {
        return field(R.id.secondary_identifier_edit_text).getInputText().trim();
    }

    @Override
    public AccessPresenter.Settings getAccessViewState() {
        // Smart Lock needs Play services; like the member's access screen, this one does not ask for it.
        return new AccessPresenter.Settings.Builder().showProgressDialog().build();
    }

    @Override
    public void showInvalidEmailError() {
        showFieldError(R.id.email_edit_text);
    }

    @Override
    public void showInvalidPasswordError() {
        showFieldError(R.id.password_edit_text);
    }

    /** The sign-up ends at a wrong field: the field is marked and the button works again. */
    private void showFieldError(int id) {
        hideLoading();
        field(id).showError();
    }

    @Override
    public void showPasswordMismatchError() {
        // Unlike the other field errors, this one sets a text message from the mismatch string
        // rather than the field's plain error mark.
        hideLoading();
        field(R.id.confirm_password_edit_text).setError(getString(R.string.custom_id_registration_password_mismatch));
    }

    @Override
    public void showEmptyPrimaryIdentifierError() {
        showFieldError(R.id.primary_identifier_edit_text);
    }

    @Override
    public void showEmptySecondaryIdentifierError() {
        showFieldError(R.id.secondary_identifier_edit_text);
    }

    @Override
    public void showNoNetworkError() {
        // Shown as a titled dialog built from the two network strings.
        dialogFactory.createTitledTextDialog(getString(R.string.signuplogin_error_network), getString(R.string.signuplogin_error_network_message)).show();
    }

    /** While the sign-up is checked and sent: the errors shown before go, the button waits. */
    @Override
    public void showLoading() {
        // The errors of all five fields are cleared, hidden fields included, so no error from the
        // last attempt stays beside a new one.
        for (int id : new int[]{R.id.primary_identifier_edit_text, R.id.secondary_identifier_edit_text, R.id.email_edit_text, R.id.password_edit_text, R.id.confirm_password_edit_text}) {
            field(id).hideError();
        }
        findViewById(R.id.register_button).setEnabled(false);
    }

    @Override
    public void hideLoading() {
        findViewById(R.id.register_button).setEnabled(true);
    }

    @Override
    public void showError(int error) {
        // Both dialog paths enable the button again before the dialog opens, so the user can retry
        // once it closes.
        hideLoading();
        dialogFactory.createResourceDialog(error).show();
    }

    @Override
    public void showWarning(int errorCode) {
        hideLoading();
        dialogFactory.createResourceDialog(errorCode).show();
    }

    /** Fills the identifier fields with the identifiers' values, the primary one first. */
    @Override
    public void showIdentifiers(List<MemberIdentifier> identifiers) {
        int[] fields = {R.id.primary_identifier_edit_text, R.id.secondary_identifier_edit_text};
        // Stops at the shorter of the list and the two fields. Three identifiers fill only the two
        // fields, one fills only the primary and leaves the secondary text as it was, and an empty
        // list changes nothing.
        for (int i = 0; i < identifiers.size() && i < fields.length; i++) {
            field(fields[i]).setInputText(identifiers.get(i).getValue());
        }
    }

    /** The birthday identifier's picker: the date picked is the presenter's birth date and the field's text. */
    @Override
    public void showBirthDatePicker(Calendar calendar) {
        // The picker opens on the given calendar's year, month and day of month.
        new DatePickerDialog(this, (picker, year, month, day) -> {
            // A new Calendar takes the picked year, month and day but keeps the current time of
            // day, and that instant is what the presenter gets.
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            presenter.setBirthDate(picked.getTime());
            // The picker's month counts from zero, hence month + 1: month index 0 and day 7 become
            // -01-07 in the text. Locale.US keeps the digits ASCII and pads the year to four.
            field(R.id.secondary_identifier_edit_text).setInputText(String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month + 1, day));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
    }

    @Override
    public void setPrimaryIdentifierLabel(String label) {
        // The label is shown as the field's hint.
        field(R.id.primary_identifier_edit_text).setHint(label);
    }

    @Override
    public void setSecondaryIdentifierLabel(String label) {
        field(R.id.secondary_identifier_edit_text).setHint(label);
    }
}
