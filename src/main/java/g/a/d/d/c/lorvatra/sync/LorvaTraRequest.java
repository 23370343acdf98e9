/*
 * A PUT request that sends a LorvaTraJsonBody as its JSON body to the fixed path food/plan.
 */
package g.a.d.d.c.lorvatra.sync;

import app.api.request.PutJsonRequest;
import g.a.d.d.c.lorvatra.body.LorvaTraJsonBody;

import org.json.JSONObject;

public class LorvaTraRequest extends PutJsonRequest {

    public LorvaTraJsonBody planBody;

    public LorvaTraRequest(LorvaTraJsonBody fpJsonBody) {
        this.planBody = fpJsonBody;
    }

    @Override
    public JSONObject createJsonBody() {
        // Returns the held body as is. PlanBody is public and not final, so it can be replaced
        // before this runs.
        return planBody;
    }

    @Override
    public String urlPath() {
        return "food/plan";
    }
}
