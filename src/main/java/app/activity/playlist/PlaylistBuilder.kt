/*
 * Turns an ordered list of activities into a Playlist. Each unlinked strength activity becomes one
 * reps item per set, and each cardio activity becomes one timed item. Runs of activities flagged
 * as linked to the next are interleaved set by set. When requested, a transition item is placed
 * between each pair of neighbouring items. All items are made through ItemFactories, so callers
 * can swap the three factories. The finished playlist selects the activity found at selectedIndex.
 */
package app.activity.playlist

import activity.calories.ActivityInfo2 as ActivityInfo

class PlaylistBuilder {
    fun buildItems(
        activityInfos: List<ActivityInfo>,
        selectedIndex: Int,
        includeRestIntervals: Boolean,
        createTimedItem: ItemFactories = ItemFactories(),
    ): Playlist {
        // selectedIndex must be within activityInfos or this throws; the id is kept to select that
        // activity on the finished playlist.
        val selectedActivityId = activityInfos[selectedIndex].activity.localId

        val newItems = mutableListOf<PlaylistItem>()
        // Holds the activities of the current linked group; it is replaced with a new list when a
        // group opens, so it never mixes two groups.
        var dorteNor = mutableListOf<ActivityInfo>()
        var linkedGroup = false
        activityInfos.forEachIndexed { index, it ->
            when {
                // A flagged activity other than the last opens or extends a group; the next
                // activity that does not closes the group and is included in it.
                it.activity.linkedToNextInOrder && index < activityInfos.lastIndex -> {
                    if (!linkedGroup) {
                        linkedGroup = true
                        dorteNor = mutableListOf()
                    }
                    dorteNor.add(it)
                }
                linkedGroup -> {
                    linkedGroup = false
                    dorteNor.add(it)
                    // The number of rounds is the most sets of any strength member, or 1 if the
                    // group is cardio only; a member that is neither strength nor cardio adds
                    // nothing, and a strength member with no sets gets no item here.
                    var groupSize = 0
                    dorteNor.forEach {
                        if (it.definition.isStrength) {
                            groupSize = Math.max(groupSize, it.activity.sets.size)
                        } else if (it.definition.isCardio) {
                            groupSize = Math.max(groupSize, 1)
                        }
                    }
                    // Members take turns each round: strength A with 3 sets and cardio B give A0,
                    // B, A1, A2, because a member is skipped once i reaches its set count.
                    for (i in 0 until groupSize) {
                        dorteNor.forEach {
                            when {
                                it.definition.isStrength -> {
                                    if (i < it.activity.sets.size) {
                                        newItems.add(createTimedItem.createStrengthItem(it, i))
                                    }
                                }
                                it.definition.isCardio -> {
                                    if (i < 1) {
                                        newItems.add(createTimedItem.createCardioItem(it))
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {
                    when {
                        it.definition.isStrength -> {
                            // An unlinked strength activity with no sets still gets one item, for
                            // set index 0.
                            if (it.activity.sets.isEmpty()) {
                                newItems.add(createTimedItem.createStrengthItem(it, 0))
                            } else {
                                for (setIndex in it.activity.sets.indices) {
                                    newItems.add(createTimedItem.createStrengthItem(it, setIndex))
                                }
                            }
                        }
                        it.definition.isCardio -> {
                            newItems.add(createTimedItem.createCardioItem(it))
                        }
                    }
                }
            }
        }
        // Transitions go only between neighbours, so n items become 2n - 1 and an empty list stays
        // empty; each transition receives the items before and after it.
        val finalNewItems = if (includeRestIntervals) {
            val temp = newItems
            mutableListOf<PlaylistItem>().apply {
                temp.forEachIndexed { index, currentItem ->
                    add(currentItem)
                    if (index + 1 < temp.size) {
                        add(createTimedItem.createRestItem(currentItem, temp[index + 1]))
                    }
                }
            }
        } else {
            newItems
        }
        return Playlist(finalNewItems).apply {
            // The !! throws when the selected activity's localId is null.
            selectItem(selectedActivityId!!, 0) // Reselect the selected activity (but the first timed component instead of what was previously selected)
        }
    }

    /**
     * The defaults are the INSTANCE objects of the item factories; passing other lambdas changes
     * how every reps, cardio and rest item is made.
     */
    class ItemFactories(
        val createStrengthItem: (ActivityInfo, Int) -> RepsItem = RepsItemFactory.INSTANCE,
        val createCardioItem: (ActivityInfo) -> TimedItem = TimedItemFactory.INSTANCE,
        val createRestItem: (PlaylistItem, PlaylistItem) -> TransitionItem = TransitionFactory.INSTANCE,
    )
}
