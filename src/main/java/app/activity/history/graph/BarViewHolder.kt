/*
 * Holds one graph bar's item view and, when constructed, resolves a primary colour from a
 * component built for that view. The adapter reads that colour to fill the bar and to tint its
 * texts while the bar is selected.
 */
package app.activity.history.graph

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.activity.history.view.ActivityHistoryViewKeys
import app.activity.playlist.DiaryComponentFactory
import app.common.domain.branding.ColorLabel
import app.component.lifecycle.ResourceComponentImpl

class BarViewHolder(view: View) : RecyclerView.ViewHolder(view) {

	var primaryColor: ColorLabel
	var barDetails: ActivityHistoryViewKeys

	init {
		// request composition
		val viewComposition = DiaryComponentFactory.createDiaryViewComponent(view) as ResourceComponentImpl

		primaryColor = viewComposition.appComponent.primaryColor()

		// obtain injected properties
		viewComposition.provideCoreConfig()

		// obtain properties
		this.barDetails = ActivityHistoryViewKeys()
	}

	inner class Index(val index: Int)
}
