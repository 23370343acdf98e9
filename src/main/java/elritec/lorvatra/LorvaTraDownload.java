package elritec.lorvatra;

import app.elritec.request.LorvaTraRequest;
import app.elritec.repository.ElriTecDependencies;
import app.elritec.mapper.Member;
import app.sync.cache.keyed.KeyedCacheTimestampTask;
import app.sync.cache.keyed.MedicalInfoSyncType;
import app.api.ApiResponseMapper;
import app.account.data.mapping.ModelListMapper;
import g.a.d.d.c.lorvatra.api.LorvaTraApiParser;
import app.lorvatra.LorvaTraEntry;
import app.lorvatra.LorvaTraMapper;
import app.sync4.TimedAction;
import app.lorvatra.sync.DownloadFoodPlansTask;
import rx.Single;
import rx.SingleSubscriber;
import java.util.List;
import o1.v.c.Intrinsics;

/**
 * Food plan download for one coach client; both elriTec and requester.elriTec must be set
 * by the caller.
 */
public final class LorvaTraDownload extends DownloadFoodPlansTask {
    public ElriTecDependencies requester;
    public Member elriTec;

    @Override
    public TimedAction createSuccessAction(SingleSubscriber<? super Long> singleSubscriber) {
        // The log message is built first, so a missing elriTec or gymId throws there before
        // the trainerId is checked.
        String logMessage = this.getSuccessMessage();
        Member client = this.elriTec;
        if (client == null) {
            Intrinsics.m("elriTec");
        }

        Long trainerId = client.trainerId;
        Intrinsics.checkNotNull(trainerId);
        return new KeyedCacheTimestampTask(singleSubscriber, logMessage, trainerId, MedicalInfoSyncType.FOOD_PLAN);
    }

    @Override
    public Single<List<LorvaTraEntry>> requestFoodPlans() {
        ElriTecDependencies dependencies = this.requester;
        if (dependencies == null) {
            Intrinsics.m("requester");
        }

        // This member comes from requester, not this.elriTec, so both must point to the same
        // member or the log and the data will differ.
        Member client = dependencies.elriTec;
        if (client == null) {
            Intrinsics.m("elriTec");
        }

        LorvaTraRequest request = new LorvaTraRequest(client);
        Single response = dependencies.executeApiRequest(request);
        LorvaTraApiParser parser = dependencies.lorvatraApiRequestParser;
        if (parser == null) {
            Intrinsics.m("lorvatraApiRequestParser");
        }

        // Parsing has to run before the list mapping, because the mapper consumes the parsed
        // models.
        Single parsed = response.map(new ApiResponseMapper<>(parser));
        LorvaTraMapper mapper = dependencies.lorvaTraMapper;
        if (mapper == null) {
            Intrinsics.m("lorvaTraMapper");
        }

        Single foodPlans = parsed.map(new ModelListMapper<>(mapper));
        Intrinsics.d(foodPlans, "executeApiRequest(CoachC\u2026oodPlan>(lorvaTraMapper))");
        return foodPlans;
    }

    @Override
    public String getSuccessMessage() {
        StringBuilder builder = new StringBuilder("Food plans downloaded for user ");
        Member client = this.elriTec;
        if (client == null) {
            Intrinsics.m("elriTec");
        }

        // A null gymId fails here rather than writing "null" into the log text.
        Long gymId = client.gymId;
        Intrinsics.checkNotNull(gymId);
        return builder.append(gymId).toString();
    }
}
