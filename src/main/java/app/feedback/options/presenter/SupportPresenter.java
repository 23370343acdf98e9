/*
 * Handles three actions for the feedback screen through IntentLauncher: contacting support, rating
 * the app via openPlayStore with the package name, and sending feedback e-mail. contactSupport and
 * sendFeedback both use buildDiagnosticsText as the mail body. That text combines the club, the
 * user profile, the activity's app name and the Build fields. The public fields hold shared state
 * and must be set before any action runs; only club may be null.
 */
package app.feedback.options.presenter;

import android.app.Activity;
import android.os.Build;

import app.base3.LifecycleScopeHolder;
import app.club.mapper.Club;
import app.database.club.ClubQuery;
import app.intent.IntentLauncher;
import app.userprofile.UserProfileManager;
import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;
import res.StringResources;
import ui.dialog.DialogFactory;

import java.util.Locale;
import java.util.Map;

public final class SupportPresenter
    extends LifecycleScopeHolder {

  /**
   * Builds the club, user, app and device details that are appended to support e-mails.
   */
  public final String buildDiagnosticsText() {
    String str;
    if (club != null) {
      StringBuilder message = new StringBuilder().append("").append("Club name: ");
      str = message.append(club.clubName).append('\n').append("Club id: ").append(club.clubId).append('\n').toString();
    } else {
      str = "Club name: Example Club\n" + "Club id: 1\n";
    }

    String firstName = userDetails.getFirstName();
    // A first name that is blank after trimming, such as "  ", writes "Name: -" and drops the last
    // name as well.
    if (StringsKt.trim(firstName).toString().length() > 0 && !"".equals(firstName)) {
      str = str + "Name: " + firstName + ' ' + userDetails.getLastName() + '\n';
    } else {
      str = str + "Name: -\n";
    }
    str = str + "User id: " + userDetails.getUserId() + '\n';
    str = str + "User email: " + userDetails.getEmail() + '\n';

    str = str + "App name: " + activity.getString(StringResources.app_name) + '\n';
    str = str + "App version: " + "9.5.9" + '\n';
    str = str + "System version: " + Build.VERSION.RELEASE + '\n';
    str = str + "Device: " + Build.MODEL + '\n';
    str = str + "_____________________________";
    str = str + "\n\n\n\n";

    return str;
  }

  public final void contactSupport() {
    // The support web page opens when there is no club, when the club's district is null or empty,
    // or when the user has employee clubs; only otherwise does the district become the e-mail
    // recipient.
    boolean shouldOpenContactUsWebPage = false;
    if (club == null) {
      shouldOpenContactUsWebPage = true;
    } else {
      CharSequence district;
      if (club != null) {
        district = club.district;
      } else {
        district = null;
      }
      if (district == null || district.length() == 0) {
        shouldOpenContactUsWebPage = true;
      } else if (userDetails.hasEmployeeClubs()) {
        shouldOpenContactUsWebPage = true;
      }
    }

    // The e-mail branch passes a null subject and reaches club.district only after it was checked
    // non-empty above.
    if (shouldOpenContactUsWebPage) IntentLauncher.openWebPage(externalActionHandler.context, this.activity.getString(StringResources.support_url));
    else externalActionHandler.sendEmail(club.district, null, this.buildDiagnosticsText());
  }

  public final void rateApp() {
    externalActionHandler.openPlayStore(activity.getPackageName());
  }

  /**
   * A true flag keeps the subject as the "Android <app name> app " prefix; false appends "feature
   * request".
   */
  public final void sendFeedback(boolean feedbackIsBugReport) {
    String message = "Android " + activity.getString(StringResources.app_name) + " app ";
    String message2 = feedbackIsBugReport
                      ? message + ""
                      : message + "feature request";

    String feedbackEmail;
    // Users with employee clubs get the support_email resource as recipient; others get an address
    // looked up by the language code from Locale.getDefault().
    if (userDetails.hasEmployeeClubs()) {
      feedbackEmail = activity.getString(StringResources.support_email);
    } else {
      // Feedback address per device language
      Map localesNotSupportedForFeedback = MapsKt.mapOf(new kotlin.Pair<>("", ""),
                                               new kotlin.Pair<>("", ""),
                                               new kotlin.Pair<>("", ""),
                                               new kotlin.Pair<>("", ""),
                                               new kotlin.Pair<>("", ""));
      Locale currentLocale = Locale.getDefault();
      String currentLocaleCode = currentLocale.getLanguage();
      Object email = localesNotSupportedForFeedback.get(currentLocaleCode);
      feedbackEmail = (String) (email == null ? "" : email);
    }
    externalActionHandler.sendEmail(feedbackEmail, message2, this.buildDiagnosticsText());
  }

  /**
   * Read by buildDiagnosticsText and sendFeedback, and by contactSupport when the club has a
   * district.
   */
  public UserProfileManager userDetails;

  public IntentLauncher externalActionHandler;

  public DialogFactory dialogFactory;

  public Activity activity;

  public ClubQuery feedbackSettings;

  /**
   * May be null: buildDiagnosticsText then writes fixed club lines and contactSupport opens the
   * support web page.
   */
  public Club club;
}
