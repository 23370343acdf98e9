/*
 * Starts other activities on the device: web pages, email, the Play Store, installed apps, deep
 * links, the dialer and custom browser tabs. The instance methods need the context field set
 * first, and openCustomTab also needs tracker; openWebPage is static and takes its context as an
 * argument. Every launch adds FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is
 * not an activity. Deep links fall back through a package check, a browser fallback URL and then
 * the Play Store.
 */
package app.intent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import app.account.data.CursorUtils;
import app.analytics.AnalyticsTracker;

import java.net.URISyntaxException;
import java.util.List;
import java.util.Locale;

import res.AnimRes;

public class IntentLauncher {

  public Context context;
  public AnalyticsTracker tracker;

  public static void openWebPage(Context context, String url) {
    Uri webpage = Uri.parse(url);

    if (webpage.getScheme() == null) {
      webpage = Uri.parse("http://" + url);
    }

    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      context.startActivity(intent.setData(webpage));
    } catch (Exception e) {
      CursorUtils.logError("Invalid url is passed : " + url);
    }
  }

  /**
   * Uses the message/rfc822 type so that mail apps match the ACTION_SEND intent; subject and body
   * are added only when non-null.
   */
  public void sendEmail(String toMail, @Nullable String subject, @Nullable String body) {

    Intent email = new Intent(android.content.Intent.ACTION_SEND);
    email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { toMail });
    email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    if (subject != null) {
      email.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
    }
    email.setType("message/rfc822");
    if (body != null) {
      email.putExtra(android.content.Intent.EXTRA_TEXT, body);
    }
    ResolveInfo resolveInfo = null;
    final PackageManager pm = context.getPackageManager();
    final List<ResolveInfo> matches = pm.queryIntentActivities(email, 0);

    // Each handler whose package ends in ".gm", whose activity name contains "gmail" or whose
    // package contains "inbox" replaces the previous pick, so the last match in the list wins;
    // with no match the intent stays implicit.
    for (final ResolveInfo info : matches) {
      if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase(
          Locale.ENGLISH).contains("gmail") || info.activityInfo.packageName.contains("inbox")) {
        resolveInfo = info;
      }
    }

    if (resolveInfo != null) {
      ActivityInfo activityInfo = resolveInfo.activityInfo;
      email.setClassName(activityInfo.packageName, activityInfo.name);
    }
    try {
      context.startActivity(email);
    } catch (Exception e) {
      Toast.makeText(context, "No email application found", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Asks for the package's info; NameNotFoundException means the package is not installed.
   */
  public boolean isPackageInstalled(Context context, String packagename) {
    PackageManager pm = context.getPackageManager();
    try {
      pm.getPackageInfo(packagename, PackageManager.GET_META_DATA);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * Opens the app's page in the Play Store.
   *
   * @return true if Play Store is installed in user's device.
   */
  public boolean openPlayStore(String packageName) {
    // The returned value only tells the caller whether the store app was found; the page is opened
    // either way.
    boolean isPlayStoreInstalled = isPackageInstalled(context, "com.google.vending");
    boolean popupToInstallPlayStore = isPackageInstalled(context, "com.google.vending");
    Intent playStoreInternetIntent = new Intent(Intent.ACTION_VIEW);
    playStoreInternetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // When the store package is found, the market: scheme opens the store app directly; otherwise
    // the https store page opens in whatever handles web links.
    String mechanism = popupToInstallPlayStore ? "market://details?id=": "https://play.google.com/store/apps/details?id=";
    playStoreInternetIntent.setData(Uri.parse(mechanism + packageName));
    context.startActivity(playStoreInternetIntent);
    return isPlayStoreInstalled;
  }


  public void launchApp(String packageName) {
    boolean isAppInstalled = isPackageInstalled(context, packageName);
    if (isAppInstalled) {
      isAppInstalled = isPackageInstalled(context, packageName);
      if (isAppInstalled) {
        //This intent will help you to launch if the package is already installed
        Intent LaunchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null for a package with no launcher activity, and then
        // nothing is started.
        if (LaunchIntent != null) {
          LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(LaunchIntent);
        }
      }
    } else {
      // A missing app sends the user to its store page instead.
      openPlayStore(packageName);
    }
  }

  public void openUri(String deepLinkUrl) {
    Uri uri = Uri.parse(deepLinkUrl);
    PackageManager packageManager = context.getPackageManager();
    Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);

    // A link that some activity can handle is started as it is.
    if (intent.resolveActivity(packageManager) != null) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    } else {
      // Only intent: URIs get a second attempt; any other unresolved link is dropped without
      // notice.
      if (deepLinkUrl.startsWith("intent:")) {
        try {
          Intent alternateIntent = Intent.parseUri(deepLinkUrl, Intent.URI_INTENT_SCHEME);
          alternateIntent.addCategory(Intent.CATEGORY_BROWSABLE);
          // Clearing the component and selector and adding BROWSABLE stops the parsed intent from
          // naming an exact activity, so it goes through normal resolution like a link opened from
          // a browser.
          alternateIntent.setComponent(null);
          alternateIntent.setSelector(null);
          alternateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          if (isPackageInstalled(context, alternateIntent.getPackage())) {
            context.startActivity(alternateIntent);
          } else {
            // An intent: URI may carry browser_fallback_url as a web page to open when the target
            // app is missing; without it, the Play Store page for the package opens.
            String fallbackUrl = alternateIntent.getStringExtra("browser_fallback_url");
            if (fallbackUrl != null) {
              openWebPage(context, fallbackUrl);
            } else {
              openPlayStore(alternateIntent.getPackage());
            }
          }
        } catch (URISyntaxException e) {
          // A malformed intent: URI is logged and nothing opens.
          CursorUtils.logException(e);
        }
      }
    }
  }

  public void dial(String phone) {
    Uri uri = Uri.parse(String.format("tel: %s", phone));
    Intent intent = new Intent(Intent.ACTION_DIAL).setData(uri);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  public void openCustomTab(String url) {
    // The URL is tracked before the tab opens, so tracker must be set.
    tracker.trackWebPage(url);

    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
    builder.setShowTitle(true);
    builder.enableUrlBarHiding();
    // Uses the same slide animation pairs as the two PageTransition values.
    builder.setStartAnimations(
        context,
        AnimRes.push_in_from_right,
        AnimRes.push_out_to_background_right
    );
    builder.setExitAnimations(
        context,
        AnimRes.push_in_from_background_right,
        AnimRes.push_out_to_right
    );
    final CustomTabsIntent customTabsIntent = builder.build();
    customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    customTabsIntent.launchUrl(context, Uri.parse(url));
  }
}
