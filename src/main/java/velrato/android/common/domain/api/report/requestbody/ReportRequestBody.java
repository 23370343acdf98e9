package velrato.android.common.domain.api.report.requestbody;

/**
 * Body of the request that reports abusive content: what is reported (its type's id), when, and
 * the user's reason.
 */
public class ReportRequestBody {
    public final String target;
    public final String timestamp;
    public final String message;

    public ReportRequestBody(String target, String timestamp, String message) {
        this.target = target;
        this.timestamp = timestamp;
        this.message = message;
    }
}
