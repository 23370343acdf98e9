package coach.client.advancedinfo;

import app.club.mapper.ClubFeatureFlags;
import app.core.util.Gender;
import app.units.Timestamp;
import app.activitydefinition.sync.SupportedLocales;
import app.coach.client.profile.ClientProfileView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.LinkedHashSet;

public final class ClientAdvancedInfoPresenter {
    public Gender gender = Gender.MALE;
    public boolean visible = true;
    public ClubFeatureFlags clubFeatures;

    public ClientProfileView view;

    /**
     * Builds the display names of every app locale, deduplicated (first occurrence kept) and
     * sorted, so locales sharing a language appear once.
     */
    public final List<String> getSupportedLanguages() {
        List<Locale> allLanguages = SupportedLocales.getSupportedLocales();

        List<String> languages = new ArrayList<>(allLanguages.size());

        for (final Locale it : allLanguages) {
            languages.add(it.getDisplayLanguage());
        }

        List<String> distinct = new ArrayList<>(new LinkedHashSet<>(languages));
        Collections.sort(distinct);
        return distinct;
    }

    public final void setBirthday(Date birthday) {
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        view.showBirthDate(birthday);
        // The birthday is the last field before the email, so focus moves on to it.
        view.focusEmail();
    }

    /** Binds the form this presenter reads and writes. */
    public final void setDataInterface(ClientProfileView view) {
        this.view = view;
    }

    /** A tap on (or focus of) the birthday field opens the date picker. */
    public final void onBirthdayClicked() {
        showBirthdayPicker();
    }

    public final void showBirthdayPicker() {
        Timestamp timestamp = Timestamp.Companion.now();
        // Today is the fallback base; a known birth date overwrites it below.
        Calendar current = timestamp.toCalendar();

        Date date = view.getBirthDate();
        if (date != null) {
            current.setTime(date);
        } else {
            // No birthday known yet: open the picker at a default date
            current.set(1980, Calendar.JANUARY, 1);
        }

        // The second argument is a fresh current timestamp, passed alongside the start date.
        view.showDatePicker(current, Timestamp.Companion.now());
    }
}
