package app.club.goal.fetch;

import app.account.data.error.ApiException2;
import app.api.response.ResponseData;

import lombok.SneakyThrows;
import rx.functions.Func1;

/**
 * The raw-response step of the club goals sync: a successful response goes on to be parsed, any
 * other status fails the stream with its ApiException2, so the sync's error handler reports it and
 * the sync time is not saved.
 */
public final class ClubGoalResponseFunc implements Func1<ResponseData, ResponseData> {
    public static final ClubGoalResponseFunc INSTANCE = new ClubGoalResponseFunc();

    private ClubGoalResponseFunc() {
    }

    @SneakyThrows
    @Override
    public ResponseData call(ResponseData response) {
        if (!response.isSuccess()) {
            response.handleError();
            throw new ApiException2(response);
        }
        return response;
    }
}
