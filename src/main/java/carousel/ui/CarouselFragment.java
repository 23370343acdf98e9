/*
 * Runs an image carousel in which each drawable gets one full-screen image and one indicator dot,
 * placed behind a pager whose text pages are built by the inner adapter and crossfade instead of
 * sliding. The page transformer and the page-change listener share currentPosition and the
 * imageViews and indicatorViews lists; they use them to fade images and move the filled dot. A
 * five-second timer bounces the pager between its first and last page. Subclasses supply the view
 * lookup cache. Drawables, titles and subtitles must be filled before the view is created. The
 * timer runs from onResume to onPause and restarts on each page selection.
 */
package carousel.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import velrato.android.common.presentation.widget.viewpager.DisableableViewPager;

import app.account.data.CursorUtils;
import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;
import app.di.component2.AppGraph;
import app.di.module.FragmentActivityProvider;
import app.di.module.FragmentLifecycleProvider;
import app.di.module.FragmentModule;
import app.units2.PixelConverter;

import res.DrawableResources;
import res.IdResources;
import res.LayoutResources;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import dagger.internal.Preconditions;

public abstract class CarouselFragment extends Fragment {
    /**
     * When this is false, startAutoScroll does nothing, so the pager only moves by hand.
     */
    public boolean autoScrollEnabled = true;
    public final CompositeSubscription disposables = new CompositeSubscription();
    public boolean firstItemBig = true;
    /**
     * Distance between neighbouring indicator dots, converted to pixels on each positionIndicator
     * call.
     */
    public final float indicatorSpacingDp = 17.5f;
    /**
     * Index of the page at the left edge of the current scroll. The page-change listener writes
     * it, and the transformer and the auto-scroll timer read it.
     */
    public int currentPosition;
    public PixelConverter dimensionConverter;
    /**
     * Direction of the auto-scroll bounce: true steps back towards page 0.
     */
    public boolean isReversing;
    public List<View> imageViews = new ArrayList();
    public List<View> indicatorViews = new ArrayList();
    public List<? extends Drawable> drawables = new ArrayList();
    public List<String> titles = new ArrayList();
    public List<String> subtitles = new ArrayList();
    public CarouselPagerAdapter pagerAdapter;

    public abstract View _$_findCachedViewById(int id);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppGraph appGraph = ViewUtils.getAppGraph();
        FragmentModule fragmentModule = new FragmentModule(this);
        Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
        Preconditions.checkBuilderRequirement(appGraph, AppGraph.class);
        dagger.internal.DoubleCheck.provider(new FragmentLifecycleProvider(fragmentModule));
        dagger.internal.DoubleCheck.provider(new FragmentActivityProvider(fragmentModule));
        PixelConverter converter = appGraph.pixelConverter();
        // A null converter throws here, before positionIndicator can need it.
        Preconditions.checkNotNull(converter, "Cannot return null from a non-@Nullable component method");
        this.dimensionConverter = converter;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(LayoutResources.fragment_carousel, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing drops the auto-scroll timer so the pager is not moved while paused; onResume
        // starts a new one.
        this.disposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        startAutoScroll();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Both lists are rebuilt from drawables, so index i of each list belongs to drawable i and
        // no views from an earlier hierarchy remain.
        this.imageViews.clear();
        this.indicatorViews.clear();
        boolean isFirst = true;
        for (Drawable drawable : this.drawables) {
            FragmentActivity activity = getActivity();
            ImageView imageView = new ImageView(activity);
            // Images start invisible; the transformer and the listener raise the current one to
            // full opacity.
            imageView.setAlpha(0.0f);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setImageDrawable(drawable);
            FragmentActivity activity2 = getActivity();
            ImageView imageView2 = new ImageView(activity2);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(13, -1);
            imageView2.setLayoutParams(layoutParams);
            int indicatorDrawable = DrawableResources.empty_indicator;
            // Only the first indicator gets the filled drawable; it is the one the transformer
            // slides to mark the current page.
            if (isFirst) {
                indicatorDrawable = DrawableResources.filled_indicator;
            }
            Context context = getContext();
            imageView2.setImageDrawable(ContextCompat.getDrawable(context, indicatorDrawable));
            isFirst = false;
            this.imageViews.add(imageView);
            this.indicatorViews.add(imageView2);
            ((RelativeLayout) _$_findCachedViewById(IdResources.images_holder)).addView(imageView);
            ((RelativeLayout) _$_findCachedViewById(IdResources.indicator_holder)).addView(imageView2);
        }
        // An offset of 1 lays the dots out centred on zero: with 3 dots, indexes 0, 1 and 2 get
        // -1, 0 and +1 spacing.
        int indicatorCount = this.indicatorViews.size();
        for (int index = 0; index < indicatorCount; index++) {
            positionIndicator(this.indicatorViews.get(index), index, 1.0f);
        }
        FragmentManager supportFragmentManager = getChildFragmentManager();
        // The adapter counts pages from imageViews, so it has to be created after the loop above.
        this.pagerAdapter = new CarouselPagerAdapter(supportFragmentManager);
        DisableableViewPager disableableViewPager = (DisableableViewPager) _$_findCachedViewById(IdResources.pager);
        disableableViewPager.setAdapter(this.pagerAdapter);
        ((DisableableViewPager) _$_findCachedViewById(IdResources.pager)).setPageTransformer(true, new CarouselPageTransformer());
        ((DisableableViewPager) _$_findCachedViewById(IdResources.pager)).addOnPageChangeListener(new CarouselPageChangeListener(this));
        try {
            // Swap the pager's scroller for one with a fixed 300 ms duration
            Field declaredField = ViewPager.class.getDeclaredField("mScroller");
            // mScroller is a private field, so it has to be made accessible before it can be set.
            declaredField.setAccessible(true);
            Context context2 = ((DisableableViewPager) _$_findCachedViewById(IdResources.pager)).getContext();
            FixedDurationScroller fixedDurationScroller = new FixedDurationScroller(context2, new DecelerateInterpolator(), 300);
            declaredField.set((DisableableViewPager) _$_findCachedViewById(IdResources.pager), fixedDurationScroller);
        } catch (Exception ignored) {
            // Keep the default scroller if it can't be replaced
        }
        RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(IdResources.indicator_holder);
        ViewUtils.show(relativeLayout);
        DisableableViewPager disableableViewPager5 = (DisableableViewPager) _$_findCachedViewById(IdResources.pager);
        ViewUtils.show(disableableViewPager5);
    }

    public abstract void _$_clearFindViewByIdCache();

    /**
     * Sets the dot's x offset to spacing times (position - offset - n/2 + 1.5) for n dots. An
     * offset of 1 places index i at slot i, centred: with 4 dots, position 0 gives (0 - 1 - 2 +
     * 1.5) = -1.5 spacing, and position 3 gives +1.5.
     */
    public final void positionIndicator(View view, int position, float offset) {
        float spacing = this.dimensionConverter.dpToPx(this.indicatorSpacingDp);
        view.setTranslationX(position * spacing - offset * spacing - this.indicatorViews.size() * 0.5f * spacing + spacing * 0.5f + spacing);
    }

    public final void startAutoScroll() {
        if (this.autoScrollEnabled) {
            Observable<Long> observable = Observable.interval(5L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
            Subscription subscription = ViewUtils.subscribe(observable, tick -> {
                // Bounce back and forth between the first and the last page
                if (this.currentPosition >= this.imageViews.size() - 1) {
                    this.isReversing = true;
                } else if (this.currentPosition == 0) {
                    this.isReversing = false;
                }
                int nextPosition = this.currentPosition + (this.isReversing ? -1 : 1);
                ((DisableableViewPager) _$_findCachedViewById(IdResources.pager)).setCurrentItem(nextPosition, true);
                return Unit.INSTANCE;
            });
            // Held in disposables so that onPause and onPageSelected can cancel it.
            this.disposables.add(subscription);
        }
    }

    /**
     * Turns the pager's slide into a crossfade. The incoming text page is held in place and faded
     * in, while the matching background image and the filled dot follow the scroll position.
     */
    public final class CarouselPageTransformer implements ViewPager.PageTransformer {
        public CarouselPageTransformer() {
        }

        @Override
        public void transformPage(View view, float position) {
            int width = view.getWidth();
            // Position is relative to the centred page. Beyond -1 or above 1 a page is off screen
            // and hidden, and the current image stays fully visible.
            if (position < -1.0f) {
                view.setAlpha(0.0f);
                CarouselFragment carousel = CarouselFragment.this;
                carousel.imageViews.get(carousel.currentPosition).setAlpha(1.0f);
            } else if (((double) position) <= 0.0d) {
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                CarouselFragment carousel2 = CarouselFragment.this;
                carousel2.imageViews.get(carousel2.currentPosition).setAlpha(1.0f);
            } else if (position <= 1.0f) {
                // An incoming page at 0.25 gets alpha 0.75, so it and the next image fade in as
                // the scroll completes.
                float alpha = 1 - position;
                view.setAlpha(alpha);
                CarouselFragment carousel3 = CarouselFragment.this;
                // At a positive position the next image is faded in when one exists; on the last
                // page there is no next image.
                if (carousel3.currentPosition + 1 < carousel3.imageViews.size()) {
                    carousel3.imageViews.get(carousel3.currentPosition + 1).setAlpha(alpha);
                }
                // Dot 0 is the filled marker. At position 1 it sits in slot currentPosition and at
                // position 0 in slot currentPosition + 1, while the empty dot there moves the
                // opposite way. At 0.5 both meet halfway.
                View view2 = CarouselFragment.this.indicatorViews.get(0);
                CarouselFragment carousel4 = CarouselFragment.this;
                carousel4.positionIndicator(view2, carousel4.currentPosition, position);
                CarouselFragment carousel5 = CarouselFragment.this;
                if (carousel5.currentPosition + 1 < carousel5.indicatorViews.size()) {
                    View view3 = carousel5.indicatorViews.get(carousel5.currentPosition + 1);
                    carousel5.positionIndicator(view3, carousel5.currentPosition - 1, -position);
                }
                // Offsetting by minus width times position cancels the pager's slide, which keeps
                // the page in place while it fades.
                view.setTranslationX(((float) width) * (-position));
            } else {
                view.setAlpha(0.0f);
                CarouselFragment carousel6 = CarouselFragment.this;
                carousel6.imageViews.get(carousel6.currentPosition).setAlpha(1.0f);
            }
        }
    }

    /**
     * Builds one text page per image. getCount follows imageViews, so titles and subtitles must be
     * at least that long, or getItem throws.
     */
    public final class CarouselPagerAdapter extends FragmentStatePagerAdapter {
        public CarouselPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return CarouselFragment.this.imageViews.size();
        }

        @Override
        public Fragment getItem(int position) {
            AccessTextFragment accessTextFragment = new AccessTextFragment();
            // Only page 0 can use the big front-page layout, and only when firstItemBig is set.
            accessTextFragment.isFrontPage = position == 0 && CarouselFragment.this.firstItemBig;
            String title = CarouselFragment.this.titles.get(position);
            accessTextFragment.title = title;
            String subtitle = CarouselFragment.this.subtitles.get(position);
            accessTextFragment.subtitle = subtitle;
            return accessTextFragment;
        }

        @Override
        public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
            // A failed restore is logged as a breadcrumb and swallowed instead of propagating,
            // which leaves the adapter without its restored page state.
            try {
                super.restoreState(parcelable, classLoader);
            } catch (Exception e) {
                String message = e.getMessage();
                if (message == null) {
                    message = "restoreState failed";
                }
                CursorUtils.logBreadcrumb("CustomFragmentStatePagerAdapter " + message);
            }
        }
    }
}
