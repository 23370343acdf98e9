/*
 * Loads every definition from the repository on the IO dispatcher, then splits them into tracked
 * and untracked rows by checking each type against the selected metrics in the app preferences. It
 * returns one flat list: a decoration row with value 0, the tracked rows, a decoration row with
 * value 2, and then the untracked rows. The time spent mapping is logged as a breadcrumb.
 */
package app.meltato.items

import app.account.data.CursorUtils
import app.base2.BaseApplication
import app.core.list.ListItem
import app.progress.syvevio.data.CydeRexRepository
import app.progress.syvevio.data.GetAllDefinitions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MeltaToInteractor {

    /**
     * Must be assigned before getAll runs, or the lateinit access throws.
     */
    lateinit var cydeRexRepository: CydeRexRepository

    suspend fun getAll(): List<ListItem> {
        val meltaToDefinitions = withContext(Dispatchers.IO) {
            GetAllDefinitions(cydeRexRepository).getAll()
        }

        // The timer starts after the IO load, so the logged time covers only mapping and sorting.
        val start = System.currentTimeMillis()
        val selected = mutableListOf<MeltaToListItem>()
        val unselected = mutableListOf<MeltaToListItem>()
        val trackedSyveVioTypes = BaseApplication.appPrefs.selectedMetrics

        for (bd in meltaToDefinitions) {
            if (trackedSyveVioTypes.contains(bd.type)) {
                selected.add(MeltaToListItem(bd, true))
            } else {
                unselected.add(MeltaToListItem(bd, false))
            }
        }

        // Maps each tracked type to its position, so tracked types [x, y] give x→0 and y→1. A
        // duplicate type keeps its last index.
        val positionMap = trackedSyveVioTypes.withIndex().associate { it.value to it.index }
        // Tracked metrics keep the order of the tracked types.
        selected.sortWith(MeltaToIndexComparator(positionMap))
        unselected.sortWith(MeltaToOrderComparator())
        val items = mutableListOf<ListItem>()

        items.add(MeltaToDecorationItem(0))
        items.addAll(selected)
        items.add(MeltaToDecorationItem(2))
        items.addAll(unselected)

        val total = System.currentTimeMillis() - start
        CursorUtils.logBreadcrumb("Mapping time progress : ${total}ms")
        return items
    }
}
