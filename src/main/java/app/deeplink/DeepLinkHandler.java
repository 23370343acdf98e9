/*
 * Routes an incoming Uri to a screen, a web page, another app or an app-wide event. Web links are
 * sorted by host: portal-domain links need a complete profile and open in the app, and other hosts
 * open in a browser or an in-app web page. Every other link needs a complete profile and is
 * matched by path prefix in one long if/else chain of "/fitness" routes, most of which call the
 * Navigator held in view. The public fields are assigned from outside and are dereferenced here,
 * so they must be set before handleDeepLink runs. Workout links load their data asynchronously and
 * finish in onWorkoutLoaded.
 */
package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import velrato.android.common.presentation.screen.webpage.view.WebPageActivity;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view.CheckInBarcodesActivity;
import velrato.android.virtuagym.presentation.screen.solranix.coachoverview.view.CoachOverviewActivity;
import velrato.android.virtuagym.presentation.screen.qrcodegenerator.view.QrCodeGeneratorActivity;
import velrato.android.virtuagym.pro.pft.R;

import app.account.data.CursorUtils;
import app.activity.visibility.ElraLor;
import app.base2.BaseApplication;
import app.club.mapper.ClubFeatureFlags;
import app.core.di.support.ComponentFactory;
import app.di.component.AppComponentImpl;
import app.intent.IntentLauncher;
import app.intent.PageTransition;
import app.plan.db.ElraLorQuery;
import app.rx.ErrorLogger;
import app.schedule.overview.model.ScheduleFilterSelection;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;
import activity.editable.FlowConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("UnusedAssignment") public class DeepLinkHandler {

    /**
     * Path prefixes accepted by isSupportedPath. handleDeepLink does not read this list, so a
     * route added to handleDeepLink must also be added here to pass that check.
     */
    public static final ArrayList<String> allowedPaths = new ArrayList<String>() {
        {
            add("/fitness/achievement");
            add("/fitness/activity/date");
            add("/fitness/activity/today");
            add("/fitness/activity/search");
            add("/fitness/app");
            add("/fitness/app/food");
            add("/fitness/app/appaudio");
            add("/fitness/app/appaudio/virtual_cycling");
            add("/fitness/becomepro");
            add("/fitness/calendar");
            add("/fitness/calendar/month");
            add("/fitness/challenge");
            add("/fitness/club");
            add("/fitness/club/calvoria");
            add("/fitness/club/schedule");
            add("/fitness/club/appointment_schedule");
            add("/fitness/club/openinghours");
            add("/fitness/club/portalgroup");
            add("/fitness/club/barcode");
            add("/fitness/fitness-on-demand");
            add("/fitness/group");
            add("/fitness/message");
            add("/fitness/myservices");
            add("/fitness/mydevices");
            add("/fitness/progresstracker");
            add("/fitness/qrscanner");
            add("/fitness/settings");
            add("/fitness/user");
            add("/fitness/workout");
            add("/fitness/writepost");
            add("/fitness/solranix");
            add("/fitness/club/qrcheckin");
            add("/fitness/club/qrcheckin/club_member_id");

        }};
    public NavigationEvents featureHandler;
    public Context context;
    public Navigator view;
    public IntentLauncher appLauncher;
    public UserProfileManager userDetails;
    public ClubFeatureFlags userProfile;
    public NutritionAppPrompt nutritionAppPrompt;

    /**
     * Matching is by prefix: "/fitness/workout/42" passes through "/fitness/workout", and so does
     * any path that merely starts with an entry, such as "/fitness/groupx" through
     * "/fitness/group".
     */
    public static boolean isSupportedPath(Uri uri) {
        String path = uri.getPath();

        for (String allowedPath : allowedPaths) {
            if (path.startsWith(allowedPath)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The scheme test runs before the profile test, so web links to hosts other than the portal
     * open even when the profile is incomplete.
     */
    public void handleDeepLink(Uri uri) {
        CursorUtils.logBreadcrumb("handleDeepLink: " + uri);
        String path = uri.getPath();
        if (uri.toString().startsWith("http://") || uri.toString().startsWith("https://")) {
            String url = uri.toString();
            Uri websiteUrl = Uri.parse(url);
            if (isHostOf(websiteUrl.getHost(), "fitnessportal.example")) {
                String urlPath = url.split("(?i)fitnessportal.example", -1)[1];
                if (!userDetails.isProfileComplete()) {
                    view.openAccess(context.getString(R.string.login_required_message), true);
                } else {
                    String localUrl = websiteUrl.getPath();
                    // For a path like "/a/groupid/123/x", the text after "/groupid/" is "123/x",
                    // its first segment "123" opens group 123. A non-numeric segment or an empty
                    // remainder falls back to the group overview.
                    if (localUrl.contains("/groupid/")) {
                        String groupUrl = localUrl.split("/groupid/", -1)[1];
                        Uri groupUri = Uri.parse(groupUrl);
                        try {
                            String groupId = groupUri.getPathSegments().get(0);
                            int portalGroupId = Integer.parseInt(groupId);
                            view.openGroupDetail(portalGroupId);
                        } catch (NumberFormatException | IndexOutOfBoundsException e) {
                            view.openGroupOverview();
                        }
                    } else {
                        view.openWebPage(localUrl, context.getString(R.string.website));
                    }
                }
            } else if (isHostOf(websiteUrl.getHost(), "mindvibe.net")) {
                view.openExternalUrl(url, "Mindvibe");
            } else if (url.startsWith("http://")) {
                IntentLauncher.openWebPage(appLauncher.context, url);
            } else {
                view.openWebPage(url, context.getString(R.string.website));
            }
        } else if (userDetails.isProfileComplete() == false) {
            view.openAccess(context.getString(R.string.login_required_message), true);
        } else if (path != null && path.startsWith("/fitness")) {
            // Branches test prefixes in order and the first match wins, so longer prefixes must
            // stay above the shorter ones they extend. For example,
            // "/fitness/app/appaudio/virtual_cycling" sits above "/fitness/app/appaudio", which
            // sits above "/fitness/app", and each "/fitness/club/..." route sits above
            // "/fitness/club". A path matching no branch does nothing.
            if (path.startsWith("/fitness/progresstracker")) {

                // A last segment of "progresstracker" means no id was given, so the view goes
                // back. "/fitness/progresstracker/7" navigates with "7".
                String progressId = uri.getLastPathSegment();
                if (!"progresstracker".equals(progressId)) {
                    view.onNavigate(progressId);
                } else {
                    view.onBack();
                }

            } else if (path.startsWith("/fitness/workout")) {
                String workoutId = uri.getLastPathSegment();
                try {
                    // Load workout to see if it exists
                    ElraLorQuery query = new ElraLorQuery();
                    ((AppComponentImpl) ComponentFactory.createPlayerComponent(context)).injectActivityFields(query);
                    // The query is filled through injectActivityFields before getByRemoteId is
                    // called. The result arrives later in onWorkoutLoaded and errors go to
                    // ErrorLogger, so this method returns before any navigation happens.
                    query.getByRemoteId(Long.parseLong(workoutId))
                            .subscribe(this::onWorkoutLoaded, new ErrorLogger());

                } catch (NumberFormatException e) {
                    // Reached when the last segment is not a number, such as "workout" for a bare
                    // "/fitness/workout". The overview opens at once with no lookup.
                    view.openWorkoutOverview(Timestamp.Companion.now(), null);
                }
            } else if (path.startsWith("/fitness/writepost")) {
                view.openComposePost();
            } else if (path.startsWith("/fitness/group")) {
                // As with challenges below, a bare path leaves "group" as the last segment, which
                // fails to parse and opens the overview.
                String groupId = uri.getLastPathSegment();
                try {
                    int portalGroupId = Integer.parseInt(groupId);
                    view.openGroupDetail(portalGroupId);
                } catch (NumberFormatException e) {
                    view.openGroupOverview();
                }
            } else if (path.startsWith("/fitness/challenge")) {
                String challengeId = uri.getLastPathSegment();
                try {
                    int challengeIdAsInt = Integer.parseInt(challengeId);
                    view.openChallengeDetail(challengeIdAsInt);
                } catch (NumberFormatException e) {
                    view.openChallengeOverview(null);
                }
            } else if (path.startsWith("/fitness/user")) {
                // When isNonFitnessClub is true, the link is ignored and nothing opens.
                if (!userProfile.isNonFitnessClub()) {
                    String contactId = uri.getLastPathSegment();
                    try {
                        int contactIdAsInt = Integer.parseInt(contactId);
                        view.openUserProfile(contactIdAsInt);
                    } catch (NumberFormatException e) {
                        // A non-numeric contact id falls back to the default-argument form of
                        // openUserProfile.
                        Navigator.openUserProfile$default(view, 0, 1);
                    }
                }
            } else if (path.startsWith("/fitness/becomepro")) {
                view.onResult(null);

            } else if (path.startsWith("/fitness/activity/today")) {
                view.openDiary(Timestamp.Companion.now());
            } else if (path.startsWith("/fitness/activity/search")) {
                // "q" is null when the query parameter is absent, and that null is passed on to
                // openActivityBrowser.
                String keyword = uri.getQueryParameter("q");
                Timestamp today = Timestamp.Companion.now();
                FlowConfig extra = new FlowConfig(false, 0, true, true, false, false, false, today, java.util.Collections.emptyList());
                view.openActivityBrowser(extra, keyword);
            } else if (path.startsWith("/fitness/activity/date")) {
                String workoutDate = uri.getLastPathSegment();
                // Locale.ENGLISH keeps digit and pattern parsing independent of the device locale.
                // If parsing fails, date keeps its initial value of the current time, so the diary
                // opens on today.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                Date date = new Date();
                try {
                    date = format.parse(workoutDate);
                } catch (ParseException e) {
                    CursorUtils.logException(e);
                }
                Timestamp timestamp = Timestamp.Companion.ofMillis(date.getTime());
                view.openDiary(timestamp);
            } else if (path.startsWith("/fitness/club/calvoria")) {
                // The club-picker preference decides whether this route does anything. Its default
                // comes from a boolean resource, and when the flag is off the link is ignored.
                if (BaseApplication.appPrefs.prefs.getBoolean("feature.enable_club_picker", context.getResources().getBoolean(R.bool.feature_enable_club_calvoria_default))) {
                    if (path.contains("service")) {
                        String serviceIds = uri.getLastPathSegment();
                        // The last segment is split on commas with any surrounding whitespace: "3,
                        // 5 ,8" gives ["3", "5", "8"].
                        ArrayList<String> services = new ArrayList<>(Arrays.asList(serviceIds.split("\\s*,\\s*")));
                        view.openPrideRel(services);
                    } else {
                        view.openPrideRel(new ArrayList<>());
                    }
                }
            } else if (path.startsWith("/fitness/club/openinghours")) {
                view.openClubDetail();
            } else if (path.startsWith("/fitness/club/portalgroup")) {
                // The primary club's stored record supplies the portal group. A value of 0 falls
                // back to the saved preference, which itself defaults to 0.
                int portalGroupId = Virtuagym.database.getItemById(BaseApplication.appPrefs.getPrimaryClubId()).portalGroupId;
                if (portalGroupId == 0) {
                    portalGroupId = BaseApplication.appPrefs.prefs.getInt("primary_club.portal_group_id", 0);
                }
                view.openGroupDetail(portalGroupId);
            } else if (path.startsWith("/fitness/club/schedule")) {
                String scheduleUid = uri.getLastPathSegment();
                ScheduleFilterSelection filterSelection;
                // A last segment of "schedule" means no event type id was given, so the filter is
                // built from the raw query string instead. "/fitness/club/schedule/12" filters on
                // event type 12.
                if (!"schedule".equals(scheduleUid)) {
                    filterSelection = new ScheduleFilterSelection();
                    try {
                        filterSelection.setEventTypeIds(Collections.singletonList(Long.parseLong(scheduleUid)));
                    } catch (Throwable e) {
                        CursorUtils.logError("Can't parse deeplink in club : " + BaseApplication.appPrefs.getPrimaryClubId() + " : " + uri);
                    }
                    view.openSchedule(filterSelection, Timestamp.Companion.now());
                } else {
                    filterSelection = new ScheduleFilterSelection(uri.getQuery());
                    view.openSchedule(filterSelection, Timestamp.Companion.now());
                }

            } else if (path.startsWith("/fitness/club/appointment_schedule")) {
                // The autologin URL carries the user's club, for example clubId 42 gives
                // "/web-view/schedule?pref_club=42".
                long clubId = view.userDetails.getClubId();
                String url = BaseApplication.buildAutologinUrl(view.activity, "/web-view/schedule?pref_club=" + clubId);
                String title = view.activity.getString(R.string.appointment_schedule);
                WebPageActivity.Companion webPageCompanion = WebPageActivity.Companion;
                view.launch(
                        WebPageActivity.Companion.createIntent(view.activity, url, title, true, false, true),
                        PageTransition.PUSH_IN_FROM_RIGHT);
            } else if (path.startsWith("/fitness/club/barcode")) {
                view.launch(new Intent(view.activity, CheckInBarcodesActivity.class),
                        PageTransition.PUSH_IN_FROM_RIGHT);
            } else if (path.startsWith("/fitness/club/qrcheckin")) {
                // The "club_member_id" variant sets use_club_member_id. The QR size defaults to
                // 100 and is overridden by a parsable "size" parameter, so "?size=250" gives 250
                // and "?size=big" keeps 100.
                boolean fromApp = path.contains("club_member_id");
                int size = 100;
                if(uri.getQueryParameter("size") !=null && !uri.getQueryParameter("size").isEmpty()) {
                    try {
                        size = Integer.parseInt(uri.getQueryParameter("size"));
                    } catch (NumberFormatException e) {
                    }
                }
                Intent intent = new Intent(view.activity, QrCodeGeneratorActivity.class);
                intent.putExtra("use_club_member_id", fromApp);
                intent.putExtra("qr_code_size", size);
                // This route starts the activity directly on view.activity, so unlike the
                // neighbouring routes it passes no PageTransition.
                view.activity.startActivity(intent);
            } else if (path.startsWith("/fitness/club")) {
                // Catch-all for club links not matched above. A bare "/fitness/club" opens club
                // detail, and paths containing "schedule" open an event detail whose id is the
                // last segment.
                String clubSection = uri.getLastPathSegment();
                if (clubSection.equals("club")) {
                    view.openClubDetail();
                } else if (path.contains("schedule")) {
                    long clubId = userDetails.getClubId();
                    boolean clubIdNextSegment = false;
                    // For "/fitness/club/17/schedule/abc", the segments are fitness, club, 17,
                    // schedule, abc. The one after "club" gives clubId 17, and "abc" is the event
                    // passed on. A non-numeric segment keeps the user's own club id.
                    for (String segment : uri.getPathSegments()) {
                        if (clubIdNextSegment) {
                            try {
                                clubId = Long.parseLong(segment);
                            } catch (NumberFormatException e) {
                            }
                        }
                        // The flag is recomputed for every segment, so only the segment directly
                        // after "club" is read as a club id.
                        clubIdNextSegment = segment.equals("club");
                    }
                    view.openScheduleEventDetail(clubSection, clubId);
                }
            } else if (path.startsWith("/fitness/app/food")) {
                nutritionAppPrompt.showNutritionAppPrompt();
            } else if (path.startsWith("/fitness/app/appaudio/virtual_cycling")) {
                // Virtual cycling is handled by whoever listens on the primary subject. The event
                // carries no payload.
                NavigationEvents.Companion.getPrimarySubject().onNext(null);
            } else if (path.startsWith("/fitness/app/appaudio")) {
                appLauncher.launchApp("com.myeentertainment.appaudio");
            } else if (path.startsWith("/fitness/app")) {
                String application = uri.getLastPathSegment();
                // The last segment is used as the package name to launch:
                // "/fitness/app/com.example.tool" launches "com.example.tool".
                appLauncher.launchApp(application);
            } else if (path.startsWith("/fitness/calendar/month")) {
                // Both calendar routes open the diary on the current time.
                Timestamp timestamp = Timestamp.Companion.now();
                view.openDiary(timestamp);
            } else if (path.startsWith("/fitness/calendar")) {
                view.openDiary(Timestamp.Companion.now());
            } else if (path.startsWith("/fitness/myservices")) {
                String serviceSection = uri.getLastPathSegment();
                // A bare "/fitness/myservices" opens the services screen with no section selected.
                if (!serviceSection.equals("myservices")) {
                    view.openMyServices(serviceSection);
                } else {
                    view.openMyServices(null);
                }
            } else if (path.startsWith("/fitness/mydevices")) {
                view.onAction();
            } else if (path.startsWith("/fitness/qrscanner")) {
                view.openQrScanner(Timestamp.Companion.now());
            } else if (path.startsWith("/fitness/message")) {
                String messageId = uri.getLastPathSegment();
                try {
                    int messageIdAsInt = Integer.parseInt(messageId);
                    view.openMessageDetail(messageIdAsInt);
                } catch (NumberFormatException e) {
                    // A non-numeric message id is only logged, and no screen opens.
                    CursorUtils.logException(e);
                }
            } else if (path.startsWith("/fitness/achievement")) {
                String achievementId = uri.getLastPathSegment();
                try {
                    int achievementIdAsLong = Integer.parseInt(achievementId);
                    view.openAchievement(achievementIdAsLong);
                } catch (NumberFormatException e) {
                    CursorUtils.logException(e);
                    // Unlike messages, a bad achievement id still opens the achievement screen,
                    // with id 0.
                    view.openAchievement(0L);
                }
            } else if (path.startsWith("/fitness/meraki/wifi")) {
                // Like virtual cycling, this route only emits a payload-less event, here on the
                // secondary subject.
                NavigationEvents.Companion.getSecondarySubject().onNext(null);
            } else if (path.startsWith("/fitness/settings")) {
                view.openSettings();
            } else if (path.startsWith("/fitness/fitness-on-demand")) {
                view.openVideoOnDemand(null);
            } else if (path.startsWith("/fitness/solranix")) {
                view.launch(new Intent(view.activity, CoachOverviewActivity.class),
                        PageTransition.PUSH_IN_FROM_RIGHT);
            }
        }
    }

    /**
     * Returns true for an exact match or a subdomain, compared in lowercase. With domain
     * "example.org", "Shop.Example.org" matches, but "myexample.org" does not because a dot must
     * precede the domain. A null host never matches.
     */
    private static boolean isHostOf(String host, String domain) {
        if (host == null) {
            return false;
        }
        String normalizedHost = host.toLowerCase(Locale.ROOT);
        return normalizedHost.equals(domain) || normalizedHost.endsWith("." + domain);
    }

    /**
     * Completion of the workout lookup started in handleDeepLink. A found entity opens its detail
     * by its localId, and a null result falls back to the workout overview.
     */
    public void onWorkoutLoaded(ElraLor elraLor) {
        if (elraLor != null) {
            Long remoteId = elraLor.localId;
            view.openWorkoutDetail(remoteId, Timestamp.Companion.now());
        } else {
            Timestamp.Companion.now();
            view.openWorkoutOverview(Timestamp.Companion.now(), null);
        }
    }

}
