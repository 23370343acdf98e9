package app.coach.client.profile;

import app.core.util.Gender;
import app.core.validation.ValidationError;
import app.units.Timestamp;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.stepstone.stepper.Step;

/**
 * Screen contract for a client's basic profile form (name, email, phone, gender, birthday,
 * language); the presenters read the form through the getters and push values through the setters.
 */
public interface ClientProfileView extends Step {
    void finish();

    String getFirstName();

    void setFirstName(String firstName);

    String getLastName();

    void setLastName(String lastName);

    String getEmail();

    void setEmail(String email);

    String getPhone();

    void setPhone(String phone);

    Gender getGender();

    void setGender(Gender gender);

    /** The chosen language, as an app-supported locale. */
    Locale getLocale();

    /** Selects the language with this code; an unknown code leaves the selection unchanged. */
    void setLanguage(String languageCode);

    /** The birthday in the form, or null when none is entered or it does not parse. */
    Date getBirthDate();

    /** A birthday chosen by the user: stored through the presenter, which then shows it. */
    void setBirthDate(Date birthDate);

    /** Only displays the birthday. */
    void showBirthDate(Date birthDate);

    /** Whether the email must be filled in for the form to be valid. */
    void setEmailRequired(boolean required);

    void showDatePicker(Calendar birthDate, Timestamp dateRangeMax);

    /** Null when the form is valid; otherwise every invalid field already shows its error. */
    ValidationError validateInput();

    void focusEmail();

    void showFirstNameError();

    void showLastNameError();

    void showEmailError();
}
