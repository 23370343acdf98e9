package velrato.android.ui.activity.presentation.widget.musclegroup.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.common.di.ResourceResolver
import app.core.view.ViewUtils
import app.di.component2.AppGraph
import app.muscle.highlight.MuscleHighlightPresenter
import app.musclegroup.touch.MuscleGroupToggleClickListener
import app.musclegroup.touch.MuscleGroupTouchListener
import app.res.drawable.ArrayRes
import app.ui.activity.R

/**
 * Written from its callers (MuscleFilterBottomSheet, MuscleGroupTouchListener,
 * MuscleGroupToggleClickListener): the body figure on which a muscle group is picked by touch. It
 * hosts MuscleHighlightPresenter: the front and the back figure each carry a highlight layer and
 * an unseen hit-colour map, whose touched pixel's colour names the muscle group (the presenter's
 * colour maps, read from the musclegroup_colours_* arrays); the rotate button turns the figure
 * round. The chosen group goes to [muscleGroupClickedListener].
 */
class RotatingSelectMuscleGroupView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    MuscleHighlightPresenter.HighlightView {

    lateinit var presenter: MuscleHighlightPresenter

    override var muscleGroupClickedListener: MuscleHighlightPresenter.MuscleGroupClickListener? = null

    init {
        View.inflate(context, R.layout.widget_rotating_select_muscle_group, this)
        val resources: ResourceResolver = ViewUtils.getAppGraph<AppGraph>().resourceRetriever()
        presenter = MuscleHighlightPresenter()
        presenter.resourceRetriever = resources
        presenter.frontHighlightIds = context.resources.obtainTypedArray(ArrayRes.musclegroup_images_front)
        presenter.backHighlightIds = context.resources.obtainTypedArray(ArrayRes.musclegroups_images_back)
        val names = resources.getStringArray(ArrayRes.musclegroup_names).toList()
        resources.getStringArray(ArrayRes.musclegroup_keys).forEachIndexed { index, key -> presenter.muscleNames[key] = names[index] }
        presenter.parseHighlightEntries(ArrayRes.musclegroup_colours_front, names, presenter.frontMuscleKeys, presenter.frontHighlightMap)
        presenter.parseHighlightEntries(ArrayRes.musclegroup_colours_back, names, presenter.backMuscleKeys, presenter.backHighlightMap)
        presenter.highlightView = this
        findViewById<View>(R.id.muscle_group_hit_front).setOnTouchListener(MuscleGroupTouchListener(this))
        findViewById<View>(R.id.muscle_group_hit_back).setOnTouchListener(MuscleGroupTouchListener(this))
        findViewById<View>(R.id.muscle_group_rotate).setOnClickListener(MuscleGroupToggleClickListener(this))
    }

    override fun setFrontHighlightDrawable(drawable: Drawable?) {
        findViewById<ImageView>(R.id.muscle_group_highlight_front).setImageDrawable(drawable)
    }

    override fun setBackHighlightDrawable(drawable: Drawable?) {
        findViewById<ImageView>(R.id.muscle_group_highlight_back).setImageDrawable(drawable)
    }

    override fun showFrontView() = turnTo(findViewById(R.id.muscle_group_front), findViewById(R.id.muscle_group_back))

    override fun showBackView() = turnTo(findViewById(R.id.muscle_group_back), findViewById(R.id.muscle_group_front))

    /** Stops a turn under way, both sides facing the viewer again. */
    override fun resetHighlights() {
        for (side in listOf<View>(findViewById(R.id.muscle_group_front), findViewById(R.id.muscle_group_back))) {
            side.animate().cancel()
            side.rotationY = 0f
        }
    }

    /** The shown side comes round (a quarter turn back to facing the viewer); the other is hidden. */
    private fun turnTo(shown: View, hidden: View) {
        hidden.visibility = View.GONE
        shown.visibility = View.VISIBLE
        shown.rotationY = 90f
        shown.animate().rotationY(0f).setDuration(200).start()
    }
}
