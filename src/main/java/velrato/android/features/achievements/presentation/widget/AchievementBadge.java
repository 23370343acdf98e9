/*
 * Square badge for one achievement. The constructor inflates the layout, then takes an image
 * loader, brand color and server URLs from the achievements component. loadAchievement stores the
 * achievement and shows either the badge image, when achieved, or a brand-colored progress ring
 * with a percentage, when not. Both bind methods show and hide the same child views, looked up
 * through a lazily filled id-to-view cache, so a later call with the other state flips which views
 * are visible.
 */
package velrato.android.features.achievements.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.di.component.AchievementComponent;
import app.common.domain.branding.ColorLabel;
import app.server.config.ServerUrls;
import app.core.view.ViewUtils;
import app.common.image.loader.ThumbnailLoader;
import app.common.image.loader.ImageRequestBuilder;
import velrato.android.common.presentation.widget.circularprogressbar.CircularProgressBar;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.features.achievements.R;
import component.holder.AchievementsComponentFactory;
import achievement.model.Achievement;

import java.util.HashMap;

import dagger.internal.Preconditions;

/**
 * A widget that can be used to display a given {@link Achievement}.
 */
public final class AchievementBadge extends RelativeLayout {

    public ThumbnailLoader imageLoader;

    public ServerUrls platformUrl;

    public ColorLabel primaryColor;

    public Achievement achievement;

    public AchievementBadge(Context context,
        AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        initLayout();
        inject();
    }

    private void inject() {
        // The component from AchievementsComponentFactory supplies the loader directly, and the
        // brand color and server URLs through its appComponent.
        AchievementComponent component = (AchievementComponent) AchievementsComponentFactory.createViewComponent(this);
        this.imageLoader = component.getThumbnailLoader();
        ColorLabel brandColor = component.appComponent.colorLabel();
        Preconditions.checkNotNull(brandColor, "Cannot return null from a non-@Nullable component method");
        primaryColor = brandColor;
        ServerUrls serverUrl = component.appComponent.getShareHelper();
        Preconditions.checkNotNull(serverUrl, "Cannot return null from a non-@Nullable component method");
        this.platformUrl = serverUrl;
    }

    private void initLayout() {
        inflate(getContext(), R.layout.widget_achievement_badge, this);
    }

    /**
     * Loads the view to represent this Achievement
     *
     * @param achievement Achievement to load
     */
    public void loadAchievement(Achievement achievement) {
        // achievement must not be null: it is dereferenced right away and is also kept for the
        // bind methods.
        this.achievement = achievement;

        if (achievement.achieved) {
            bindBadgeAsImage();
        } else {
            bindImageAsPieChart();
        }
    }

    /**
     * Bind the achievement to the view that displays that badge image.  Background pie chart will not be loaded
     */
    private void bindBadgeAsImage() {
        ImageView thumb = (ImageView) findCachedView(R.id.thumb);
        thumb.setVisibility(View.VISIBLE);
        CircularProgressBar chart_background = (CircularProgressBar) findCachedView(R.id.chart_background);
        // The ring, percentage text and sign are hidden so only the thumbnail shows.
        ViewUtils.hide(chart_background);
        CircularProgressBar chart_progress = (CircularProgressBar) findCachedView(R.id.chart_progress);
        ViewUtils.hide(chart_progress);
        BrandAwareTextView percentage = (BrandAwareTextView) findCachedView(R.id.percentage);
        ViewUtils.hide(percentage);
        BrandAwareTextView percentage_sign = (BrandAwareTextView) findCachedView(R.id.percentage_sign);
        ViewUtils.hide(percentage_sign);
        // The URL is the static hostname plus /images/achievements/ plus the thumbnail name. This
        // method is reached only when achieved is true, so a thumb of badge.png gives the hostname
        // followed by /images/achievements/badge.png.
        ImageRequestBuilder ImageRequestBuilder = imageLoader.loadUrl(
                platformUrl.getStaticHostname() + "/images/achievements/" + (achievement.achieved ? achievement.definition.thumb : "not_achieved.png"));
        ImageView thumb1 = (ImageView) findCachedView(R.id.thumb);
        ImageRequestBuilder.into(thumb1);
    }

    /**
     * Load the achievement as a pie chart
     */
    private void bindImageAsPieChart() {
        // progress is used both as the ring's progress and, unchanged, as the label text: a
        // progress of 40 sets the ring to 40 and the text to "40", with the percent sign in its
        // own view.
        int percentage = achievement.progress;

        CircularProgressBar chart_background = (CircularProgressBar) findCachedView(R.id.chart_background);
        ViewUtils.show(chart_background);
        CircularProgressBar chart_progress = (CircularProgressBar) findCachedView(R.id.chart_progress);
        ViewUtils.show(chart_progress);
        BrandAwareTextView percentage1 = (BrandAwareTextView) findCachedView(R.id.percentage);
        ViewUtils.show(percentage1);
        BrandAwareTextView percentage_sign = (BrandAwareTextView) findCachedView(R.id.percentage_sign);
        ViewUtils.show(percentage_sign);
        ImageView thumb = (ImageView) findCachedView(R.id.thumb);
        // INVISIBLE keeps the thumbnail's space in the layout while it is not drawn.
        thumb.setVisibility(View.INVISIBLE);
        ((CircularProgressBar) findCachedView(R.id.chart_progress)).setProgress(percentage, null, 0L);
        CircularProgressBar chart_progress1 = (CircularProgressBar) findCachedView(R.id.chart_progress);
        // The progress arc is tinted with the brand color each time the chart is bound.
        chart_progress1.setColor(primaryColor.getColor());
        BrandAwareTextView percentage2 = (BrandAwareTextView) findCachedView(R.id.percentage);
        percentage2.setText(String.valueOf(percentage));
    }

    public Achievement getAchievement() {
        return achievement;
    }

    public ThumbnailLoader getImageLoader() {
        return imageLoader;
    }

    public ServerUrls getPlatformUrl() {
        return platformUrl;
    }

    public ColorLabel getPrimaryColor() {
        return primaryColor;
    }

    /**
     * Uses the width spec for both dimensions, so the badge is as high as it is wide
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void setAchievement(Achievement achievement) {
        this.achievement = achievement;
    }

    public void setImageLoader(ThumbnailLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setPlatformUrl(ServerUrls platformUrl) {
        this.platformUrl = platformUrl;
    }

    public void setPrimaryColor(ColorLabel primaryColor) {
        this.primaryColor = primaryColor;
    }

    /**
     * Maps view ids, boxed as Integer keys, to child views. It is created on first lookup and
     * never cleared, which holds because the inflated children are not replaced.
     */
    public HashMap viewCache;

    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A missing id is stored as null, so it is looked up again on every call rather than
        // served from the cache.
        View findViewById = (View) viewCache.get(i);
        if (findViewById == null) {
            findViewById = findViewById(i);
            viewCache.put(i, findViewById);
        }
        return findViewById;
    }
}
