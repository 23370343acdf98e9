/*
 * Static helpers that assemble dependency-injection components for an activity, fragment, view or
 * the application, plus branding colour lookups and small adapter functions. The activity,
 * fragment and view factories share the app graph from ViewUtils.getAppGraph and wrap the host
 * object in a holder module. createContextProvider instead builds a fresh app graph from the
 * application context, preferences-backed colour suppliers and the writable database. Each factory
 * checks its required modules with Dagger's Preconditions, which throws when one is null.
 */
package app.core.di.support;

import app.deeplink.Navigator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;

import velrato.android.virtuagym.Virtuagym;

import activity.calories.ActivityInfo2;
import app.account.data.CursorUtils;
import app.activity.video.state.ActivityPlayerStateRenderer;
import app.barcode2.BarcodeType;
import app.base2.BaseApplication;
import app.common.domain.branding.ColorItem;
import app.common.domain.branding.ColorLabel;
import app.common.domain.branding.ColorTag;
import app.core.view.ViewUtils;
import app.di.activity.ActivityHolder;
import app.di.activity.FragmentHolder;
import app.di.component.AccessComponentImpl;
import app.di.component.AppComponent;
import app.di.component.CoachContextProvider;
import app.di.component.WelriNexHeaderComponent;
import app.di.component.AppComponentImpl;
import app.di.component2.AppGraph;
import app.di.module.AppModule;
import app.di.module.ConfigBundle;
import app.di.module.DatabaseHolder;
import app.di.module.EmptyHolder;
import app.di.module.SessionHolder;
import app.di.module.ViewContextModule;
import app.inject.module.ComponentModule;
import app.inject.module.NetworkModule;
import app.inject.module.StorageModule;
import velrato.android.virtuagym.pro.pft.R;
import app.video.view.VideoPlaybackView;

import dagger.internal.Preconditions;


import kotlin.jvm.internal.Intrinsics;

public final class ComponentFactory {

    /** The activity's component (an AccessComponentImpl), as the caller's type. */
    @SuppressWarnings("unchecked")
    public static <T> T createActivityComponent(FragmentActivity activity) {
        AppGraph appGraph = ViewUtils.getAppGraph();
        ActivityHolder activityHolder = new ActivityHolder(activity);
        StorageModule screenModule = new StorageModule();
        Preconditions.checkBuilderRequirement(activityHolder, ActivityHolder.class);
        NetworkModule commonModule = new NetworkModule();
        Preconditions.checkBuilderRequirement(appGraph, AppGraph.class);
        // The cast to T is unchecked, so a caller type that does not fit AccessComponentImpl fails
        // with ClassCastException at the caller's assignment.
        return (T) new AccessComponentImpl(activityHolder, screenModule, commonModule, appGraph);
    }

    /** The application's component, built on the application context, as the caller's type. */
    @SuppressWarnings("unchecked")
    public static <T> T createPlayerComponent(Context context) {
        // Passing the application context means an Activity context given here is not held by the
        // component.
        return (T) createContextProvider(context.getApplicationContext());
    }

    public static CoachContextProvider createContextProvider(Context context) {
        ComponentModule componentModule = new ComponentModule(context);
        // The colours are supplied as lambdas, so each is read from preferences when requested,
        // not once when the component is built.
        ColorItem accentColor = () -> getAccentColor(context);
        ColorLabel gradientStartColor = () -> BaseApplication.getGradientStartColor(context);
        ColorTag gradientEndColor = () -> getGradientEndColor(context);
        ConfigBundle configBundle = new ConfigBundle(accentColor, gradientStartColor, gradientEndColor);
        // The writable database is opened here, at build time, not lazily.
        DatabaseHolder holder = new DatabaseHolder(Virtuagym.database.getWritableDatabase());
        SessionHolder sessionHolder = new SessionHolder();
        Preconditions.checkBuilderRequirement(componentModule, AppModule.class);
        Preconditions.checkBuilderRequirement(configBundle, ConfigBundle.class);
        EmptyHolder emptyHolder = new EmptyHolder();
        Preconditions.checkBuilderRequirement(holder, DatabaseHolder.class);
        app.di.component2.AppComponent appGraph = new app.di.component2.AppComponent(componentModule, configBundle, emptyHolder, holder, sessionHolder);
        Preconditions.checkBuilderRequirement(appGraph, AppGraph.class);
        return new AppComponentImpl(appGraph);
    }

    /** The fragment's component (an AppComponent), as the caller's type. */
    @SuppressWarnings("unchecked")
    public static <T> T createFragmentComponent(Fragment fragment) {
        AppGraph appGraph = ViewUtils.getAppGraph();
        FragmentHolder fragmentHolder = new FragmentHolder(fragment);
        Preconditions.checkBuilderRequirement(fragmentHolder, FragmentHolder.class);
        NetworkModule commonModule = new NetworkModule();
        Preconditions.checkBuilderRequirement(appGraph, AppGraph.class);
        return (T) new AppComponent(fragmentHolder, commonModule, appGraph);
    }

    /** The view's component (a WelriNexHeaderComponent), as the caller's type. */
    @SuppressWarnings("unchecked")
    public static <T> T createViewComponent(View view) {
        AppGraph appGraph = ViewUtils.getAppGraph();
        ViewContextModule viewContextModule = new ViewContextModule(view);
        Preconditions.checkBuilderRequirement(viewContextModule, ViewContextModule.class);
        StorageModule screenModule = new StorageModule();
        NetworkModule commonModule = new NetworkModule();
        Preconditions.checkBuilderRequirement(appGraph, AppGraph.class);
        return (T) new WelriNexHeaderComponent(viewContextModule, screenModule, commonModule, appGraph);
    }

    public static int getAccentColor(Context context) {
        int accentColor = BaseApplication.appPrefs.prefs.getInt("primary_club.accent_color", -1);
        // The pref holds -1 when no club colour is set. Otherwise only the low 24 bits are kept
        // and reparsed as #RRGGBB, which yields a fully opaque colour: a stored 0x80FF0000 becomes
        // "#FF0000" and then 0xFFFF0000.
        return accentColor != -1 ? Color.parseColor(String.format("#%06X", new Object[]{Integer.valueOf(accentColor & 16777215)})) : context.getResources().getColor(R.color.accent);
    }

    public static int getGradientEndColor(Context context) {
        int gradientEnd = BaseApplication.appPrefs.prefs.getInt("primary_club.gradient_end", -1);
        if (gradientEnd != -1) {
            return Color.parseColor(String.format("#%06X", new Object[]{Integer.valueOf(gradientEnd & 16777215)}));
        }
        // With no stored gradient end, club branding picks the clubs status-bar colour; otherwise
        // the default status-bar colour is used.
        boolean n = BaseApplication.appPrefs.hasClubBranding();
        Resources obj = context.getResources();
        int i = R.color.bg_status_bar_clubs;
        if (!n) {
            i = R.color.bg_status_bar;
        }
        return obj.getColor(i);
    }

    public static void log(ActivityPlayerStateRenderer activityPlayerStateRenderer, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Both the request log and the breadcrumb are tagged with the renderer's simple class
        // name. A null renderer throws NullPointerException at getClass.
        CursorUtils.logRedactedRequest(activityPlayerStateRenderer.getClass().getSimpleName(), message);
        CursorUtils.logBreadcrumb(activityPlayerStateRenderer.getClass().getSimpleName() + " : " + message);
    }

    // Applies the default arguments selected by the bit mask before delegating.
    public static void setActivityInfoWithDefaults(VideoPlaybackView videoPlaybackView, ActivityInfo2 activityInfo2, boolean z, boolean z2, int i, Object obj) {
        // Bit 2 resets z and bit 4 resets z2 to false. For example, i = 6 resets both, while i = 0
        // passes the given values through.
        if ((i & 2) != 0) {
            z = false;
        }
        if ((i & 4) != 0) {
            z2 = false;
        }
        videoPlaybackView.setActivityInfo(activityInfo2, z, z2);
    }

    public static Navigator provideActivityNavigator(NetworkModule module, Navigator navigator) {
        // A null module throws NullPointerException via throw null. The navigator is returned as
        // given once it is checked non-null.
        if (module == null) {
            throw null;
        }
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
        return navigator;
    }

    public static final BarcodeFormat toFormat(BarcodeType $this$toFormat) {
        Intrinsics.checkNotNullParameter($this$toFormat, "$this$toFormat");
        // Only the enum's first constant (ordinal 0) maps to CODE_39; every other BarcodeType
        // throws IllegalArgumentException.
        if ($this$toFormat.ordinal() != 0) {
            throw new IllegalArgumentException("Unsupported barcode type");
        }
        return BarcodeFormat.CODE_39;
    }
}
