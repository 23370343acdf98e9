/*
 * One image tile in the player timeline, bound to a single ActivityInfo2. The constructor inflates
 * the tile layout into this view and takes an image loader from a view-scoped component.
 * markUnselected and dimForDelay, driven by TimelineContainerView, switch the tile between two
 * states: full opacity with no click handling, or 40% opacity with a throttled click that reports
 * the activity to the item listener.
 */
package app.activity.timeline;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import velrato.android.ui.activity.presentation.screen.activity.player.view.ActivityPlayerTimelineView;

import activity.calories.ActivityInfo2;
import app.activity.playlist.DiaryComponentFactory;
import app.common.image.loader.ThumbnailLoader;
import app.component.lifecycle.ResourceComponentImpl;
import app.core.view.ViewUtils;
import app.res.drawable.ResId;
import app.res.drawable.ResLayout;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class TimelineItemView extends LinearLayout {
    public HashMap _$_findViewCache;
    public final ActivityInfo2 activityInfo;
    public ThumbnailLoader imageLoader;
    public final ActivityPlayerTimelineView.ItemListener itemListener;

    public final void markUnselected() {
        ImageView imageView = (ImageView) _$_findCachedViewById(ResId.activity_image);
        Intrinsics.checkNotNullExpressionValue(imageView, "activity_image");
        imageView.setAlpha(1.0f);
        // Resource id 0 removes the background, and clearing the listener makes taps on this tile
        // do nothing.
        setBackgroundResource(0);
        setOnClickListener(null);
    }

    public final void dimForDelay() {
        ImageView imageView = (ImageView) _$_findCachedViewById(ResId.activity_image);
        Intrinsics.checkNotNullExpressionValue(imageView, "activity_image");
        imageView.setAlpha(0.4f);
        ViewUtils.setSelectableItemBackground(this);
        // Each call installs a fresh handler, with 1000 passed to ViewUtils as the throttle value.
        ViewUtils.setThrottledClickListener(this, new TimelineItemClickHandler(this), 1000);
    }

    public final ActivityInfo2 getActivityInfo() {
        return this.activityInfo;
    }

    public final ThumbnailLoader getImageLoader() {
        ThumbnailLoader thumbnailLoader = this.imageLoader;
        if (thumbnailLoader != null) {
            return thumbnailLoader;
        }
        // Reading the loader before one is assigned throws UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("imageLoader");
        throw null;
    }

    public final void setImageLoader(ThumbnailLoader thumbnailLoader) {
        Intrinsics.checkNotNullParameter(thumbnailLoader, "<set-?>");
        this.imageLoader = thumbnailLoader;
    }

    public TimelineItemView(Context context, ActivityInfo2 activityInfo2, ActivityPlayerTimelineView.ItemListener itemListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activityInfo2, "activityInfo");
        Intrinsics.checkNotNullParameter(itemListener, "itemListener");
        this.activityInfo = activityInfo2;
        this.itemListener = itemListener;
        View.inflate(context, ResLayout.view_activity_player_timeline_image, this);
        this.imageLoader = ((ResourceComponentImpl) DiaryComponentFactory.createDiaryViewComponent(this)).provideImageComponent();
    }

    public View _$_findCachedViewById(int i) {
        // The cache map is created on the first lookup. A view found once is returned from the map
        // afterwards. A missing id stores null, which reads back as null, so it is searched again
        // next time.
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
