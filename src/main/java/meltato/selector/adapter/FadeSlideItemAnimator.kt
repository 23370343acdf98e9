package meltato.selector.adapter

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class FadeSlideItemAnimator : DefaultItemAnimator() {

    companion object {
        private val ANIMATION_DURATION = 200;
        private val ANIMATION_OFFSET = 200;
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
        // Added views slide in from their own width to the left edge, starting after a 200 ms
        // offset so removals can fade first.
        holder?.itemView?.let {
            val animation = TranslateAnimation(it.width.toFloat(), 0f, 0f, 0f);
            animation.duration = ANIMATION_DURATION.toLong();
            animation.startOffset = ANIMATION_OFFSET.toLong();
            it.startAnimation(animation);
        }
        // The slide is the view's own, so the add is reported finished at once and the holder can
        // be recycled later.
        holder?.let { dispatchAddFinished(it) }
        return true;
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        // Removed views fade out over 200 ms; the listener hides the view once the fade ends and
        // reports the removal finished.
        holder.itemView?.let {
            val animation = AlphaAnimation(1f, 0f);
            animation.duration = ANIMATION_DURATION.toLong();
            animation.setAnimationListener(HideOnAnimationEndListener(it, this, holder));
            it.startAnimation(animation);
        }
        return true;
    }
}
