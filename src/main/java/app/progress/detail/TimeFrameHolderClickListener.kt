package app.progress.detail

import android.view.View
import android.widget.Spinner
import app.core.resources.R

/**
 * A tap anywhere on the time frame holder opens the time frame spinner inside it.
 */
class TimeFrameHolderClickListener(private val activity: ProgressDetailActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.findViewById<Spinner>(R.id.content_type_selector).performClick()
    }
}
