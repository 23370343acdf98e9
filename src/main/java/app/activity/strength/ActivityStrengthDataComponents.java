/*
 * Groups a video bus, dialog factory, navigator and data store as public fields; with no
 * constructor, each starts null.
 */
package app.activity.strength;

import app.deeplink.Navigator;

import app.video.playback.VideoEventBus;

import ui.dialog.DialogFactory;

public final class ActivityStrengthDataComponents {
    public VideoEventBus playerBus;
    public DialogFactory strengthPresenter;
    public Navigator viewModel;
    public ActivityStrengthDataStore strengthCache;
}
