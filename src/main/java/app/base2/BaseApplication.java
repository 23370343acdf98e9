/*
 * Holds the running application object and its user preferences in static fields, and offers
 * static helpers that read them: building an autologin URL, choosing a theme color, resetting a
 * WebView and reading the login type. onCreate must run before any helper that touches appPrefs or
 * instance, since both are null until it sets them. A second private preferences file keeps
 * last-sync values, and each write to it is committed before the call returns.
 */
package app.base2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.facebook.AccessToken;

import app.common.util.CommonUtilsKt;
import app.prefs.UserPreferences;
import res.ColorResources;
import res.StringResources;

import java.net.URLEncoder;
import java.util.Calendar;

public abstract class BaseApplication extends Application {
  public static BaseApplication instance;
  public static UserPreferences appPrefs;
  /**
   * Name of the private SharedPreferences file opened in onCreate; prefsDefaults is passed with it
   * to UserPreferences.
   */
  public final String prefsName;
  public final String prefsDefaults;

  public BaseApplication(String prefsName, String prefsDefaults) {
    this.prefsName = prefsName;
    this.prefsDefaults = prefsDefaults;
  }

  public static void setInstance(BaseApplication application) {
    instance = application;
  }

  public static UserPreferences getAppPrefs() {
    return appPrefs;
  }

  /**
   * Removes every key in the main preferences that starts with the primary-club prefix, such as
   * the club domain and gradient color read below.
   */
  public static void clearPrimaryClubPrefs() {
    UserPreferences.clearWithPrefix(appPrefs.prefs, "primary_club.");
  }


  /**
   * Fills the autologin_url format string with three arguments: the club domain, a credential
   * query fragment, and the URL-encoded target. The credential is either the Base64 of
   * email:password, URL-encoded, or the current Facebook access token; with neither, the fragment
   * stays empty. A null urlEnd counts as empty.
   */
  public static String buildAutologinUrl(Context context, String urlEnd) {
    String settingString = "";
    if (urlEnd == null) {
      urlEnd = settingString;
    }
    if (UserPreferences.BASIC_AUTH_TYPE.equals(appPrefs.getAuthType())) {
      settingString = CommonUtilsKt.newBuilderWithString("key=")
              .append(URLEncoder.encode(Base64.encodeToString((appPrefs.getEmail() + ":" + appPrefs.getPassword()).getBytes(), Base64.NO_WRAP)))
                        .toString();
    } else if (UserPreferences.FACEBOOK_AUTH_TYPE.equals(appPrefs.getAuthType()) && AccessToken.getCurrentAccessToken() != null) {
      settingString = CommonUtilsKt.newBuilderWithString("fb_access_token=")
                        .append(URLEncoder.encode(AccessToken.getCurrentAccessToken().getToken()))
                        .toString();
    }
    // When urlEnd contains the portal host and has both a scheme and a path, only the path is
    // kept, and in_app=1 is appended unless it already mentions in_app=. For example, a full URL
    // with path /classes becomes /classes?in_app=1, and its original query is dropped.
    if (urlEnd.contains("fitportal.example")) {
      Uri parse = Uri.parse(urlEnd);
      boolean hasScheme = !TextUtils.isEmpty(parse.getScheme());
      boolean hasPath = parse.getPath() != null;
      if (hasScheme && hasPath) {
        urlEnd = parse.getPath();
        if (!TextUtils.isEmpty(urlEnd) && !urlEnd.contains("in_app=")) {
          urlEnd = Uri.parse(urlEnd).buildUpon().appendQueryParameter("in_app", "1").toString();
        }
      }
    }
    int autologinUrl = StringResources.autologin_url;
    Object[] formatArgs = new Object[3];
    // Domain order: a stored primary-club domain wins, then the test default with the test server
    // id filled in, then acceptance, then production. In test mode a stored domain also gets the
    // server id inserted after its .test segment, so with id 2 that segment becomes .test2.
    if (appPrefs.prefs.contains("primary_club.domain")) {
      String string = appPrefs.prefs.getString("primary_club.domain", null);
      if (appPrefs.isTestMode()) {
        string = string.replace(".test.fitportal", ".test" + appPrefs.prefs.getString("dev.test_server_id", "") + ".fitportal");
      }
      formatArgs[0] = string;
    } else if (appPrefs.isTestMode()) {
      formatArgs[0] = instance.getString(StringResources.default_domain_test, new Object[]{appPrefs.prefs.getString("dev.test_server_id", "")});
    } else if (appPrefs.isAcceptanceEnabled()) {
      formatArgs[0] = instance.getString(StringResources.default_domain_acceptance);
    } else {
      formatArgs[0] = instance.getString(StringResources.default_domain);
    }
    // Only domains that start with portal. are rewritten to the gym-club host; all other domains
    // pass unchanged.
    if (((String) formatArgs[0]).startsWith("portal.")) {
      formatArgs[0] = ((String) formatArgs[0]).replace("portal.fitportal.example", "gymclub.fitportal.example")
              .replace("portal.gymclub.example", "gymclub.fitportal.example");
    }
    formatArgs[1] = settingString;
    formatArgs[2] = URLEncoder.encode(urlEnd);
    return context.getString(autologinUrl, formatArgs);
  }

  public static int getFirstDayOfWeek2() {
    return Calendar.getInstance().getFirstDayOfWeek();
  }

  public static int getGradientStartColor(Context context) {
    // A value of -1 means no stored color, and the action-bar color resource is used instead. A
    // stored value is masked to its low 24 bits and parsed again, which drops any alpha and makes
    // the color opaque: 0x80123456 becomes #123456, which parses to 0xFF123456.
    int gradientStart = appPrefs.getOrPutInt("primary_club.gradient_start", -1);
    if (gradientStart != -1) {
      return Color.parseColor(String.format("#%06X", new Object[]{Integer.valueOf(gradientStart & 0xffffff)}));
    }
    return context.getResources().getColor(ColorResources.bg_action_bar);
  }

  /**
   * Clears the cache, sets JavaScript as requested and turns off multiple windows. It then removes
   * all cookies but keeps accepting new ones. The sync manager instance is created before
   * CookieManager is used.
   */
  public static void resetWebView(Context context, WebView webView, boolean javaScriptEnabled) {
    webView.clearCache(true);
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(javaScriptEnabled);
    settings.setSupportMultipleWindows(false);
    CookieSyncManager.createInstance(context);
    CookieManager instance = CookieManager.getInstance();
    instance.removeAllCookie();
    instance.setAcceptCookie(true);
  }

  public static boolean isFacebookLogin() {
    return UserPreferences.FACEBOOK_AUTH_TYPE.equals(appPrefs.getAuthType());
  }

  /**
   * Each call opens a new editor on the private last-sync file, and the helpers below commit it at
   * once.
   */
  public final SharedPreferences.Editor lastSyncEditor() {
    return getSharedPreferences("VelratoApp.LastSync", MODE_PRIVATE).edit();
  }

  public void removeLastSync(String key) {
    lastSyncEditor().remove(key).commit();
  }

  /**
   * Works on the same last-sync file as lastSyncEditor and removes every key that has the given
   * prefix.
   */
  public void removeLastSyncWithPrefix(String prefix) {
    UserPreferences.clearWithPrefix(getSharedPreferences("VelratoApp.LastSync", MODE_PRIVATE), prefix);
  }

  public void putLastSyncLong(String key, long value) {
    lastSyncEditor().putLong(key, value).commit();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Sets the static fields that every static helper above reads.
    instance = this;
    appPrefs = new UserPreferences(getSharedPreferences(prefsName, MODE_PRIVATE), prefsDefaults);
  }
}
