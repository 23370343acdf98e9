/*
 * Turns banner JSON models from the server into TraceRecord objects, and TraceRecord objects into
 * banner-table rows. JSON times arrive in seconds and are wrapped in Timestamp, and
 * toContentValues writes them back as millis.
 */
package app.banner.mapper;

import velrato.android.common.domain.api.banner.jsonmodel.BannerJsonModel;

import android.content.ContentValues;

import app.base2.BaseApplication;
import app.cache.trace.BannerTable;
import app.core.util.MapperBase;
import app.units.Timestamp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BannerJsonMapper extends MapperBase implements MapperBase.ListMapper<BannerJsonModel, TraceRecord> {

    /**
     * Single-item form of the list mapping; both go through toModel, so single and list results
     * match.
     */
    @Override
    public TraceRecord mapJson(BannerJsonModel jsonModel) {
        return toModel(jsonModel);
    }

    @Override
    public List<TraceRecord> mapList(List<BannerJsonModel> jsonModelList) {
        ArrayList<TraceRecord> traceRecordArrayList = new ArrayList<>();
        // Walks the input by index; a null list throws, and an empty one yields an empty list.
        for (int i = 0; i < jsonModelList.size(); i++) {
            traceRecordArrayList.add(toModel(jsonModelList.get(i)));
        }
        return traceRecordArrayList;
    }

    /**
     * A missing start or end date stays null, which stands for an open bound; modified and created
     * have no null check. deleted is true only for the value 1, so 0 or 2 both read as not
     * deleted. Example: startDate 1000 becomes a Timestamp of 1000 seconds.
     */
    public TraceRecord toModel(BannerJsonModel jsonModel) {
        return new TraceRecord(
                jsonModel.id,
                jsonModel.title,
                jsonModel.description,
                jsonModel.imageUrl,
                jsonModel.linkUrl,
                jsonModel.buttonText,
                jsonModel.startDate == null ? null : new Timestamp(jsonModel.startDate, TimeUnit.SECONDS),
                jsonModel.endDate == null ? null : new Timestamp(jsonModel.endDate, TimeUnit.SECONDS),
                jsonModel.position,
                jsonModel.target,
                jsonModel.deleted == 1,
                new Timestamp(jsonModel.modified, TimeUnit.SECONDS),
                new Timestamp(jsonModel.created, TimeUnit.SECONDS)
        );
    }


    /**
     * The banner's row in the banner table. Validity bounds are stored in epoch millis, as
     * BannerLoader compares them with the current time; a banner without a bound stores NULL. The
     * server sends the banners of the user's clubs (club_id=mine), so they are stored under the
     * primary club the loader filters on.
     */
    public ContentValues toContentValues(TraceRecord trace) {
        // Description, button text and position are not written to the row.
        ContentValues values = new ContentValues();
        values.put(BannerTable.ID, trace.id);
        values.put(BannerTable.TITLE, trace.title);
        values.put(BannerTable.IMAGE, trace.imageUrl);
        values.put(BannerTable.LINK, trace.linkUrl);
        values.put(BannerTable.VALID_FROM, trace.startDate == null ? null : trace.startDate.getMillis());
        values.put(BannerTable.VALID_TILL, trace.endDate == null ? null : trace.endDate.getMillis());
        // The club id comes from preferences at call time, not from the banner itself.
        values.put(BannerTable.CLUB_ID, BaseApplication.appPrefs.getPrimaryClubId());
        values.put(BannerTable.TARGET, trace.target);
        values.put(BannerTable.DELETED, trace.deleted ? 1 : 0);
        values.put(BannerTable.MODIFIED, trace.modified.getMillis());
        values.put(BannerTable.CREATED, trace.created.getMillis());
        return values;
    }
}
