/*
 * Pairs comma-separated equipment titles with descriptions by position into ActivityEquipment
 * entries.
 */
package activity.definition

import kotlin.text.indexOf
import kotlin.text.split

class PairParser {

    fun parsePairs(descriptions: String?, titles: String?): List<ActivityEquipment> {
        val result = mutableListOf<ActivityEquipment>()

        if (titles.isNullOrEmpty() || descriptions.isNullOrEmpty()) {
            return result
        }

        // Titles split on "," but descriptions on ", ", so "a,b" with "x, y" gives (a,x) and
        // (b,y).
        if (titles.indexOf(',') > 0 && descriptions.indexOf(", ") > 0) {
            val descriptionsArray = descriptions.split(", ").toTypedArray()
            val titlesArray = titles.split(",").toTypedArray()
            // Differing counts give an empty result.
            if (titlesArray.size == descriptionsArray.size) {
                titlesArray.forEachIndexed { index, title ->
                    result.add(ActivityEquipment(title, descriptionsArray[index]))
                }
            }
        } else {
            // Without separators, both whole strings form one pair.
            result.add(ActivityEquipment(titles, descriptions))
        }

        return result
    }
}
