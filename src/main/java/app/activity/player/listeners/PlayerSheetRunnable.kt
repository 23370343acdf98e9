/*
 * Sets up the player bottom sheet's three-phase behavior from measured view sizes, so it only
 * gives useful numbers after a layout pass. It first stores the sheet's behavior on the activity,
 * then sets the peek height, the collapsed state and the anchor offset. It then sizes the player
 * container from that anchor and installs a slide callback. The callback reads
 * activity.sheetBehavior and the current sheet position on every slide, and from them moves the
 * player controls, fades the timeline and sets the top shadow's alpha.
 */
package app.activity.player.listeners

import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.core.logging.Logger
import app.core.view.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import velrato.android.ui.activity.presentation.widget.bottomsheet.ThreePhaseBottomSheetBehavior
import velrato.android.virtuagym.pro.pft.R
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity

class PlayerSheetRunnable(private val activity: ActivityPlayerActivity) : Runnable {
  override fun run() {
    val layoutParams = activity.findViewById<LinearLayout>(R.id.player_sheet).layoutParams
    // Both require checks throw IllegalArgumentException, so the runnable stops before touching
    // any view when the layout does not provide the expected behavior.
    require(layoutParams is CoordinatorLayout.LayoutParams) { "The view is not a child of CoordinatorLayout" }

    val behavior = layoutParams.behavior
    require(behavior is ThreePhaseBottomSheetBehavior) { "The view is not associated with BottomSheetBehaviorGoogleMapsLike" }
    // The slide callback below reads the behavior back from this activity field on every slide.
    activity.sheetBehavior = behavior

    var navBarHeight: Int = ViewUtils.getNavigationBarHeight(activity)
    // The collapsed sheet shows the shadow, the timeline and the navigation bar, for example 8 +
    // 56 + 126 = 190 px.
    ActivityPlayerActivity.getSheetBehavior(activity).setPeekHeight(
      activity.findViewById<View>(R.id.top_shadow).measuredHeight
        + activity.findViewById<View>(R.id.player_timeline).measuredHeight + navBarHeight
    )

    ActivityPlayerActivity.getSheetBehavior(activity).hideable = true
    ActivityPlayerActivity.getSheetBehavior(activity).setState(BottomSheetBehavior.STATE_COLLAPSED)

    // Anchor offset: top of the details pager plus 0.76 of the screen width, minus 8 dp
    val sheetBehaviour = ActivityPlayerActivity.getSheetBehavior(activity)
    val statusBarHeight: Int = activity.getStatusBarHeight()
    val playerY = ViewUtils.getViewY(activity.findViewById(R.id.activity_details_pager)) + statusBarHeight
    // Example: playerY 200, width 1080 and 8 dp = 24 px at density 3 give 200 + 820.8 − 24 =
    // 996.8, which toInt truncates to 996.
    val height = ((playerY + activity.displayMetrics.widthPixels * 0.76f) - ViewUtils.dpToPx(8, activity)).toInt()
    sheetBehaviour.hasAnchorOffset = true
    sheetBehaviour.anchorOffset = height
    // The navigation bar height is added to the existing bottom padding. The container's height is
    // then set to the space below the anchor plus the navigation bar, for example 72 + 2000 − 996
    // + 126 = 1202 px.
    activity.findViewById<View>(R.id.player_container).setPadding(
      activity.findViewById<View>(R.id.player_container).paddingLeft,
      activity.findViewById<View>(R.id.player_container).paddingTop,
      activity.findViewById<View>(R.id.player_container).paddingRight,
      activity.findViewById<View>(R.id.player_container).paddingBottom + navBarHeight
    )
    (activity.findViewById<View>(R.id.player_container).layoutParams as LinearLayout.LayoutParams).height =
      (activity.getStatusBarHeight() + activity.displayMetrics.heightPixels
        - ActivityPlayerActivity.getSheetBehavior(activity).anchorOffset + navBarHeight)

    ActivityPlayerActivity.getSheetBehavior(activity).slideCallback =
      object : ThreePhaseBottomSheetBehavior.SlideCallback {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
          val anchorOffset: Float = activity.sheetBehavior.anchorOffset.toFloat()
          val heightPixels: Int = activity.displayMetrics.heightPixels
          val currentBehavior = activity.sheetBehavior
          // This is the screen height minus the peek height, or heightPixels + 1 when the peek
          // height is automatic.
          val bottomSheetOpenHeight: Int = heightPixels -
            if (currentBehavior.peekHeightAuto)
              -1
            else
              currentBehavior.peekHeight
          // Example: anchor 996, open height 1888 and sheet y 1442 give 1 − 446 / 892 = 0.5. Any
          // position above the anchor or below the collapsed point is clamped to 1 or 0.
          val currentSheetRevealHeight: Float = ViewUtils.getViewY(activity.findViewById<View>(R.id.player_sheet))
          // 1 at the anchor offset, 0 at the collapsed position
          val sheetRevealProgress: Float = ViewUtils.clamp(
            1f - (currentSheetRevealHeight - anchorOffset) / (bottomSheetOpenHeight - anchorOffset), 0F, 1F
          )
          Logger.debug("Percentage : $sheetRevealProgress")

          val detailsY: Float = activity.findViewById<View>(R.id.activity_details_container).y
          val remainingProgress: Float = 1f - sheetRevealProgress
          // This equals −detailsY × progress, so the controls move up by the full details y at the
          // anchor and stay in place when collapsed.
          val playerContainerTranslate: Float = detailsY * remainingProgress - detailsY
          Logger.debug("Player container y : $playerContainerTranslate")

          activity.findViewById<View>(R.id.player_control_container).translationY = playerContainerTranslate
          activity.findViewById<View>(R.id.player_timeline).alpha = remainingProgress
          // The shadow stays at 0.5 up to a progress of 0.9, then falls linearly to 0 at 1. For
          // example, 0.95 gives 1 − 0.15 / 0.2 = 0.25.
          val targetOpacity: Float = ViewUtils.clamp(1f - (sheetRevealProgress - 0.8f) / 0.2f, 0f, 0.5f)
          Logger.debug("Shadow alpha : $targetOpacity")
          activity.findViewById<View>(R.id.top_shadow).alpha = targetOpacity

        }
      }
  }
}
