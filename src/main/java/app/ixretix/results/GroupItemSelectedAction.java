/*
 * Handles a tapped group search result. In select mode the SearchGroupItem is turned into JSON
 * with Gson and returned through the host with result code 602. Otherwise the group detail screen
 * opens for the item's id.
 */
package app.ixretix.results;

import app.searchgroups.model.SearchGroupItem;
import com.google.gson.Gson;
import rx.functions.Action1;

public class GroupItemSelectedAction implements Action1 {

    public final IxreTixPresenter host;

    public GroupItemSelectedAction(IxreTixPresenter host) {
        this.host = host;
    }

    @Override
    public void call(Object o) {
        // The emitted object must be a SearchGroupItem, or this cast throws a ClassCastException.
        SearchGroupItem searchGroupItem = (SearchGroupItem) o;

        if (host.host.isSelectMode()) {
            Gson gson = new Gson();
            String groupJsonString = gson.toJson(searchGroupItem);
            host.host.sendResult(groupJsonString, 602);
        } else {
            host.navigator.openGroupDetail(searchGroupItem.id);
        }
    }
}
