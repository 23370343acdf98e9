/*
 * A floating action button, tinted with the brand accent color, that opens and closes a
 * full-screen navigation overlay. attachToParent must run first, because it creates the
 * NavigationCardsView once, inserts it into the parent and raises it and then the button above
 * their siblings. showNavigationItems fades in the overlay's views, sizes and adds one
 * NavigationItemView per tab, animates the list in, rotates the button to 135 degrees and switches
 * it to active colors. collapseFab fades the same views out, rotates back to 0 and restores
 * inactive colors. The overlay's child views are fetched by id through getCachedView at each use.
 */
package velrato.android.virtuagym.presentation.widget.navigationfab

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton

import app.common.domain.branding.ColorItem
import velrato.android.common.presentation.widget.blur.RealtimeBlurView
import velrato.android.virtuagym.pro.pft.R

import app.core.di.support.ComponentFactory as ComponentInjector
import app.core.view.ViewUtils
import app.di.component.WelriNexHeaderComponent
import app.home.tabs.HomeTab
import app.navigation.NavigationItemView
import app.navigation2.NavigationAnimationListener
import app.navigation2.NavigationCardsView
import app.res.ViewIds

class BrandAwareNavigationFab @JvmOverloads constructor (
    context: Context,
    attr: AttributeSet
) : FloatingActionButton(context, attr) {

    /**
     * Filled in init from the app component only outside the layout editor; read on every draw and
     * by both color animations.
     */
    lateinit var accentColor: ColorItem

    init {
        if (!isInEditMode) {
            // The injected component is cast to WelriNexHeaderComponent so its appComponent can
            // supply the brand accent color.
            val component = ComponentInjector.createViewComponent(this) as WelriNexHeaderComponent
            accentColor = component.appComponent.accentColor()
        }
    }

    /**
     * Reapplies the accent background tint and a white ripple with alpha 25 on every draw.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        backgroundTintList = ColorStateList.valueOf(accentColor.color)
        rippleColor = ViewUtils.withAlpha(Color.WHITE, 25)
    }

    /**
     * Active means the button turns white with a black plus icon, so the background runs accent to
     * white over 200 ms; inactive runs white to accent with a white icon.
     */
    fun animateFabColor(isActive: Boolean) {
        val toolbarIconColor = when(isActive) {
            true -> Color.BLACK
            false -> Color.WHITE
        }
        // mutate() gives this drawable its own state, so tinting it leaves other uses of
        // ic_plus_rounded unchanged.
        val drawable: Drawable = AppCompatResources.getDrawable(context, R.drawable.ic_plus_rounded)!!
        ViewUtils.tint(drawable.mutate(), toolbarIconColor)
        setImageDrawable(drawable)

        val colorStart = when(isActive) {
            true -> accentColor.color
            false -> Color.WHITE
        }

        val colorEnd = when(isActive) {
            true -> Color.WHITE
            false -> accentColor.color
        }

        // ArgbEvaluator blends alpha, red, green and blue separately, and FabColorUpdateListener
        // receives each blended value.
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorStart, colorEnd)
        colorAnimation.duration = 200
        colorAnimation.addUpdateListener(FabColorUpdateListener(this))
        colorAnimation.start()
    }

    /**
     * Needs attachToParent to have run first, since reading the uninitialized lateinit holder
     * throws.
     */
    fun collapseFab() {
        ViewUtils.fadeOut(navigationFabItemHolder.getCachedView(ViewIds.navigation_blur) as RealtimeBlurView)
        ViewUtils.fadeOut(navigationFabItemHolder.getCachedView(ViewIds.navigation_question) as TextView)
        ViewUtils.fadeOut(navigationFabItemHolder.getCachedView(ViewIds.overlay_view))

        val constraintLayout = navigationFabItemHolder.getCachedView(ViewIds.holder) as ConstraintLayout

        // Once collapsing, the holder no longer takes clicks.
        constraintLayout.isClickable = false

        (navigationFabItemHolder.getCachedView(ViewIds.navigation_list) as LinearLayout).clearAnimation()
        // The list fades from opaque to transparent over 200 ms, and the listener is given the
        // holder to act on when the fade ends.
        val fadeAnimation = AlphaAnimation(1.0f, 0.0f)
        fadeAnimation.duration = 200
        navigationFabItemHolder.animation
        fadeAnimation.setAnimationListener(NavigationAnimationListener(navigationFabItemHolder))
        (navigationFabItemHolder.getCachedView(ViewIds.navigation_list) as LinearLayout).startAnimation(fadeAnimation)

        // Clearing first drops any rotation still attached before the button turns back from 135
        // to 0 degrees.
        this.clearAnimation()
        rotateFab(135.toFloat(), 0.toFloat())
        animateFabColor(false)
    }

    /**
     * Rotates about the button's center, speeding up over 200 ms; fillAfter keeps the end angle
     * until the end listener clears the animation.
     */
    fun rotateFab(degFrom: Float, degTo: Float) {
        val rotate = RotateAnimation(
            degFrom, degTo,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.interpolator = AccelerateInterpolator(1.5f)
        rotate.duration = 200
        rotate.fillAfter = true
        rotate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                this@BrandAwareNavigationFab.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
        this.animation = rotate
    }

    /**
     * Created lazily by attachToParent; every other method that touches it depends on that call.
     */
    private lateinit var navigationFabItemHolder: NavigationCardsView

    fun attachToParent(parentView: ViewGroup, bottomPadding: Int = 0) {
        // The guard makes repeat calls no-ops, so the overlay is added once and the bottomPadding
        // of later calls is ignored.
        if (!this::navigationFabItemHolder.isInitialized) {
            navigationFabItemHolder = NavigationCardsView(context, bottomPadding)
            val params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
                MATCH_PARENT,
                MATCH_PARENT
            )
            // Inserted just before the parent's last child, at index 2 for a parent with three
            // children. It is then brought to the front with toolbar elevation, and the button is
            // brought to the front after it so it stays above the overlay.
            parentView.addView(navigationFabItemHolder, parentView.childCount - 1, params)
            navigationFabItemHolder.bringToFront()
            navigationFabItemHolder.elevation = resources.getDimension(R.dimen.toolbar_elevation)

            this.bringToFront()
        }
    }

    /**
     * Sets the listener, makes the holder clickable and fills the list before animating it in.
     */
    fun showNavigationItems(items: List<HomeTab>, listener: NavigationCardsView.Listener) {
        navigationFabItemHolder.listener = listener
        ViewUtils.fadeIn(navigationFabItemHolder.getCachedView(ViewIds.navigation_blur) as RealtimeBlurView)
        ViewUtils.fadeIn(navigationFabItemHolder.getCachedView(ViewIds.navigation_question) as TextView)
        ViewUtils.fadeIn(navigationFabItemHolder.getCachedView(ViewIds.overlay_view))

        val constraintLayout = navigationFabItemHolder.getCachedView(ViewIds.holder) as ConstraintLayout
        constraintLayout.isClickable = true

        val itemCount: Int = items.size
        var displayHeight: Float
        var height: Float

        // The height of the whole default display in pixels is the starting budget for the items.
        val metrics = DisplayMetrics()
        val window = navigationFabItemHolder.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        window.defaultDisplay.getMetrics(metrics)

        //get dimen and subtract top and bottom margins
        displayHeight = metrics.heightPixels.toFloat()
        val margins =
                navigationFabItemHolder.resources.getDimension(R.dimen.navigation_list_margin_bottom) +
                navigationFabItemHolder.resources.getDimension(R.dimen.navigation_list_margin_top) + 0.toFloat()

        displayHeight = displayHeight - margins

        //get dimen and subtract spacing between items.
        val spacing: Float =
                navigationFabItemHolder.resources.getDimension(R.dimen.content_spacing) * itemCount

        // Worked example with 1920 px display, 120 + 80 px margins, 16 px spacing and four items:
        // (1920 − 200 − 64) / 4 = 414 px, which a 300 px max cuts to 300. With no items the float
        // division gives Infinity, the max height wins, and the loop adds nothing.
        height = (displayHeight - spacing) / itemCount

        //item cannot be bigger than dimension set in resources
        height = Math.min(height, navigationFabItemHolder.resources.getDimension(R.dimen.navigation_item_max_height))

        var navigationItemView: NavigationItemView
        for (item in items) {
            navigationItemView = NavigationItemView(navigationFabItemHolder.context, item, listener)
            // The item height is truncated to whole pixels.
            navigationItemView.setViewHeight(height.toInt())
            (navigationFabItemHolder.getCachedView(ViewIds.navigation_list) as LinearLayout).addView(navigationItemView)
        }

        (navigationFabItemHolder.getCachedView(ViewIds.navigation_list) as LinearLayout).clearAnimation()

        // The XML slide-in and a 120 ms fade-in run together as one set.
        val slideInAnimation = AnimationUtils.loadAnimation(
            navigationFabItemHolder.context, R.anim.navigation_item_slide_show
        )
        val fadeAnimation = AlphaAnimation(0.0f, 1.0f)
        fadeAnimation.duration = 120
        navigationFabItemHolder.animation

        val navigationItemAnimation = AnimationSet(true)
        navigationItemAnimation.addAnimation(slideInAnimation)
        navigationItemAnimation.addAnimation(fadeAnimation)
        // Because the set was built with true, this decelerate curve is applied to both the slide
        // and the fade, which start after a 20 ms offset.
        navigationItemAnimation.interpolator = DecelerateInterpolator(4.5f)
        navigationItemAnimation.startOffset = 20

        (navigationFabItemHolder.getCachedView(ViewIds.navigation_list) as LinearLayout).startAnimation(navigationItemAnimation)
        // The button rotates from 0 to 135 degrees and takes its active colors, mirroring
        // collapseFab.
        this.clearAnimation()
        rotateFab(0.toFloat(), 135.toFloat())
        animateFabColor(true)
    }

    companion object

}
