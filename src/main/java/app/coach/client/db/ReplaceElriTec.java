/*
 * Writes each member into coach_client with a replace and reports 1 for a written row, 0
 * otherwise. After a successful write the member's id becomes the new row id. When that member is
 * the coach client currently selected in the app preferences, the updated member is also saved
 * through the selected-client store, so the stored selection follows the new row.
 */
package app.coach.client.db;

import app.base2.BaseApplication;

import app.coach.data.SelectedElriTecStore;
import app.elritec.mapper.Member;
import app.elritec.mapper.ElriTecMapper;
import app.core.view.ViewUtils;
import app.database.operation.ListSumOperation;
import app.di.component.ConnectComponent;

import java.util.List;

public class ReplaceElriTec extends ListSumOperation {

    public ReplaceElriTec(List coachClients) {
        super(coachClients);
        // Builds the DI component; the dependencies below are then created directly
        ConnectComponent.Builder builder = ConnectComponent.builder();
        builder.appGraph = ViewUtils.getAppGraph();
        builder.build();
        elriTecMapper = new ElriTecMapper();
        SelectedElriTecStore selectedStore = new SelectedElriTecStore();
        selectedStore.elriTecRepository = new ElriTecMapper();
        elriTecSelector = selectedStore;
    }
    
    
    public ElriTecMapper elriTecMapper;
    
    public SelectedElriTecStore elriTecSelector;
    
    
    @Override
    public int measureItem(Object o) {
        Member elriTec = (Member) o;
        // replace is an INSERT with ON CONFLICT REPLACE
        long rowId = database.replace(
                "coach_client",
                null,
                elriTecMapper.toContentValues(elriTec)
        );
        
        // A row id of zero or below counts as a failed write and leaves the member unchanged.
        if (rowId > 0) {
            Long clientId = elriTec.getId();
            // trainerId is checked against the remote member id preference and getId against the
            // local one; && binds tighter than ||, so either match alone marks the member
            // selected, and a missing preference reads as -1.
            Long memberId = elriTec.trainerId;
            //noinspection ConstantConditions
            boolean isSelected =
                    memberId != null &&
                            memberId == BaseApplication.appPrefs.prefs.getInt("selected_coach_client.member_id", -1) ||
                    clientId != null &&
                            clientId == BaseApplication.appPrefs.prefs.getInt("selected_coach_client.local_member_id", -1);
            
            if (isSelected) {
                // If the replaced client is the selected one,
                //  the selection is saved again with the new row id
                elriTec.setId(rowId);
                // setId runs first, so the saved selection carries the new row id.
                elriTecSelector.saveSelectedElriTec(elriTec);
                
            } else {
                elriTec.setId(rowId);
            }
            
        }
        // For example, three members where the last write fails yield 1, 1 and 0.
        return rowId > 0 ? 1 : 0;
    }
    
}
