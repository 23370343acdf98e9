package velrato.android.ui.activity.presentation.widget.activity.strength;

import activity.calories.ActivityInfo2;
import app.common.di.ResourceResolver;
import app.deeplink.Navigator;
import app.video.playback.VideoEventBus;
import velrato.android.ui.activity.presentation.widget.dialog.strength.set.StrengthSetDialogFactory;

/**
 * The strength data view's presenter: what ActivityStrengthDataView sets up and what its click
 * listeners read (the shown activity, its navigator and the player's bus).
 */
public final class ActivityStrengthDataPresenter {
    public ActivityStrengthDataModel model;
    public ResourceResolver resourceProvider;
    public StrengthSetDialogFactory dialogFactory;
    public Navigator navigator;
    public VideoEventBus playerBus;
    public ActivityInfo2 activityInfo;
}
