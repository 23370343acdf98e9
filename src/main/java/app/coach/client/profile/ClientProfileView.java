package app.coach.client.profile;

import app.core.util.Gender;
import app.units.Timestamp;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.stepstone.stepper.Step;

/**
 * Screen contract for editing a client's profile; the presenter reads the form through the getters
 * and pushes values back through the setters.
 */
public interface ClientProfileView extends Step {
    void finish();

    String getEmail();

    String getFirstName();

    int getHeightCm();

    String getLastName();

    String getPhone();

    Date getBirthDate();

    Locale getLocale();

    Gender getGender();

    void setHeightCm(int heightCm);

    void setFirstName(String firstName);

    void setLastName(String lastName);

    void setEmail(String email);

    void setSmoker(boolean smoker);

    void setPhone(String phone);

    void setBirthDate(Date date);

    /**
     * Takes a date rather than a number, so any age text is derived on the view side.
     */
    void setBirthDateLabel(Date age);

    void setGender(Gender gender);

    void showDatePicker(Calendar calendar, Timestamp day);

    void showError(String message);

    void showGenderPicker();

    void showProgress();

    void showSaved();

    void hideProgress();
}
