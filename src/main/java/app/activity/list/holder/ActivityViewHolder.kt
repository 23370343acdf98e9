/*
 * Binds one activity row of a list: it wires click, long-click, checkbox and drag handling, and
 * fills the thumbnail, title, subtitle and optional detail area. bind stores the PlayerItem, and
 * every other method reads that stored item, so bind must run first. onCleared and onRefresh
 * animate the row between a compact state, with selection or drag controls shown, and its normal
 * state, using ConstraintSet changes under a delayed transition. The companion functions play the
 * completion reveal and the checkmark hide animations on a holder's views.
 */
package app.activity.list.holder

import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.activity.playlist.DiaryComponentFactory
import app.common.image.loader.ImageQuality
import app.common.image.loader.ThumbnailLoader
import app.common.util.animateImageAlphaScale
import app.component.lifecycle.ResourceComponentImpl
import app.core.view.hide
import app.core.view.makeInvisible
import app.core.view.show
import app.dortenor.viewholder.ScaleAnimViewHolder
import app.player.model.DisplayDensity
import app.player.model.PlayerItem
import app.res.R
import app.units.Timestamp
import app.units2.DurationFormatter
import activity.diary.day.list.ActivityListBuilder
import activity.diary.day.list.ActivityListItem
import activity.diary.day.list.ExpandState
import activity.diary.day.list.RowActions
import activity.editable.ActivityEditableData
import ui.listener.ActionListener
import kotlinx.android.synthetic.main.view_holder_activity.view.*
import unnamed.PresenterClickListener
import app.activity.list.holder.listener.ThumbnailClickListener
import java.util.concurrent.TimeUnit

/**
 * The builder settings are copied into fields once, at construction, so a later change to the
 * builder does not reach holders that already exist.
 */
class ActivityViewHolder(itemView: View, builderTrainingDetails: ViewHolderBuilder) :
    ScaleAnimViewHolder(itemView), RowActions, ActivityListBuilder.ItemBinder, ExpandState, ActionListener {

    /**
     * Set by bind; reading it before the first bind throws, because it is lateinit.
     */
    lateinit var item: PlayerItem

    var imageLoader: ThumbnailLoader
    var durationFormatter: DurationFormatter

    @JvmField
    var selectionEnabled: Boolean
    @JvmField
    var longClickListener: ViewHolderBuilder.LongClickCallback?
    @JvmField
    var clickListener: ActivityListBuilder.ClickListener<PlayerItem>?
    @JvmField
    var thumbnailClickListener: ThumbnailClickListener?
    @JvmField
    var checkedChangeListener: ActivityListBuilder.CheckListener<PlayerItem>?

    @JvmField
    var dragListener: RowActions.ViewHolderCallback?
    @JvmField
    var touchListener: ViewHolderBuilder.DetailsCallback?

    init {
        // The cast assumes the factory returns a ResourceComponentImpl; any other type throws
        // ClassCastException here.
        val resourceComponent = DiaryComponentFactory.createDiaryViewComponent(itemView) as ResourceComponentImpl

        this.imageLoader = resourceComponent.provideImageComponent()
        this.durationFormatter = resourceComponent.provideDurationFormatter()

        this.selectionEnabled = builderTrainingDetails.selectionEnabled
        this.longClickListener = builderTrainingDetails.longClickListener
        this.clickListener = builderTrainingDetails.clickListener
        this.thumbnailClickListener = builderTrainingDetails.thumbnailClickListener
        this.checkedChangeListener = builderTrainingDetails.checkedChangeListener

        // The drag callback comes from the builder's mode; a null value disables the reorder
        // controls throughout this class.
        this.dragListener = builderTrainingDetails.mode
        this.touchListener = builderTrainingDetails.detailsListener

        with(itemView) {
            // The overlay gets a click listener that does nothing.
            drag_overlay.setOnClickListener(NoOpClickListener.instance)
            // Touches on the action area go to TouchDragListener, which receives this holder.
            action_container.setOnTouchListener(TouchDragListener(this@ActivityViewHolder))
        }
    }

    /**
     * Joins the workout note and the personal note, treating null as empty, and puts a blank line
     * between them only when both exist; for example "Warm up" and "Felt good" give "Warm up", two
     * line breaks, then "Felt good", while a lone personal note is returned unchanged.
     */
    fun buildNoteText(data: ActivityEditableData): String {
        return with(StringBuilder()) {
            val notePersonal = data.personalNote ?: ""
            val noteWorkout = data.workoutNote ?: ""

            append(noteWorkout)

            if (notePersonal.isNotEmpty()) {
                if (noteWorkout.isNotEmpty()) {
                    appendln()
                    appendln()
                }
                append(notePersonal)
            }

            toString()
        }
    }

    /**
     * Returns true in SELECT mode only when selection is enabled and the activity is not
     * completed, and in REORDER mode only when a drag callback is set; every other mode gives
     * false.
     */
    fun shouldShowActionContainer() = when (item.actionMode) {
        PlayerItem.ActionMode2.SELECT -> {
            if (!selectionEnabled) {
                false
            } else if (item.completed) {
                false
            } else {
                true
            }
        }
        PlayerItem.ActionMode2.REORDER -> if (dragListener == null) {
            false
        } else {
            true
        }
        else -> false
    }

    /**
     * Shows the checkbox for SELECT and the drag handle plus overlay for REORDER, and does nothing
     * in other modes; it does not check whether the controls are allowed, so callers first ask
     * shouldShowActionContainer.
     */
    fun showSelectionControls() {
        when (item.actionMode) {
            PlayerItem.ActionMode2.SELECT -> {
                itemView.checkbox.show()
                updateCheckbox()
            }
            PlayerItem.ActionMode2.REORDER -> {
                itemView.drag_handler.show()
                itemView.drag_overlay.show()
            }
            else -> {
            }
        }
    }

    fun onSelectionChanged() {
        updateCheckbox()
    }

    /** The selection changed elsewhere (action mode): the checkbox follows it. */
    override fun onAction() {
        onSelectionChanged()
    }

    /**
     * A row counts as collapsed only in DEFAULT mode while the activity is not completed.
     */
    override fun isCollapsed(): Boolean = item.actionMode == PlayerItem.ActionMode2.DEFAULT && !item.completed

    /**
     * plannedFor is dereferenced with !!, so it must be non-null for any item that is in DEFAULT
     * mode and not completed.
     */
    override fun isExpanded(): Boolean = item.actionMode == PlayerItem.ActionMode2.DEFAULT &&
            !item.completed &&
            item.activity.plannedFor!!.isBefore(Timestamp.now())

    /**
     * Moves the row into its compact state with controls shown; the highlighted flag is cleared
     * first so the next bind redraws the row.
     */
    override fun onCleared() {
        item.highlighted = false

        // With no drag callback and DEFAULT density there is no layout change to animate, so the
        // method stops here.
        if (dragListener == null && item.displayDensity == DisplayDensity.DEFAULT) {
            return
        }

        val showActionContainer = shouldShowActionContainer()

        if (showActionContainer) {
            showSelectionControls()
        }

        val layout = itemView.container
        // The ConstraintSet is cloned from the live layout, so only the constraints changed below
        // differ from what is on screen.
        ConstraintSet().apply {
            clone(layout)

            if (showActionContainer) {
                setVisibility(R.id.action_container, View.VISIBLE)
            }

            if (item.displayDensity == DisplayDensity.ADVANCED) {
                // In ADVANCED density the detail area is removed and the bottom spacing moves up
                // under the thumbnail, which makes the row shrink.
                connect(R.id.bottom_spacing, ConstraintSet.TOP, R.id.thumbnail, ConstraintSet.BOTTOM)
                setVisibility(R.id.data_container, View.GONE)
                setVisibility(R.id.note_text, View.GONE)
            }

            val transition = AutoTransition().apply {
                ordering = TransitionSet.ORDERING_TOGETHER
                duration = 200
            }
            // beginDelayedTransition must come before applyTo so that the transition records the
            // old layout and animates to the new one over 200 ms.
            TransitionManager.beginDelayedTransition(layout, transition)
            applyTo(layout)
        }
    }

    /**
     * The cast throws for any list item that is not a PlayerItem; each listener below is either
     * set or cleared, so a reused holder never keeps a listener from an earlier item.
     */
    override fun bind(item: ActivityListItem) {
        item as PlayerItem
        this.item = item

        if (thumbnailClickListener != null && !item.completed) {
            // The thumbnail tap is reported through PresenterClickListener tagged 0, and only for
            // activities that are not completed.
            itemView.thumbnail.setOnClickListener(PresenterClickListener(0, this))
        } else {
            itemView.thumbnail.setOnClickListener(null)
        }

        if (clickListener != null) {
            // This condition reduces to "not completed, or in DEFAULT mode", so a completed row
            // loses its tap only while a selection or reorder mode is active.
            if (!item.completed || item.completed && item.actionMode == PlayerItem.ActionMode2.DEFAULT) {
                itemView.container.setOnClickListener(PresenterClickListener(1, this))
            } else {
                itemView.container.setOnClickListener(null)
            }
        } else {
            itemView.container.setOnClickListener(null)
        }

        if (longClickListener != null) {
            // A long press is possible only on an unfinished activity in DEFAULT mode.
            if (!item.completed && item.actionMode == PlayerItem.ActionMode2.DEFAULT) {
                itemView.container.setOnLongClickListener(ItemLongClickListener(this))
            } else {
                itemView.container.setOnLongClickListener(null)
            }
        } else {
            itemView.container.setOnLongClickListener(null)
        }

        // A highlighted row keeps its current views: only the listeners above are refreshed, and
        // the remaining content is redrawn after onCleared or onRefresh clears the flag.
        if (!item.highlighted) {
            // Without a drag callback all controls are hidden, even in SELECT mode; updateCheckbox
            // below then shows the checkbox again if selection is enabled and the activity is not
            // completed.
            if (item.actionMode == PlayerItem.ActionMode2.DEFAULT || dragListener == null) {
                itemView.action_container.hide()
                itemView.checkbox.hide()
                itemView.drag_handler.hide()
                itemView.drag_overlay.hide()
            } else {
                if (shouldShowActionContainer()) {
                    showSelectionControls()

                    itemView.action_container.show()
                }
            }

            updateCheckbox()

            val placeholder = item.type
            // The thumbnail is loaded from item.title at the 180 quality, resized to the row
            // thumbnail dimension, and item.type is used as the error image.
            imageLoader.loadThumbnail(item.title, ImageQuality.ACTIVITY_THUMB_180_180).apply {
                resize(R.dimen.list_item_height_activity_thumb, R.dimen.list_item_height_activity_thumb)

                error(placeholder)

                into(itemView.thumbnail)
            }

            itemView.title.text = item.thumbnail

            val activity = item.activity

            if (item.displayDensity == DisplayDensity.DEFAULT && activity.hasNotes && !activity.hasExternalOrigin) {
                itemView.note_icon.show()
            } else {
                itemView.note_icon.hide()
            }

            // item.position is used as an image resource id; any value that is null or not
            // positive hides the external source image.
            val externalSourceIconRes = item.position
            if (externalSourceIconRes != null && externalSourceIconRes > 0) {
                itemView.external_source_image.setImageResource(externalSourceIconRes)

                itemView.external_source_image.show()

                // The note icon is made invisible rather than hidden, and the padding check below
                // only tests for GONE, so the subtitle keeps content_spacing padding in this case.
                itemView.note_icon.makeInvisible()
            } else {
                itemView.external_source_image.hide()
            }

            val viewOrder = item.order
            val subtitleBuilder = StringBuilder()

            // In DEFAULT density order 0 adds the duration in very short form, counted in seconds,
            // and order 1 adds the plural sets text; with 3 sets, getQuantityString picks the
            // plural form for 3 and inserts 3. Any other order adds nothing, but the bullet
            // separator is still appended.
            if (item.displayDensity == DisplayDensity.DEFAULT) {
                if (viewOrder != null && viewOrder == 0) {
                    val durationString = durationFormatter.format(activity.duration, DurationFormatter.FormatStyle.VERY_SHORT, TimeUnit.SECONDS)
                    subtitleBuilder.append(durationString)
                } else if (viewOrder != null && viewOrder == 1) {
                    val size = activity.sets.size

                    val setsString = itemView.resources.getQuantityString(R.plurals.sets, size, size)
                    subtitleBuilder.append(setsString)
                }

                subtitleBuilder.append("   \u2022   ")
            }

            // A changed item shows its kcal amount after the prefix; otherwise the item's subtitle
            // is shown, or the no-equipment text when that subtitle is null or empty.
            val subtitleText = if (item.changed) {
                subtitleBuilder.append(itemView.resources.getString(R.string.amount_kcal, activity.kcal)).toString()
            } else {
                val text = item.subtitle.takeUnless { it.isNullOrEmpty() }
                    ?: itemView.resources.getString(R.string.workouts_no_equipment)

                subtitleBuilder.append(text).toString()
            }
            itemView.subtitle.apply {
                this.text = subtitleText
                val padding =
                    if (itemView.note_icon.visibility != View.GONE) R.dimen.content_spacing else R.dimen.keyline1
                setPadding(itemView.resources.getDimensionPixelSize(padding), 0, 0, 0)
            }

            // The detail area is set up before the animation check, so it is filled whichever path
            // is taken below.
            updateDataLayout()

            // Only an activity modified within the last 200 ms plays the completion animation.
            val isRecentChange = item.isEditing &&
                    activity.modified.millis >= Timestamp.now().millis - 200

            // The circular reveal reads green_background's width, so the animation is handed to a
            // global layout listener instead of starting at once; otherwise the checkmark is
            // simply set to its final state. For example, at now = 10,000 ms a modification at
            // 9,850 ms passes the check, since 9,850 ≥ 9,800.
            if (isRecentChange) {
                itemView.green_background.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this))
            } else {
                updateDoneCheckmark()
            }
        }
    }

    /**
     * Reverses onCleared: the selection and drag controls are hidden at once, and the layout
     * change after them is animated.
     */
    override fun onRefresh() {
        item.highlighted = false

        itemView.drag_handler.hide()
        itemView.checkbox.hide()
        itemView.drag_overlay.hide()

        // The early exit tests for density other than ADVANCED, while onCleared tests for DEFAULT;
        // the rest runs whenever a drag callback exists or the density is ADVANCED.
        if (dragListener == null && item.displayDensity != DisplayDensity.ADVANCED) {
            return
        }

        val transition = AutoTransition().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
            duration = 200
        }

        val layout = itemView.container
        ConstraintSet().apply {
            clone(layout)
            setVisibility(R.id.action_container, View.GONE)

            if (item.displayDensity == DisplayDensity.ADVANCED) {
                setVisibility(R.id.data_container, View.VISIBLE)

                // note_text becomes visible only when there is note text, so an empty note takes
                // up no space.
                if (buildNoteText(item.activityEditableData).isNotEmpty()) {
                    setVisibility(R.id.note_text, View.VISIBLE)
                }

                connect(R.id.bottom_spacing, ConstraintSet.TOP, R.id.note_text, ConstraintSet.BOTTOM)

                // Filling the detail views is left until the transition ends, so the constraint
                // animation runs on the restored layout before updateDataLayout changes its
                // content.
                transition.addListener(object : Transition.TransitionListener {
                    override fun onTransitionEnd(transition: Transition) {
                        updateDataLayout()
                    }

                    override fun onTransitionCancel(transition: Transition) {}

                    override fun onTransitionPause(transition: Transition) {}

                    override fun onTransitionResume(transition: Transition) {}

                    override fun onTransitionStart(transition: Transition) {}
                })
            }

            TransitionManager.beginDelayedTransition(layout, transition)
            applyTo(layout)
        }
    }

    /**
     * Shows the notes and strength or cardio data only for ADVANCED density in DEFAULT mode; in
     * every other case it hides them and attaches the bottom spacing to the thumbnail, the same
     * collapsed shape that onCleared animates.
     */
    fun updateDataLayout() {
        if (item.displayDensity != DisplayDensity.ADVANCED ||
            item.actionMode != PlayerItem.ActionMode2.DEFAULT
        ) {
            itemView.data_container.hide()
            itemView.note_text.hide()

            (itemView.bottom_spacing.layoutParams as ConstraintLayout.LayoutParams).run {
                topToBottom = R.id.thumbnail
            }
            return
        }

        val editableData = item.activityEditableData

        itemView.data_container.show()

        // If the combined note is empty, note_text is hidden and the bottom spacing still attaches
        // to it.
        val noteText = buildNoteText(editableData)
        itemView.note_text.run {
            if (noteText.isNotEmpty()) {
                text = noteText
                show()
            } else {
                hide()
            }
        }

        (itemView.bottom_spacing.layoutParams as ConstraintLayout.LayoutParams).run {
            topToBottom = R.id.note_text
        }

        // Only one data collection is visible at a time; the other is hidden before the chosen one
        // is shown.
        if (editableData.definition.isStrength) {
            itemView.strength_data_collection.run {
                itemView.cardio_data_collection.hide()
                show()

                // The strength data is filled by a runnable posted to the view, so it runs on a
                // later pass of the main thread instead of during this bind.
                post(StrengthSetRunnable(this@ActivityViewHolder, this, editableData))
            }
        } else {
            itemView.cardio_data_collection.run {
                itemView.strength_data_collection.hide()
                show()

                post(CardioDataRunnable(this@ActivityViewHolder, this, editableData))
            }
        }
    }

    /**
     * The checkbox appears only when selection is enabled and the activity is not completed.
     */
    fun updateCheckbox() {
        if (!selectionEnabled || item.completed) {
            itemView.checkbox.hide()
        } else {
            itemView.checkbox.show()
            itemView.checkbox.post {
                // The listener is removed before isChecked is set, so restoring the stored
                // selection is not reported to checkedChangeListener as a user change.
                itemView.checkbox.setOnCheckedChangeListener(null)
                itemView.checkbox.isChecked = item.isSelected

                itemView.checkbox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                        checkedChangeListener?.onCheckChanged(item, isChecked)
                    }
                })
            }
        }
    }

    /**
     * Resets alpha and scale to 1, because the completion and hide animations leave the checkmark
     * at other values.
     */
    fun updateDoneCheckmark() {
        if (item.changed) {
            val imageView = itemView.done_checkmark
            imageView.alpha = 1f
            imageView.scaleX = 1f
            imageView.scaleY = 1f
            imageView.show()
        } else {
            itemView.done_checkmark.makeInvisible()
        }
    }

    companion object {
        @JvmStatic
        fun playCompletionAnimation(holder: ActivityViewHolder) {
            val itemView = holder.itemView

            itemView.green_background.show()
            itemView.green_background.alpha = 1f

            itemView.done_checkmark.show()
            itemView.done_checkmark.alpha = 0f
            itemView.done_checkmark.scaleX = 0.5f
            itemView.done_checkmark.scaleY = 0.5f

            itemView.sparkles.show()
            itemView.sparkles.scaleX = 0f
            itemView.sparkles.scaleY = 0f
            itemView.sparkles.alpha = 1f

            // The reveal starts at the left edge, halfway down the row, and grows its radius from
            // 0 to the background's width, so it reaches the far edge at about the row's centre
            // line.
            ViewAnimationUtils.createCircularReveal(
                itemView.green_background, 0, itemView.height / 2,
                0f, itemView.green_background.width.toFloat()
            ).apply {
                interpolator = DecelerateInterpolator()
                duration = 400
                start()
            }

            itemView.green_background.animate().alpha(0f).apply {
                duration = 400
                interpolator = DecelerateInterpolator()
                startDelay = 0
                start()
            }

            animateImageAlphaScale(itemView.done_checkmark, 1f, 1f, 1f, "doneImageAnimation").apply {
                duration = 400
                interpolator = OvershootInterpolator(3.0f)
                startDelay = 250
                start()
            }

            animateImageAlphaScale(itemView.sparkles, 0f, 1.8f, 1.8f, "sparklesAnimation").apply {
                duration = 800
                interpolator = DecelerateInterpolator()
                startDelay = 300
                // SparklesAnimatorListener gets the holder, to handle the end of the sparkles
                // animation, which is the last one to finish.
                setListener(SparklesAnimatorListener(holder))
                start()
            }
        }

        @JvmStatic
        fun playCheckmarkHideAnimation(holder: ActivityViewHolder) {
            val itemView = holder.itemView

            itemView.done_checkmark.show()
            itemView.done_checkmark.alpha = 1f
            itemView.done_checkmark.scaleX = 1f
            itemView.done_checkmark.scaleY = 1f

            animateImageAlphaScale(itemView.done_checkmark, 0f, 0.5f, 0.5f, "doneImageAnimation").apply {
                duration = 200
                interpolator = AccelerateInterpolator()
                startDelay = 0
                setListener(AnimationEndListener(holder))
                start()
            }
        }
    }
}
