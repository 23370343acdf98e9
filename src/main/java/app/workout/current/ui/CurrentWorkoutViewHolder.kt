/*
 * Fills one list row for a workout history item: the plan title, a relative start and end line,
 * the plan image, and either progress or a completed state. The init block pulls the image loader,
 * resources and navigator from a view component built for the item view. It also builds the grey
 * filter once for each holder. Each bind shows or hides the progress and completed views in both
 * branches, so a recycled row does not keep the previous item's state. Row and remove-button
 * clicks go to listener objects that are given this holder and the item.
 */
package app.workout.current.ui

import android.graphics.ColorMatrixColorFilter
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.color.ColorFilterFactory
import app.common.di.ResourceResolver
import app.common.image.loader.ImageQuality
import app.common.image.loader.ThumbnailLoader
import app.core.di.support.ComponentFactory as ComponentInjector
import app.core.view.gone
import app.core.view.visible
import app.deeplink.Navigator as ActivityNavigator
import app.di.component.WelriNexHeaderComponent
import app.units.Timestamp
import app.workout.history.model.WorkoutHistoryItem
import velrato.android.virtuagym.pro.pft.R

class CurrentWorkoutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Replaced on every bind; a null listener hides the remove button.
     */
    @JvmField var removeListener: OnRemoveListener? = null

    private lateinit var imageLoader: ThumbnailLoader
    private lateinit var resourceRetriever: ResourceResolver
    lateinit var workoutInteractor: ActivityNavigator

    private lateinit var colorFilterFactory: ColorFilterFactory
    /**
     * Built once in init and set on the image only for plans whose end day has passed.
     */
    private val greyFilter: ColorMatrixColorFilter

    interface OnRemoveListener {
        fun onRemove(item: WorkoutHistoryItem)
    }

    fun bind(item: WorkoutHistoryItem, removeListener: OnRemoveListener?) {
        this.removeListener = removeListener

        val titleView = itemView.findViewById(R.id.title) as TextView
        titleView.text = item.planName

        val datesView = itemView.findViewById(R.id.duration) as TextView
        val startDate = formatRelativeTime(item.startDate)
        val endDate = formatRelativeTime(item.endDate)
        // In the future means today ends before the start day begins: a plan starting tomorrow
        // counts, but one starting later today does not.
        val isInFuture = Timestamp.now().endOfDay.isBefore(item.startDate.startOfDay)
        // Finished means today starts after the end day ends, so a plan ending today is still
        // running.
        val hasFinished = Timestamp.now().startOfDay.isAfter(item.endDate.endOfDay)

        // Finished is tested first, so it wins over future; each string gets the start and then
        // the end text as its two format arguments.
        val timestampText = if (hasFinished) {
            R.string.current_workout_start_end_expired
        } else if (isInFuture) {
            R.string.current_workout_start_end_future
        } else {
            R.string.current_workout_start_end
        }
        datesView.text = String.format(itemView.resources.getString(timestampText), startDate, endDate)

        val imageView = itemView.findViewById(R.id.image) as ImageView
        // The plan type serves as the image link; when it is null or empty, the bundled fallback
        // drawable is shown instead.
        val imageLink = item.planType
        if (!TextUtils.isEmpty(imageLink)) {
            val imageRequest = imageLoader.loadThumbnail(imageLink, ImageQuality.IMAGE_1280_720)
            imageRequest.centerCrop2()
            imageRequest.into(imageView)
        } else {
            imageView.setImageDrawable(resourceRetriever.getDrawable(R.drawable.workout_fallback_image))
        }

        // This is the same test as hasFinished; expired rows get the grey image filter and 80% row
        // opacity.
        val isExpired = Timestamp.now().startOfDay.isAfter(item.endDate.endOfDay)
        imageView.colorFilter = if (isExpired) greyFilter else null

        itemView.alpha = if (isExpired) 0.8f else 1.0f

        // The share of done activities, rounded (3 of 4 gives 75); a workout without activities
        // counts as 0 done.
        val percentage = if (item.totalActivities == 0) 0 else Math.round(item.doneActivities * 100.0f / item.totalActivities)
        val exercises = String.format(resourceRetriever.getString(R.string.current_workout_exercises_done), item.doneActivities)

        // Rounding can reach 100 before every activity is done: 199 of 200 gives 99.5, which
        // rounds to 100 and shows the checkmark with the completed text.
        if (percentage < 100) {
            (itemView.findViewById(R.id.progress) as ProgressBar).progress = percentage

            (itemView.findViewById(R.id.done_exercises) as TextView).text = exercises
            (itemView.findViewById(R.id.done_percentage) as TextView).text = String.format(resourceRetriever.getString(R.string.percentage), percentage)

            itemView.findViewById<ProgressBar>(R.id.progress).visible()
            itemView.findViewById<TextView>(R.id.done_exercises).visible()
            itemView.findViewById<TextView>(R.id.done_percentage).visible()

            itemView.findViewById<ImageView>(R.id.checkmark).gone()
            itemView.findViewById<TextView>(R.id.completed_text).gone()
        } else {
            val commonComplete = resourceRetriever.getString(R.string.completed)
            (itemView.findViewById(R.id.completed_text) as TextView).text = "$commonComplete - $exercises"

            itemView.findViewById<ProgressBar>(R.id.progress).gone()
            itemView.findViewById<TextView>(R.id.done_exercises).gone()
            itemView.findViewById<TextView>(R.id.done_percentage).gone()

            itemView.findViewById<ImageView>(R.id.checkmark).visible()
            itemView.findViewById<TextView>(R.id.completed_text).visible()
        }

        // A click handler is attached to the remove button only when a listener was given.
        if (this.removeListener != null) {
            val removeButton = itemView.findViewById(R.id.remove_button) as ImageView
            removeButton.setOnClickListener(WorkoutHistoryItemDetailClickListener(this, item))
        } else {
            itemView.findViewById<ImageView>(R.id.remove_button).gone()
        }

        // The whole row stays clickable whether or not a remove listener exists.
        itemView.setOnClickListener(WorkoutHistoryItemClickListener(this, item))
    }

    /**
     * Both times are cut to the start of their day, so the time of day never shifts the result.
     * DAY_IN_MILLIS keeps the text to whole days, such as tomorrow or 3 days ago, lowercased with
     * the default locale.
     */
    private fun formatRelativeTime(timestamp: Timestamp): String {
        return DateUtils.getRelativeTimeSpanString(timestamp.startOfDay.millis,
                Timestamp.now().startOfDay.millis, DateUtils.DAY_IN_MILLIS)
                .toString().toLowerCase()
    }

    init {
        // Dependencies come from a component created for this item view rather than through the
        // constructor, so each holder builds its own.
        val coachPassProfileHeaderComponent = ComponentInjector.createViewComponent<WelriNexHeaderComponent>(itemView)

        this.imageLoader = coachPassProfileHeaderComponent.provideCoachImageLoader()
        this.resourceRetriever = coachPassProfileHeaderComponent.appComponent.resourceRetriever()!!
        this.colorFilterFactory = ColorFilterFactory()
        this.workoutInteractor = coachPassProfileHeaderComponent.provideCoachDetailsPresenter()
        this.greyFilter = colorFilterFactory.generateGreyFilter()
    }
}
