package app.banner.mapper;

import velrato.android.common.domain.api.banner.jsonmodel.BannerJsonModel;

import app.account.data.mapping.JsonModel;
import app.core.util.MapperBase;
import app.units.Timestamp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BannerJsonMapper extends MapperBase implements MapperBase.ListMapper<TraceRecord, BannerJsonModel> {

    @Override
    public TraceRecord mapJson(JsonModel jsonModel) {
        return toModel((BannerJsonModel) jsonModel);
    }

    @Override
    public List<TraceRecord> mapList(List<BannerJsonModel> jsonModelList) {
        ArrayList<TraceRecord> traceRecordArrayList = new ArrayList<>();
        for (int i = 0; i < jsonModelList.size(); i++) {
            traceRecordArrayList.add(toModel(jsonModelList.get(i)));
        }
        return traceRecordArrayList;
    }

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

}
