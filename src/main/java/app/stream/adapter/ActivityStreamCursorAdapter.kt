/*
 * Binds rows of an activity cursor to list items that show a name, a thumbnail and a subtitle. The
 * adapter starts with no cursor; when one arrives through changeCursor or swapCursor,
 * updateColumnIndices caches its column positions, and bindView reads each row through them.
 * newView stores a ViewCache as each row's tag, which bindView casts back, so rows must come from
 * newView.
 */
package app.stream.adapter

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cursoradapter.widget.CursorAdapter
import app.account.data.CursorUtils
import app.activity.store.ActivityColumns
import app.activity.store.ActivityColumns as ActivityDefinitionColumns
import app.base2.BaseApplication
import app.common.image.loader.ImageQuality
import app.common.image.loader.ThumbnailLoader
import app.common.util.createAndSetRequest
import app.core.di.support.ComponentFactory
import app.di.component.AppComponentImpl
import app.profile.model2.Gender
import app.units2.Duration
import app.units2.DurationFormatter
import app.userprofile.UserProfileManager
import velrato.android.virtuagym.pro.pft.R
import java.util.concurrent.TimeUnit

class ActivityStreamCursorAdapter(context: Context, cursor: Cursor?, flags: Int) : CursorAdapter(context, null, flags) {

  /**
   * Column positions in the current cursor; each stays 0 until a non-null cursor is set.
   */
  private var instanceIdIndex: Int = 0
  private var activityNameIndex: Int = 0
  private var imageUrlIndex: Int = 0
  private var femaleImageUrlIndex = 0
  private var setsIndex: Int = 0
  private var durationIndex: Int = 0
  private var activityTypeIndex: Int = 0
  /**
   * Reused for every subtitle and cleared at the start of each bindView, so no text carries over
   * between rows.
   */
  private val textBuilder = StringBuilder()

  inner class ViewCache(view: View) {
    val thumbnail: ImageView = view.findViewById(R.id.thumbnail)
    val activityName: TextView = view.findViewById(R.id.activity_name)
    val subtitle: TextView = view.findViewById(R.id.subtitle)
  }

  private lateinit var imageLoader: ThumbnailLoader
  private lateinit var userDetails: UserProfileManager
  private lateinit var durationFormatter: DurationFormatter
  private lateinit var inflater: LayoutInflater

  /**
   * The component supplies the image loader, profile manager and formatter resources; the null
   * call leaves every index at 0.
   */
  init {
    val component = ComponentFactory.createPlayerComponent<AppComponentImpl>(BaseApplication.instance)
    imageLoader = component.getImageLoader()
    userDetails = component.createApplicationContextModule()
    durationFormatter = DurationFormatter().apply { resourceRetriever = component.parent.resourceRetriever() }
    inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    updateColumnIndices(null)
  }

  /**
   * A null cursor changes nothing and keeps the old indices. INSTANCE_ID yields -1 when absent,
   * while the other columns throw, so a cursor missing them fails here rather than in bindView.
   */
  private fun updateColumnIndices(cursor: Cursor?) {
    cursor?.apply {
      cursor.getColumnIndex("_id")
      instanceIdIndex = cursor.getColumnIndex(ActivityColumns.INSTANCE_ID)
      activityNameIndex = cursor.getColumnIndexOrThrow(ActivityDefinitionColumns.ACTIVITY_NAME)
      imageUrlIndex = cursor.getColumnIndexOrThrow(ActivityDefinitionColumns.IMAGE_URL)
      femaleImageUrlIndex = cursor.getColumnIndexOrThrow(ActivityDefinitionColumns.FEMALE_IMAGE_URL)
      activityTypeIndex = cursor.getColumnIndexOrThrow(ActivityDefinitionColumns.ACTIVITY_TYPE)
      setsIndex = cursor.getColumnIndexOrThrow(ActivityColumns.SETS)
      cursor.getColumnIndexOrThrow(ActivityColumns.DESCRIPTION)
      durationIndex = cursor.getColumnIndexOrThrow(ActivityColumns.DURATION_SECONDS)
    }
  }

  override fun bindView(view: View, context: Context, cursor: Cursor) {
    CursorUtils.logBreadcrumb("bindView: instanceId=" + cursor.getInt(instanceIdIndex))
    val viewCache = view.tag as ViewCache
    viewCache.activityName.text = cursor.getString(activityNameIndex)
    // A missing default URL becomes an empty string; a female avatar swaps in the female URL only
    // when that one is non-null and non-empty.
    var imageUrl = cursor.getString(imageUrlIndex) ?: ""
    if (userDetails.getAvatarGender() === Gender.FEMALE) {
      cursor.getString(femaleImageUrlIndex)?.let {
        if (it.isNotEmpty()) {
          imageUrl = it
        }
      }
    }

    val activityType = cursor.getInt(activityTypeIndex)
    imageLoader.createAndSetRequest(imageUrl, ImageQuality.ACTIVITY_THUMB_180_180, R.drawable.ic_activity_default).into(viewCache.thumbnail)

    textBuilder.setLength(0)
    // type 1 shows the number of sets, other types show the duration
    if (activityType != 1) {
      // The column holds whole seconds; 90 becomes Duration(90, SECONDS) before the very short
      // format.
      val duration = Duration(cursor.getLong(durationIndex), TimeUnit.SECONDS)
      textBuilder.append(durationFormatter.format(duration, DurationFormatter.FormatStyle.VERY_SHORT, TimeUnit.SECONDS))
    } else {
      val sets = cursor.getInt(setsIndex)
      // With 3 sets, 3 is passed both to pick the plural form and to fill it in.
      textBuilder.append(context.resources.getQuantityString(R.plurals.sets, sets, sets))
    }
    viewCache.subtitle.text = textBuilder.toString()
  }

  /**
   * Indices are refreshed after the base class takes the cursor; swapCursor refreshes them before
   * handing over, so both paths keep them in step.
   */
  override fun changeCursor(cursor: Cursor?) {
    super.changeCursor(cursor)
    updateColumnIndices(cursor)
  }

  override fun newView(context: Context, cursor: Cursor, viewGroup: ViewGroup): View {
    val view = inflater.inflate(R.layout.view_holder_activity_list_item_stream, viewGroup, false)
    view.tag = ViewCache(view)
    return view
  }

  override fun swapCursor(newCursor: Cursor?): Cursor? {
    updateColumnIndices(newCursor)
    return super.swapCursor(newCursor)
  }

  /**
   * Stable ids come from the base adapter's _id column.
   */
  override fun hasStableIds(): Boolean {
    return true
  }
}
