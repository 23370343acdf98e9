/*
 * Picks locales whose language code is in a fixed list of supported languages. getSupportedLocales
 * filters the JVM's available locales, and getDefaultSupportedLocale returns the device default
 * when it matches, otherwise English.
 */
package app.activitydefinition.sync;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class SupportedLocales {

  public static List<Locale> getSupportedLocales() {
    List<Locale> supported = new ArrayList<>();

    Locale[] locales = Locale.getAvailableLocales();

    for (Locale locale : locales) {
      if (isSupportedLocale(locale)) {
        supported.add(locale);
      }
    }
    return supported;
  }

  public static Locale getDefaultSupportedLocale() {
    Locale defaultLocale = Locale.getDefault();
    if (isSupportedLocale(defaultLocale)) {
      return defaultLocale;
    }
    return Locale.ENGLISH;
  }

  public static boolean isSupportedLocale(Locale locale) {
    // Only the language part is compared, so region is ignored; for example, en_US and en_GB both
    // match "en".
    String language = locale.getLanguage();

    String[] supported = new String[] {
        "en",
        "nl",
        "de",
        "es",
        "fr",
        "pt",
        "it",
        "ru",
        "tr",
        "pl",
        "lt",
        "lv",
        "el",
        "nb"
    };

    // The match is exact and case-sensitive, which fits the lower-case codes getLanguage returns.
    return Arrays.asList(supported).contains(language);
  }
}
