/*
 * Shows one achievement in an OK-button dialog: its badge, its name, and its description if earned
 * or its hint if not. An earned achievement also gets an "achieved on" line. The constructor fixes
 * the achievement, sets the title, and sets a listener that dismisses the dialog on confirm.
 * setupContent fills the layout's views from that achievement, and getDateTimeString turns the
 * earned timestamp into "today", "yesterday" or a locale date.
 */
package achievements.dialog;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import velrato.android.features.achievements.presentation.widget.AchievementBadge;

import app.di.component.AchievementComponent;
import app.units.Timestamp;
import app.ui.dialog3.OkButtonDialog;
import app.core.feature.achievement.IdRes;
import app.core.feature.achievement.LayoutIds;
import app.core.feature.achievement.StringIds;
import component.holder.AchievementsComponentFactory;
import achievement.model.Achievement;

public final class AchievementDialog extends OkButtonDialog {
    @Override
    public int getInnerLayoutId() {
        // The layout whose views setupContent looks up by ID.
        return LayoutIds.dialog_achievement;
    }

    public final Achievement achievement;

    @Override
    public void setupContent() {
        // Resolves the dialog's dependencies through the badge's view component
        AchievementComponent component = (AchievementComponent) AchievementsComponentFactory.createViewComponent((AchievementBadge)this.findViewById(IdRes.badge));
        // Theme and dimensions are taken from the app component resolved through the badge, before
        // the badge loads the achievement.
        this.theme = component.appComponent.colorItem();
        this.dimensions = component.appComponent.pixelConverter();
        component.appComponent.colorItem();
        component.getThumbnailLoader();
        ((AchievementBadge)this.findViewById(IdRes.badge)).loadAchievement(this.achievement);
        TextView nameView = (TextView)this.findViewById(IdRes.name);
        nameView.setText(this.achievement.name);
        TextView textView;
        if(this.achievement.achieved) {
            textView = (TextView)this.findViewById(IdRes.message);
            textView.setText(this.achievement.description);
        } else {
            textView = (TextView)this.findViewById(IdRes.message);
            textView.setText(this.achievement.hint);
        }

        // For an earned achievement the formatted date is inserted into the achieved_on string and
        // the view is shown. Otherwise the view is set to GONE, so it takes no space in the
        // layout.
        if(this.achievement.achieved) {

            Context context = this.getContext();
            String achievedOnText = context.getResources().getString( StringIds.achieved_on, new Object[]{getDateTimeString(this.achievement.timestampAchieved)});

            textView = (TextView)this.findViewById(IdRes.achieved_on);
            textView.setText(achievedOnText);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView = (TextView)this.findViewById(IdRes.achieved_on);
            textView.setVisibility(View.GONE);

        }
    }

    private String getDateTimeString(Timestamp timestamp) {

        // Always formats the locale's date first, then replaces it with the localized word for
        // today or yesterday. For example, a timestamp from yesterday yields the yesterday string,
        // while one from last week keeps its formatted date.
        String dateTimeString = DateFormat.getDateFormat(this.getContext()).format((Object)timestamp.getDate());

        if ( timestamp.isToday()) {
            Context context = this.getContext();
            dateTimeString = context.getResources().getString( StringIds.today);
        } else if ( timestamp.isYesterday()) {
            Context context2 = this.getContext();
            dateTimeString = context2.getResources().getString( StringIds.yesterday);
        }
        return dateTimeString;
    }

    /**
     * The achievement is fixed here and read later when setupContent runs.
     */
    public AchievementDialog(Context context, Achievement localAchievement) {
        super(context);
        this.achievement = localAchievement;
        this.setTitle(StringIds.dialog_achievement_title);
        // Shared singleton listener, so confirming simply closes the dialog.
        this.listener = (OkButtonDialog.OkListener)DismissDialogListener.INSTANCE;

    }
}
