/*
 * Maps the club-member response back to the member by ignoring the response and setting the
 * captured member's endDate to null. It emits that same instance, so every holder of it sees the
 * change.
 */
package coach.client.update;

import app.api.response.ResponseData;
import app.elritec.mapper.Member;

import rx.functions.Func1;

public final class ProEndClearer<T, R> implements Func1<ResponseData, Member> {
    public ProEndClearer(Member client) {
        this.client = client;
    }

    @Override
    public Member call(ResponseData responseData) {
        Member client = this.client;
        client.endDate = null;
        return client;
    }

    public final Member client;
}
