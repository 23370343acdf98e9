/*
 * Builds and runs a filtered, optionally paged SQL query over the video_on_demand_video table on
 * the IO dispatcher, turning each result row into a VodItem through the mapper. Name, category,
 * intensity, duration and equipment filters each build their own text fragment in turn, and every
 * fragment is appended to the query's parts even when empty. The equipment fragment also carries
 * an ORDER BY, so it has to stay last among the filters, before the limit and offset are added.
 * Both lateinit collaborators must be assigned before getVideos is called.
 */
package app.vod.options

import app.database.query.SqlBuilder as SqlQueryBuilder
import app.database.SqlUtils
import app.database.query.executeQuery
import app.database.query.mapRows
import app.vod.text.VideoOnDemandCursorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoOnDemandVideoInteractor {
   lateinit var mapper: VideoOnDemandCursorMapper
   lateinit var filterInteractor: OptionsLoader

   suspend fun getVideos(filter: VideoFilter, h2h : Boolean = false, pageSize: Int? = null, page: Int? = null): List<VodItem> {
      return withContext(Dispatchers.IO) {
         val query = SqlQueryBuilder().selectAll()
         query.appendColumns("FROM", "video_on_demand_video")
         // The always-true condition lets every filter fragment start with " AND" whether or not
         // an earlier filter added anything.
         query.appendCondition("WHERE", "1")
         // name filter
         run {
            val condition = StringBuilder()
            if (!filter.name.isNullOrEmpty()) {
               val stripped = SqlUtils.stripSpecialChars(filter.name)
               // For example, a stripped name of "yoga flow" gives " AND (search_field LIKE
               // '%yoga%' AND search_field LIKE '%flow%') ", so every word must match.
               val splitted = stripped.split("\\s+".toRegex())
               if (splitted.isNotEmpty()) {
                  condition.append(" AND (")
                  splitted.forEachIndexed { idx, splitName ->
                     if (idx > 0) {
                        condition.append(" AND ")
                     }
                     condition.append("search_field LIKE '%$splitName%'")
                  }
                  condition.append(") ")
               }
            }
            query.parts += condition.toString()
         }
         // category filter
         run {
            val condition = StringBuilder()
            if (filter.categories.isNotEmpty()) {
               condition.append(" AND (")
               filter.categories.forEachIndexed { idx, category ->
                  if (idx > 0) {
                     condition.append(" OR ")
                  }
                  // Wrapping the list in commas makes ids match whole entries only: ',12,3,' LIKE
                  // '%,1,%' is false, so category 1 does not match 12.
                  condition.append("(',' || category_ids || ',') LIKE '%,${category.uniqueId},%'")
               }
               condition.append(")")
            }
            query.parts += condition.toString()
         }
         // intensity filter
         run {
            val condition = StringBuilder()
            if (filter.intensities.isNotEmpty()) {
               condition.append(" AND (")
               filter.intensities.forEachIndexed { idx, intensity ->
                  if (idx > 0) {
                     condition.append(" OR ")
                  }
                  condition.append("difficulty_id = ${intensity.uniqueId}")
               }
               condition.append(")")
            }
            query.parts += condition.toString()
         }
         // duration filter, bounds given in minutes
         run {
            val condition = StringBuilder()
            // The bounds are multiplied by 60 before comparing. With 10 and 30 the condition is
            // duration >= 600 AND duration <= 1800, while a single bound uses a strict < or >.
            filter.instructor?.imageInfo?.imageResources?.let { durations ->
               if (durations.imageResId != null || durations.imageFallbackResId != null) {
                  condition.append(" AND (")
                  if (durations.imageResId == null) {
                     condition.append("duration < ${durations.imageFallbackResId!! * 60}")
                  } else if (durations.imageFallbackResId == null) {
                     condition.append("duration > ${durations.imageResId!! * 60}")
                  } else {
                     condition.append("duration >= ${durations.imageResId!! * 60}")
                     condition.append(" AND ")
                     condition.append("duration <= ${durations.imageFallbackResId!! * 60}")
                  }

                  condition.append(")")
               }
            }
            query.parts += condition.toString()
         }
         //equipment filter
         run {
            val condition = StringBuilder()
            if (filter.equipmentKeys.isNotEmpty()) {
               val withoutEquipment = "without_equipment"
               val hasWithoutEquipment = filter.equipmentKeys.contains(withoutEquipment)

               condition.append(" AND (")

               // Remove the unique key from the list
               val searchableEquipmentKeys = filter.equipmentKeys.filter { it != withoutEquipment }

               // filterInteractor is only used here, when equipment keys are present.
               val filterEquipmentIds = searchableEquipmentKeys.map { key ->
                  filterInteractor.getEquipmentIdForKey(key)
               }

               filterEquipmentIds.forEachIndexed { idx, equipmentId ->
                  if (idx > 0) {
                     condition.append(" OR ")
                  }
                  condition.append("(',' || equipment_ids || ',') LIKE '%,$equipmentId,%'")
               }
               if (hasWithoutEquipment) {
                  if (filterEquipmentIds.isNotEmpty()) {
                     condition.append(" OR ")
                  }
                  // Selecting without_equipment also matches rows whose equipment list is empty.
                  condition.append("equipment_ids = ''")
               }

               condition.append(")")

               condition.append(" ORDER BY CASE ")
               if (hasWithoutEquipment) {
                  condition.append("WHEN equipment_ids = '' THEN -1 ")
               }

               // All combinations of the selected equipment, or only single ones when too many are selected
               val possibilities = if (filterEquipmentIds.size > 6) {
                  filterEquipmentIds.indices
                     .map { setOf(it) }
               } else {
                  // For ids [5, 2] the index subsets come out as {0,1}, {0}, {1}, giving WHEN
                  // '2,5' THEN 0, WHEN '5' THEN 1 and WHEN '2' THEN 2, so the largest matching
                  // combinations rank first.
                  filterEquipmentIds.mapIndexed { index, _ -> index }
                     .sortedDescending()
                     .powerSet().drop(1) // Remove first element which is an empty set
                     .sortedByDescending { it.size }
               }

               possibilities.forEachIndexed { idx, indices ->
                  val equipmentIds = indices.map { filterEquipmentIds[it] }
                  // Ids are sorted before joining, so the CASE only matches a stored equipment_ids
                  // value that is in that same sorted order.
                  val sortedIdString = equipmentIds.sorted().joinToString(",")
                  condition.append("WHEN equipment_ids = '$sortedIdString' THEN $idx ")
               }
               condition.append("ELSE 99 END ASC") // Any other combination goes last
            }
            query.parts += condition.toString()
         }
         if (pageSize != null) {
            query.limit(pageSize)
            if (page != null) {
               // Pages count from 1. A page of 1 or less gives offset 0, and page 3 with a size of
               // 20 gives offset 40. A page given without pageSize is ignored.
               val actualPage = 0.coerceAtLeast(page - 1)
               query.appendCondition("OFFSET", (pageSize * actualPage).toString())
            }
         }
         query.build().executeQuery().mapRows { cursor ->
            mapper.mapVideo(cursor, h2h)
         }
      }
   }

   // All subsets of the collection, the empty set first
   fun <T> Collection<T>.powerSet(): Set<Set<T>> {
      // The base case seeds the empty set, and setOf keeps insertion order, so the empty set stays
      // first and drop(1) in the equipment ordering removes exactly it.
      if (this.isEmpty()) return setOf(emptySet())
      val rest = this.drop(1).powerSet()
      return rest + rest.map { it + this.first() }
   }
}
