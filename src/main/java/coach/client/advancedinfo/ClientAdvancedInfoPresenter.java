package coach.client.advancedinfo;

import app.club.mapper.ClubFeatureFlags;
import app.core.util.Gender;
import app.units.Timestamp;
import app.android.localization.core.model.language.Language;
import app.coach.client.profile.ClientProfileView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import o1.r.k;

import v2.a.k.c;

public final class ClientAdvancedInfoPresenter {
    public Gender gender = Gender.MALE;
    public boolean visible = true;
    public ClubFeatureFlags interactor;

    public ClientProfileView view;

    /**
     * Builds the display names of every app locale, deduplicated and sorted via k.h and k.M, so
     * locales sharing a language appear once.
     */
    public final List<String> getSupportedLanguages() {
        Iterable<Locale> allLanguages = Language.getAppSupportedLocales();

        List<String> languages = new ArrayList<>(c.H(allLanguages, 10));

        for (final Locale it : allLanguages) {
            languages.add(it.getDisplayLanguage());
        }

        return k.M(k.h(languages));
    }

    public final void setBirthday(Date birthday) {
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        view.setBirthDateLabel(birthday);
        view.showProgress();
    }

    public final void showBirthdayPicker() {
        Timestamp timestamp = Timestamp.Companion.now();
        // Today is the fallback base; a known birth date overwrites it below.
        Calendar current = timestamp.toCalendar(timestamp);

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
