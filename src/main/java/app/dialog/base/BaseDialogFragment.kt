/*
 * Hosts a custom dialog inside a fragment: onCreateView inflates the base layout, and
 * onViewCreated runs injection and makes taps on the outside field call hide(). Subclasses fill
 * the title, content and buttons only after the view exists, because every helper looks views up
 * through requireView(). show() fades the outside field in and grows the dialog from its centre.
 * hide() fades the field out and shrinks the dialog, then removes the field and calls
 * dialogClosed(). Each button click calls the matching DialogListener method before the caller's
 * action, so setListener must run before any click or hide.
 */
package app.dialog.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.core.di.support.ComponentFactory
import app.di.component.AppComponent
import app.core.view.fadeIn
import app.core.view.fadeOut
import app.core.view.gone
import app.core.view.inflate
import app.core.view.visible
import app.res.ViewIds
import velrato.android.common.presentation.widget.button.BrandAwareFlatButton
import velrato.android.virtuagym.pro.pft.R

abstract class BaseDialogFragment : Fragment() {

    /**
     * Lateinit, so reading it before setListener throws UninitializedPropertyAccessException;
     * button clicks and the end of hide() both read it.
     */
    private lateinit var listener: DialogListener

    fun getListener(): DialogListener {
        return listener
    }

    fun setListener(listener: DialogListener) {
        this.listener = listener
    }

    interface DialogListener {
        fun dialogClosed()
        fun onNegativeClicked()
        fun onNeutralClicked()
        fun onPositiveClicked()
    }

    /**
     * Looked up again on every access, so it works only while the fragment has a view;
     * requireView() throws outside that window.
     */
    val dialogView: ConstraintLayout
        get() = requireView().findViewById(ViewIds.custom_dialog)

    companion object {
        const val SHOW_ANIMATION_DURATION_MILLIS = 400L
        const val HIDE_ANIMATION_DURATION_MILLIS = 150L
    }

    fun hide() {
        // Cancels any grow animation left over from show(), so the dialog is drawn at its layout
        // size, which is where the shrink starts.
        dialogView.clearAnimation()
        val outsideField = requireView().findViewById<RelativeLayout>(ViewIds.outside_touch_field)
        outsideField.fadeOut(HIDE_ANIMATION_DURATION_MILLIS)

        //Construct an animation for collapsing the dialog
        val shrink = ScaleAnimation(1f, 0.75f, 1f, 0.75f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        // The shrink runs from 1 to 0.75 on both axes around the dialog's centre, over the same
        // 150 ms as the fade of the outside field.
        shrink.duration = HIDE_ANIMATION_DURATION_MILLIS
        // Holds the 75% scale after the run so the dialog does not snap back to full size before
        // onAnimationEnd clears it.
        shrink.fillAfter = true
        shrink.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                //Make sure the dialog is reset to the custom dialog's normal size
                dialogView.clearAnimation()
                // Set to gone, not just faded, so the field stops taking clicks once the dialog is
                // closed.
                requireView().findViewById<RelativeLayout>(ViewIds.outside_touch_field).gone()
                // Runs only after the full shrink, so the listener hears of the close once nothing
                // is left animating.
                listener.dialogClosed()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        dialogView.setAnimation(shrink)
        shrink.start()
    }

    fun setContentView(contentView: View) {
        dialogView.addView(contentView)

        // The cast relies on addView having run first, because a ConstraintLayout parent gives the
        // child ConstraintLayout params.
        val params = contentView.layoutParams as ConstraintLayout.LayoutParams
        val title: View = requireView().findViewById<TextView>(ViewIds.title)
        // Pins the content between the title's bottom and the neutral button's top.
        params.topToBottom = title.id
        val neutralButton: View = requireView().findViewById<BrandAwareFlatButton>(ViewIds.neutral_button)
        params.bottomToTop = neutralButton.id
        contentView.layoutParams = params
    }

    fun setNegativeButton(buttonText: String, extraAction: () -> Unit) {
        requireView().findViewById<BrandAwareFlatButton>(ViewIds.negative_button).visible()
        requireView().findViewById<BrandAwareFlatButton>(ViewIds.negative_button).text = buttonText
        // The listener callback runs before the caller's action, as with the other two buttons;
        // calling this again replaces the earlier handler.
        requireView().findViewById<BrandAwareFlatButton>(ViewIds.negative_button).setOnClickListener {
            this@BaseDialogFragment.listener.onNegativeClicked()
            extraAction.invoke()
        }
    }

    fun setNeutralButton(buttonText: String, extraAction: () -> Unit) {
        requireView().findViewById<BrandAwareFlatButton>(ViewIds.neutral_button).visible()
        requireView().findViewById<BrandAwareFlatButton>(ViewIds.neutral_button).text = buttonText
        requireView().findViewById<BrandAwareFlatButton>(ViewIds.neutral_button).setOnClickListener {
            this@BaseDialogFragment.listener.onNeutralClicked()
            extraAction.invoke()
        }
    }

    fun setOutsideFieldListener(action: () -> Unit) {
        // Replaces the default handler that onViewCreated set, so an outside tap then runs only
        // this action and no longer calls hide().
        requireView().findViewById<RelativeLayout>(ViewIds.outside_touch_field).setOnClickListener(OutsideClickListener(action))
    }

    class OutsideClickListener(private val action: () -> Unit) : View.OnClickListener {
        override fun onClick(v: View) {
            action.invoke()
        }
    }

    fun setPositiveButton(buttonText: String, extraAction: () -> Unit) {
        requireView().findViewById<BrandAwareFlatButton>(ViewIds.positive_button).visible()
        requireView().findViewById<BrandAwareFlatButton>(ViewIds.positive_button).text = buttonText
        requireView().findViewById<BrandAwareFlatButton>(ViewIds.positive_button).setOnClickListener {
            this@BaseDialogFragment.listener.onPositiveClicked()
            extraAction.invoke()
        }
    }

    fun setTitle(@StringRes titleResId: Int) {
        requireView().findViewById<TextView>(ViewIds.title).setText(titleResId)
    }

    fun setTitle(titleText: String) {
        requireView().findViewById<TextView>(ViewIds.title).text = titleText
    }

    fun show() {
        val outsideField = requireView().findViewById<RelativeLayout>(ViewIds.outside_touch_field)
        outsideField.fadeIn()

        // Grows from zero to full size around the centre; OvershootInterpolator(1.2f) lets it pass
        // full size briefly before settling, over 400 ms.
        val grow = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        grow.interpolator = OvershootInterpolator(1.2f)
        grow.duration = SHOW_ANIMATION_DURATION_MILLIS
        // Keeps the final full-size frame after the animation ends.
        grow.fillAfter = true
        dialogView.setAnimation(grow)
        grow.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When container is null no view is returned, and every later requireView() call throws
        // IllegalStateException.
        return container?.inflate(R.layout.fragment_dialog_base)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inject()
        // Runs after injection; subclasses can still replace this outside handler afterwards
        // through setOutsideFieldListener.
        initOutsideField()
    }

    private fun inject() {
        ComponentFactory.createFragmentComponent<AppComponent>(this)
    }

    private fun initOutsideField() {
        val outsideField = requireView().findViewById<RelativeLayout>(ViewIds.outside_touch_field)
        outsideField.setOnClickListener { hide() }
    }
}
