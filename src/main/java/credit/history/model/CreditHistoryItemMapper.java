/*
 * Converts credit history JSON models into CreditHistoryItem values, one at a time or as a list;
 * mapList relies on mapJson returning null for a model that fails, and drops such entries.
 */
package credit.history.model;

import velrato.android.common.domain.api.clubmembercredithistory.jsonmodel.ClubMilaLinHistoryJsonModel;

import app.account.data.CursorUtils;
import app.units.Timestamp;
import app.core.util.MapperBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps {@link ClubMilaLinHistoryJsonModel} to {@link CreditHistoryItem}.
 */
public final class CreditHistoryItemMapper extends MapperBase implements MapperBase.ListMapper<ClubMilaLinHistoryJsonModel, CreditHistoryItem> {

    @Override
    public CreditHistoryItem mapJson(ClubMilaLinHistoryJsonModel jsonModel) {
        try {
            // The JSON timestamp is read as seconds since the epoch; any exception while building
            // the item, including one from a null model, is logged and turns into a null result.
            return new CreditHistoryItem(
                    jsonModel.unlimited,
                    jsonModel.change,
                    jsonModel.balance,
                    jsonModel.note,
                    jsonModel.editorName,
                    Timestamp.Companion.ofSeconds(jsonModel.timestamp)
            );
        } catch (Exception ex) {
            CursorUtils.logException(ex);
        }

        return null;
    }

    @Override
    public List<CreditHistoryItem> mapList(List<ClubMilaLinHistoryJsonModel> list) {
        // A new list is always returned, so input where every model fails yields an empty list
        // rather than null.
        final List<CreditHistoryItem> items = new ArrayList<>();

        // models that fail to map are skipped
        for (ClubMilaLinHistoryJsonModel jsonModel : list) {
            CreditHistoryItem item = mapJson(jsonModel);
            if (item != null) {
                items.add(item);
            }
        }

        return items;
    }
}
