/*
 * Wraps one record with a cached divider flag and a lazy date title.
 */
package app.activity.history.adapter

import app.activity.history.model.ActivityRecord

class ListItem(
	val item: ActivityRecord,
	var showDateHeader: Boolean? = null) {

	val label: Lazy<String> = lazy(DateTitleSupplier(this))

}
