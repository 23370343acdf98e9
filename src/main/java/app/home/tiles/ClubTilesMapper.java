/*
 * rx Func1 that turns a list of banners into the full home-screen item list. The list starts with
 * a club header built from the stored logo, logo background and header background type. The
 * built-in feature tiles made by TileFactory follow, then one BannerSection when any banners
 * exist. Which tiles appear depends on the club's ClubFeatureFlags and the user profile read from
 * the factory, and tiles always keep the fixed order written here. The factory and its context,
 * clubFeatures and userDetails must all be set, or the call ends with a NullPointerException.
 */
package app.home.tiles;

import app.base2.BaseApplication;

import android.content.Context;
import app.club.mapper.ClubFeatureFlags;
import app.core.util.Gender;
import app.userprofile.UserProfileManager;
import kotlin.collections.CollectionsKt;
import velrato.android.virtuagym.pro.pft.R;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import o1.v.c.Intrinsics;
import com.google.android.gms.vision.barcode.BarcodeDetector;

public final class ClubTilesMapper<T, U> implements rx.functions.Func1 {
    public final TileFactory factory;

    public ClubTilesMapper(TileFactory tileFactory) {
        this.factory = tileFactory;
    }

    @Override
    public Object call(Object obj) {
        // The input is cast to List, so any other type raises ClassCastException.
        Collection banners = (List) obj;
        ArrayList items = new ArrayList();
        // A null factory skips everything and reaches the throw null at the end.
        if (this.factory != null) {
            String headerType = BaseApplication.appPrefs.prefs.getString("primary_club.header_background_type", "");
            String logoUrl = BaseApplication.appPrefs.prefs.getString("primary_club.logo", "");
            Intrinsics.d(logoUrl, "prefs.getString(VelratoP\u2026FS_PRIMARY_CLUB_LOGO, \"\")");
            // The header is added first, ahead of any tiles or banners; missing preferences fall
            // back to empty strings.
            items.add(new ChsBannerItem(logoUrl, BaseApplication.appPrefs.prefs.getString("primary_club.logo_bg", ""), ChsBannerItem.BackgroundType.Companion.fromType(headerType)));
            TileFactory tileFactory = this.factory;
            if (tileFactory == null) {
                throw null;
            }
            // Tiles are collected separately and appended as one block after the header.
            ArrayList tiles = new ArrayList();
            ClubFeatureFlags activityFeatures = tileFactory.clubFeatures;
            if (activityFeatures == null) {
                Intrinsics.m("clubFeatures");
                throw null;
            }
            // Activities and calendar both depend on isActivityCalendarEnabled, so they appear or
            // vanish together. For example, with only the activity calendar and challenges
            // enabled, the list is header, activities, calendar, challenges, then the banner
            // section if any.
            if (activityFeatures.isActivityCalendarEnabled()) {
                tiles.add(tileFactory.createTile(R.string.activities,
                        R.drawable.default_chs_exercises,
                        "fitnessapp://app.fitnessapp.example/fitness/activity/search"));
            }
            ClubFeatureFlags workoutFeatures = tileFactory.clubFeatures;
            if (workoutFeatures == null) {
                Intrinsics.m("clubFeatures");
                throw null;
            }
            if (workoutFeatures.isPlansAccessible()) {
                tiles.add(tileFactory.createTile(R.string.workouts,
                        R.drawable.default_chs_workouts,
                        "fitnessapp://app.fitnessapp.example/fitness/workout"));
            }
            ClubFeatureFlags calendarFeatures = tileFactory.clubFeatures;
            if (calendarFeatures == null) {
                Intrinsics.m("clubFeatures");
                throw null;
            }
            if (calendarFeatures.isActivityCalendarEnabled()) {
                tiles.add(tileFactory.createTile(R.string.calendar,
                        R.drawable.default_chs_calendar,
                        "fitnessapp://app.fitnessapp.example/fitness/calendar"));
            }
            UserProfileManager userProfile = tileFactory.userDetails;
            if (userProfile == null) {
                Intrinsics.m("userDetails");
                throw null;
            }
            // Schedule, club and membership tiles are offered only when the profile reports the
            // metric-weight preference, the same check that gates banner loading in BannerLoader.
            if (userProfile.hasMetricWeightPref()) {
                ClubFeatureFlags scheduleFeatures = tileFactory.clubFeatures;
                if (scheduleFeatures == null) {
                    Intrinsics.m("clubFeatures");
                    throw null;
                }
                if (scheduleFeatures.isScheduleEnabled()) {
                    tiles.add(tileFactory.createTile(R.string.schedule,
                            R.drawable.default_chs_schedule,
                            "fitnessapp://app.fitnessapp.example/fitness/club/schedule"));
                }
                ClubFeatureFlags clubInfoFeatures = tileFactory.clubFeatures;
                if (clubInfoFeatures == null) {
                    Intrinsics.m("clubFeatures");
                    throw null;
                }
                // When club info is not hidden, two tiles are added: the club tile and the
                // membership tile.
                if (!clubInfoFeatures.isClubInfoHidden()) {
                    tiles.add(tileFactory.createTile(R.string.club,
                            R.drawable.default_chs_clubinfo,
                            "fitnessapp://app.fitnessapp.example/fitness/club"));
                    int femaleAccountImage = R.drawable.default_chs_myclubaccount_f;
                    UserProfileManager memberProfile = tileFactory.userDetails;
                    if (memberProfile == null) {
                        Intrinsics.m("userDetails");
                        throw null;
                    }
                    // Any gender value other than MALE gets the female account image.
                    tiles.add(tileFactory.createTile(R.string.membership,
                            memberProfile.getGender() == Gender.MALE
                            ? R.drawable.default_chs_myclubaccount_m : femaleAccountImage,
                            "fitnessapp://app.fitnessapp.example/fitness/myservices"));
                }
            }
            ClubFeatureFlags progressFeatures = tileFactory.clubFeatures;
            if (progressFeatures == null) {
                Intrinsics.m("clubFeatures");
                throw null;
            }
            if (progressFeatures.isProgressTrackerEnabled()) {
                tiles.add(tileFactory.createTile(R.string.progress,
                        R.drawable.default_chs_progress,
                        "fitnessapp://app.fitnessapp.example/fitness/progresstracker"));
            }
            ClubFeatureFlags challengeFeatures = tileFactory.clubFeatures;
            if (challengeFeatures == null) {
                Intrinsics.m("clubFeatures");
                throw null;
            }
            if (challengeFeatures.isChallengesEnabled()) {
                tiles.add(tileFactory.createTile(R.string.challenges,
                        R.drawable.default_chs_challenges,
                        "fitnessapp://app.fitnessapp.example/fitness/challenge"));
            }
            Context context = tileFactory.context;
            if (context == null) {
                Intrinsics.m("context");
                throw null;
            }
            // A barcode detector is built on each call, and here it is used only to ask whether it
            // is operational.
            BarcodeDetector detector = new BarcodeDetector.Builder(context).build();
            ClubFeatureFlags scannerFeatures = tileFactory.clubFeatures;
            if (scannerFeatures == null) {
                Intrinsics.m("clubFeatures");
                throw null;
            }
            // The scanner tile needs both the club flag and detector.isOperational() returning true.
            if (scannerFeatures.isQrCodesEnabled() && detector.isOperational()) {
                tiles.add(tileFactory.createTile(R.string.scanner,
                        R.drawable.default_chs_scanner,
                        "fitnessapp://app.fitnessapp.example/fitness/qrscanner"));
            }
            items.addAll(tiles);
            Intrinsics.d(banners, "banners");
            // An empty banner list adds no section, so the list then ends with the tiles.
            if (!banners.isEmpty()) {
                if (this.factory == null) {
                    throw null;
                }
                // BannerSection receives a mutable copy of the banners.
                List bannerList = CollectionsKt.toMutableList(banners);
                items.add(new BannerSection(bannerList));
            }
            return items;
        }
        throw null;
    }
}
