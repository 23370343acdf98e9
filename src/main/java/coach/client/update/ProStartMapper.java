/*
 * Maps the response after a pro start by setting the captured member's isActive to whether
 * proStart is today. A future start therefore leaves the member inactive locally, even though it
 * was sent as active; the same instance is returned.
 */
package coach.client.update;

import app.api.response.ResponseData;
import app.elritec.mapper.Member;
import app.units.Timestamp;

import rx.functions.Func1;

public final class ProStartMapper<T, R> implements Func1<ResponseData, Member> {
    public ProStartMapper(Member client, Timestamp proStart) {
        this.client = client;
        this.proStart = proStart;
    }

    @Override
    public Member call(ResponseData responseData) {
        Member client = this.client;
        client.isActive = this.proStart.isToday();
        return client;
    }

    public final Member client;
    public final Timestamp proStart;
}
