/*
 * Keeps the carousel's currentPosition in step with scrolling and hides every background image
 * except the one at that position. It also restarts the auto-scroll timer whenever a page is
 * selected, so each page gets the full five seconds.
 */
package carousel.ui;

import androidx.viewpager.widget.ViewPager;

public final class CarouselPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CarouselFragment carousel;

    public CarouselPageChangeListener(CarouselFragment carouselFragment) {
        this.carousel = carouselFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.carousel.currentPosition = position;
        int size = this.carousel.imageViews.size();
        for (int index = 0; index < size; index++) {
            if (index != this.carousel.currentPosition) {
                this.carousel.imageViews.get(index).setAlpha(0.0f);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Clearing first stops the old timer, so only one interval runs at a time.
        this.carousel.disposables.clear();
        this.carousel.startAutoScroll();
    }
}
