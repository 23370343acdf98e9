/*
 * Shows a bottom sheet where two arrows step a rest time up and down in five-second steps, and an
 * OK button confirms it. The seconds and an apply-to-all flag are public fields, so a caller can
 * preset them before the view exists. onViewCreated wires the buttons, then renders the timer and
 * the flag's highlight from those fields. On OK, the host context, cast in onAttach, receives the
 * seconds through one of two callbacks chosen by the flag.
 */
package app.editor.listeners

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.di.support.ComponentFactory as ComponentInjector
import app.di.component.AppComponent
import app.core.view.highlightView
import app.core.view.setupHapticClick
import app.core.view.unHighlightView
import app.res.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.ArrowHapticClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.virtuagym.pro.pft.R

class RestSelectionBottomSheet : BottomSheetDialogFragment() {

    interface RestSelectionListener {
        fun onRestTimeSelected(seconds: Int)
        fun onRestTimeApplied(seconds: Int)
    }

    /**
     * Assigned only in onAttach by casting the host context. A host that does not implement the
     * interface makes that cast throw ClassCastException.
     */
    lateinit var listener: RestSelectionListener

    var restSeconds = 0
    var applyToAll = false

    /**
     * Minutes are not padded but seconds are, so 125 seconds gives 2 and 5, shown as "2:05", and
     * 600 seconds shows "10:00".
     */
    fun getFormattedTime(): CharSequence {
        val minutes = restSeconds / 60
        val seconds = restSeconds % 60
        return minutes.toString() + ":" + "%02d".format(seconds)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as RestSelectionListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_activity_rest_selection_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ComponentInjector.createFragmentComponent<AppComponent>(this)

        requireView().findViewById<BrandAwareImageView>(ViewIds.arrow_forward).setOnClickListener {
            // Each tap adds five seconds, with no upper bound, and redraws the timer at once.
            restSeconds += 5
            requireView().findViewById<TextView>(ViewIds.timer).text = getFormattedTime()
        }

        requireView().findViewById<BrandAwareImageView>(ViewIds.arrow_forward).setupHapticClick({
            ArrowHapticClickHandler(0, this).invoke(requireView())
        }, 0, 120, true, 2)


        requireView().findViewById<BrandAwareImageView>(ViewIds.arrow_backward).setOnClickListener {
            // The decrement runs only above zero, so tapping at 0 leaves 0 while still redrawing.
            if (restSeconds > 0) {
                restSeconds -= 5
            }
            requireView().findViewById<TextView>(ViewIds.timer).text = getFormattedTime()
        }

        requireView().findViewById<BrandAwareImageView>(ViewIds.arrow_backward).setupHapticClick({
            ArrowHapticClickHandler(1, this).invoke(requireView())
        }, 0, 120, true, 2)

        // This handler itself does not dismiss the sheet. The flag picks onRestTimeApplied over
        // onRestTimeSelected.
        requireView().findViewById<BrandAwareRoundedButton>(ViewIds.ok_button).setOnClickListener {
            if (applyToAll) {
                listener.onRestTimeApplied(restSeconds)
            } else {
                listener.onRestTimeSelected(restSeconds)
            }
        }

        requireView().findViewById<BrandAwareTextView>(ViewIds.apply_to_all_text_button).setOnClickListener {
            // The flag and the button's highlight flip together. The flag is read only when OK is
            // tapped.
            applyToAll = !applyToAll
            if (applyToAll) {
                requireView().findViewById<BrandAwareTextView>(ViewIds.apply_to_all_text_button)
                    .highlightView()
            } else {
                requireView().findViewById<BrandAwareTextView>(ViewIds.apply_to_all_text_button)
                    .unHighlightView()
            }
        }

        // The initial render reads the fields, so preset values appear. The toggle is only ever
        // highlighted here, never unhighlighted.
        val restTimeInput = requireView().findViewById<TextView>(ViewIds.timer)
        restTimeInput.text = getFormattedTime()
        if (applyToAll) {
            requireView().findViewById<BrandAwareTextView>(ViewIds.apply_to_all_text_button)
                .highlightView()
        }

        super.onCreate(savedInstanceState)
    }

    /**
     * This style also reaches the BottomSheetDialog, because onCreateDialog passes theme.
     */
    override fun getTheme() = R.style.BottomSheetDialogTheme

    /** The sheet's views, as ArrowHapticClickHandler looks up its arrows. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)
}
