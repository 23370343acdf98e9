package velrato.android.ui.activity.presentation.screen.activity.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.List;

import activity.calories.ActivityInfo2;
import app.activity.timeline.ScrollToCurrentRunnable;
import app.activity.timeline.TimelineClickListener;
import app.activity.timeline.TimelineContainerView;
import app.activity.timeline.TimelineItemView;
import app.core.view.ViewUtils;
import app.res.drawable.ResId;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The activity player's timeline: one image for each activity of the playlist, in its order, the
 * current one highlighted and scrolled to. A tap on another activity's image reports it to the
 * item listener; a tap on the timeline itself to {@link #listener}.
 */
public final class ActivityPlayerTimelineView extends FrameLayout {
    public HashMap _$_findViewCache;
    public Listener listener;
    public boolean isCurrentActivityInSet;
    public int currentItemIndex;
    public int currentActivityPositionInSet;
    public int currentActivityIndex;

    public interface Listener {
        void onClicked();
    }

    public interface ItemListener {
        void onItemClicked(ActivityInfo2 activityInfo);
    }

    public ActivityPlayerTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_activity_player_timeline, this);
        ViewUtils.setThrottledClickListener(this, new TimelineClickListener(this), 1000);
    }

    /** Shows the activities' thumbnails, each in its own container. */
    public void showActivities(List<ActivityInfo2> activityInfos, ItemListener itemListener) {
        LinearLayout list = (LinearLayout) _$_findCachedViewById(ResId.activity_list);
        list.removeAllViews();
        for (ActivityInfo2 activityInfo : activityInfos) {
            TimelineContainerView container = new TimelineContainerView(getContext(), itemListener);
            TimelineItemView item = new TimelineItemView(getContext(), activityInfo, itemListener);
            item.getImageLoader().loadUrl(activityInfo.definition.getThumbUrl()).into((ImageView) item._$_findCachedViewById(ResId.activity_image));
            container.addView(item);
            list.addView(container);
        }
    }

    /** Highlights the activity at the index and scrolls to it. */
    public void setCurrentActivity(int index) {
        currentActivityIndex = index;
        currentItemIndex = index;
        currentActivityPositionInSet = 0;
        LinearLayout list = (LinearLayout) _$_findCachedViewById(ResId.activity_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            ((TimelineContainerView) list.getChildAt(i)).setItemHighlighted(i == index, 0);
        }
        post(new ScrollToCurrentRunnable(this));
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
