/*
 * Maps any server response to the value 1, so each successful upload contributes exactly 1.
 */
package app.coach.sync2;

import app.api.response.ResponseData;

public final class ResultToOne<T, R> implements rx.functions.Func1<ResponseData, Integer> {
    public static final ResultToOne INSTANCE = new ResultToOne<>();

    public ResultToOne() {
    }

    @Override
    public Integer call(ResponseData responseData) {
        return Integer.valueOf(1);
    }
}
