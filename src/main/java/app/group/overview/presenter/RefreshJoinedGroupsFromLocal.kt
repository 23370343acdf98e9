/*
 * Reloads joined groups from local storage, refreshes other groups only when the count changed,
 * then always updates the view.
 */
package app.group.overview.presenter

import app.group.overview.presenter.GroupsPresenter.GroupSection

internal suspend fun GroupsPresenter.refreshJoinedGroupsFromLocal() {
    val joinedList = groupsDataSource.findJoined()
    val changes = joinedList.size != sections[GroupSection.JOINED_GROUPS]!!.size
    sections.put(GroupSection.JOINED_GROUPS, joinedList)
    if (changes) {
        refreshOtherGroups()
    }
    updateView()
}
