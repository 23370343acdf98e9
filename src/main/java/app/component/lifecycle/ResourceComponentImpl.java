/*
 * View-scoped factory that builds audio, dialog, thumbnail, shortcut, feature-flag and
 * activity-query objects and injects the strength set row. The ViewContextModule supplies the
 * hosting activity through ViewUtils.getActivity, and the AppGraph supplies contexts, units,
 * colours and resolvers. Each method constructs new instances on every call. Graph values are
 * null-checked through Preconditions, except in the row injection, where the keyboard controller
 * is assigned unchecked.
 */
package app.component.lifecycle;

import android.content.Context;
import android.content.res.AssetManager;

import activity.db.ActivityDatabaseQuery;
import androidx.lifecycle.LifecycleOwner;
import app.activity.editor.strength.ui.StrengthSetRowView;
import activity.plan.ActivityDurationCalculator;
import activity.plan.ActivityMapper;
import activity.calories.ActivityCalorieCalculator;
import app.speech.callbacks.AudioPlayer;
import app.speech.callbacks.EmptyHolder;
import app.userprofile.UserProfileManager;
import app.club.mapper.ClubFeatureFlags;
import app.server.config.ServerUrls;
import app.common.domain.branding.ColorItem;
import app.core.view.ViewUtils;
import app.di.component2.AppGraph;
import app.di.module.ViewContextModule;
import app.common.image.loader.ThumbnailLoader;
import app.common.di.ResourceResolver;
import app.shortcut.ShortcutPrefetcher;
import ui.dialog.DialogFactory;
import app.units.DistanceUnit;
import app.units.SpeedUnit;
import app.units.WeightUnit;
import app.units2.DurationFormatter;
import app.units2.WeightUnitConverter;

import dagger.internal.Preconditions;

public final class ResourceComponentImpl implements
        ClubComponent {

    public final ViewContextModule dataModule;

    public final AppGraph appComponent;

    /**
     * The builder argument is not kept.
     */
    public ResourceComponentImpl(ViewContextModule viewContextModule, AppGraph app, Object builder) {
        this.appComponent = app;
        this.dataModule = viewContextModule;

    }

    /**
     * Each call returns a new formatter, so AudioPlayer gets its own formatter.
     */
    public final DurationFormatter provideDurationFormatter() {
        DurationFormatter durationFormatter = new DurationFormatter();
        ResourceResolver resourceRetriever = appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        durationFormatter.resourceRetriever = resourceRetriever;
        return durationFormatter;
    }

    public final AudioPlayer provideAssetComponent() {
        AudioPlayer audioPlayer = new AudioPlayer();
        EmptyHolder emptyHolder = new EmptyHolder();
        // Only checked here; the value is fetched again below
        Preconditions.checkNotNull(appComponent.getDatabaseSettings(), "Cannot return null from a non-@Nullable component method");
        audioPlayer.emptyHolder = emptyHolder;
        AssetManager assetManager = appComponent.getAssetManager();
        Preconditions.checkNotNull(assetManager, "Cannot return null from a non-@Nullable component method");
        audioPlayer.assetManager = assetManager;
        ResourceResolver resourceRetriever = appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        audioPlayer.resourceRetriever = resourceRetriever;
        // The player holds the hosting activity taken from the view module, not the application
        // context.
        audioPlayer.activity = ViewUtils.getActivity(this.dataModule);
        audioPlayer.durationFormatter = provideDurationFormatter();
        return audioPlayer;
    }

    /**
     * Same wiring as CacheComponent.provideCoachComponent, with a new UserProfileManager from this
     * component's provideCoreConfig.
     */
    public final ActivityCalorieCalculator provideCoachComponent() {
        ActivityCalorieCalculator activityDurationCalculator = new ActivityCalorieCalculator();
        activityDurationCalculator.userDetails = provideCoreConfig();
        activityDurationCalculator.weightConverter = new WeightUnitConverter();
        activityDurationCalculator.durationCalculator = new ActivityDurationCalculator();
        return activityDurationCalculator;
    }

    /**
     * Builds the unit-aware mapper inline, in the same way as
     * CacheComponent.provideCoachRepository2, and wraps it in a new database query.
     */
    public final ActivityDatabaseQuery provideCoachRepository() {
        ActivityDatabaseQuery activityDatabaseQuery = new ActivityDatabaseQuery();
        ActivityMapper activityMapper = new ActivityMapper();
        SpeedUnit speedUnit = appComponent.getSpeedUnit();
        Preconditions.checkNotNull(speedUnit, "Cannot return null from a non-@Nullable component method");
        activityMapper.velocityUnit = speedUnit;
        WeightUnit weightUnit = appComponent.getWeightUnit();
        Preconditions.checkNotNull(weightUnit, "Cannot return null from a non-@Nullable component method");
        activityMapper.weightUnit = weightUnit;
        DistanceUnit distanceUnit = appComponent.getDistanceUnit();
        Preconditions.checkNotNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
        activityMapper.distanceUnit = distanceUnit;
        activityDatabaseQuery.activityMapper = activityMapper;
        return activityDatabaseQuery;
    }

    /**
     * The dialog context is the view's activity, not the app context, and the accent color comes
     * from the graph's getAppSettings.
     */
    public final DialogFactory provideSettingsComponent() {
        DialogFactory dialogFactory = new DialogFactory();
        dialogFactory.activity = ViewUtils.getActivity(this.dataModule);
        ColorItem accentColor = appComponent.getAppSettings();
        Preconditions.checkNotNull(accentColor, "Cannot return null from a non-@Nullable component method");
        dialogFactory.accentColor = accentColor;
        ResourceResolver resourceRetriever = appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        dialogFactory.resourceResolver = resourceRetriever;
        // Speed and distance units come from the graph separately, and each is null-checked before
        // it is assigned.
        SpeedUnit speedUnit = appComponent.getSpeedUnit();
        Preconditions.checkNotNull(speedUnit, "Cannot return null from a non-@Nullable component method");
        dialogFactory.speedUnitSetting = speedUnit;
        DistanceUnit distanceUnit = appComponent.getDistanceUnit();
        Preconditions.checkNotNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
        dialogFactory.speedUnitResolver = distanceUnit;
        return dialogFactory;
    }

    /**
     * Needs only the hosting activity, with no graph values.
     */
    public final ShortcutPrefetcher provideNotificationComponent() {
        ShortcutPrefetcher shortcutPrefetcher = new ShortcutPrefetcher();
        shortcutPrefetcher.activity = ViewUtils.getActivity(this.dataModule);
        return shortcutPrefetcher;
    }

    public final ThumbnailLoader provideImageComponent() {
        Context context = this.appComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        // The context goes into the constructor, while the server URLs are set afterwards as a
        // field.
        ThumbnailLoader bitmapRequests = new ThumbnailLoader(context);
        ServerUrls serverUrls = appComponent.getShareHelper();
        Preconditions.checkNotNull(serverUrls, "Cannot return null from a non-@Nullable component method");
        bitmapRequests.platformUrl = serverUrls;
        return bitmapRequests;
    }

    public final ClubFeatureFlags provideClubFeatures() {
        ClubFeatureFlags proFeatures = new ClubFeatureFlags();
        // Uses getContext for the flags, while the nested profile from provideCoreConfig uses
        // getAppContext.
        Context context = appComponent.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        proFeatures.context = context;
        proFeatures.userDetails = provideCoreConfig();
        return proFeatures;
    }

    /**
     * The activity editor's set row: the accent colour and keyboard from the graph, the lifecycle
     * of the row's activity.
     */
    public final void inject(StrengthSetRowView row) {
        ColorItem accentColor = appComponent.getAppSettings();
        Preconditions.checkNotNull(accentColor, "Cannot return null from a non-@Nullable component method");
        row.accentColor = accentColor;
        // Assigned without a null check, unlike the accent colour above.
        row.softKeyboardController = appComponent.getNetworkMonitor();
        // Throws ClassCastException if the view's activity is not a LifecycleOwner.
        row.lifecycle = ((LifecycleOwner) ViewUtils.getActivity(this.dataModule)).getLifecycle();
    }

    /**
     * Each call builds a separate profile from the application context, the graph's resolver and a
     * new weight converter.
     */
    public final UserProfileManager provideCoreConfig() {
        UserProfileManager userProfileManager = new UserProfileManager();
        Context context = appComponent.getAppContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        userProfileManager.context = context;
        ResourceResolver resourceRetriever = appComponent.getDatabaseSettings();
        Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        userProfileManager.resourceRetriever = resourceRetriever;
        userProfileManager.weightConverter = new WeightUnitConverter();
        return userProfileManager;
    }
}
