/*
 * Turns a selected muscle identifier into front and back highlight drawables on a HighlightView.
 * parseHighlightEntries fills key lists and lookup maps from comma-separated string-array
 * resources. selectMuscle finds the muscle's position in frontMuscleKeys and backMuscleKeys, then
 * reads the drawable id at that same position from frontHighlightIds or backHighlightIds. Before a
 * non-null muscle is selected, resourceRetriever and highlightView must be set, and the key lists
 * must be filled in the same order as the typed arrays.
 */
package app.muscle.highlight

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import app.base3.LifecycleScopeHolder
import app.common.di.ResourceResolver

class MuscleHighlightPresenter : LifecycleScopeHolder() {

    @JvmField var selectedMuscle: String? = null

    /**
     * Drawable resource ids indexed in parallel with frontMuscleKeys; it must be non-null whenever
     * a selected muscle is found in that list.
     */
    var frontHighlightIds: TypedArray? = null
    var backHighlightIds: TypedArray? = null
    lateinit var resourceRetriever: ResourceResolver

    @JvmField var animateHighlights: Boolean = true

    lateinit var highlightView: HighlightView
    private val view get() = highlightView

    @JvmField var muscleNames = hashMapOf<String, String>()
    @JvmField var pendingSelection: String? = null

    @JvmField val frontHighlightMap = hashMapOf<String, String>()
    val frontMuscleKeys = mutableListOf<String>()

    @JvmField val backHighlightMap = hashMapOf<String, String>()
    val backMuscleKeys = mutableListOf<String>()

    // Each entry of the string array is a "key,value" pair.
    fun parseHighlightEntries(hightLightArrayId: Int, namesList: List<String>, keyList: MutableList<String>?, map: MutableMap<String, String>) {
        for (entry in resourceRetriever.getStringArray(hightLightArrayId)) {

            // Trailing empty fields are dropped, so an entry without a non-empty second field
            // makes index 1 throw. For "a,b" the map gets a to b and keyList gets b; fields past
            // the second are ignored, and a repeated first field overwrites the earlier map value.
            val highlightEntry = entry.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // When the caller passes frontMuscleKeys or backMuscleKeys, the position appended here
            // becomes the index selectMuscle uses into the matching TypedArray.
            keyList?.add(highlightEntry[1])
            map.put(highlightEntry[0], highlightEntry[1])
        }
    }

    fun selectMuscle(muscle: String?) {
        selectedMuscle = muscle

        if (selectedMuscle == null) {
            view.setFrontHighlightDrawable(null)
            view.setBackHighlightDrawable(null)
        } else {

            // indexOf gives the first match or -1; -1 means the muscle has no highlight on that
            // side, which clears that side's drawable below.
            val frontHighlightIndex = frontMuscleKeys.indexOf(selectedMuscle)
            val backHighlightIndex = backMuscleKeys.indexOf(selectedMuscle)

            if (frontHighlightIndex >= 0) {
                view.setFrontHighlightDrawable(
                        resourceRetriever.getDrawable(
                                frontHighlightIds!!.getResourceId(
                                        frontHighlightIndex,
                                        -1
                                )
                        )
                )
            } else {
                view.setFrontHighlightDrawable(null)
            }

            if (backHighlightIndex >= 0) {
                view.setBackHighlightDrawable(
                        resourceRetriever.getDrawable(
                                backHighlightIds!!.getResourceId(
                                        backHighlightIndex,
                                        -1
                                )
                        )
                )
            } else {
                view.setBackHighlightDrawable(null)
            }

            // The view turns only when exactly one side has the muscle; if both or neither do, it
            // stays. Example: front index -1 and back index 2 make showBackHighlightInstead true.
            val showBackHighlightInstead = frontHighlightIndex < 0 && backHighlightIndex >= 0
            val showFrontHighlightInstead = backHighlightIndex < 0 && frontHighlightIndex >= 0
            // animateHighlights is true while the front shows (see MuscleGroupToggleClickListener),
            // so the view flips only from the other side and the flag follows the flip.
            if (showBackHighlightInstead && animateHighlights) {
                view.resetHighlights()
                view.showBackView()
                animateHighlights = false
            } else if (showFrontHighlightInstead && !animateHighlights) {
                view.resetHighlights()
                view.showFrontView()
                animateHighlights = true
            }
        }
    }

    interface MuscleGroupClickListener {
        fun onMuscleGroupClicked(muscleId: String, muscleName: String)
    }

    interface HighlightView {

        val muscleGroupClickedListener: MuscleGroupClickListener?

        fun setFrontHighlightDrawable(drawable: Drawable?)
        fun setBackHighlightDrawable(drawable: Drawable?)
        fun showFrontView()
        fun showBackView()
        fun resetHighlights()
    }
}
