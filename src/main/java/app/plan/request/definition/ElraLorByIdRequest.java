/*
 * DELETE request for one plan definition, addressed by appending the plan's remoteId as a path
 * segment under plan/definition; a remoteId of 42 gives plan/definition/42.
 */
package app.plan.request.definition;

import app.activity.visibility.ElraLor;

import android.net.Uri;

import app.api.request.DeleteRequest;

import kotlin.jvm.internal.Intrinsics;

public final class ElraLorByIdRequest extends DeleteRequest {
    public final ElraLor plan;

    @Override
    public String urlPath() {
        // Built on each call, so it uses the plan's remoteId at request time, not at construction.
        final String toString = Uri.parse("plan/definition")
                .buildUpon()
                .appendPath(String.valueOf(plan.remoteId))
                .build()
                .toString();
        Intrinsics.checkNotNullExpressionValue(toString, "Uri.parse(ApiResources.P…ild()\n        .toString()");
        return toString;
    }

    public ElraLorByIdRequest(final ElraLor plan) {
        super();
        Intrinsics.checkNotNullParameter(plan, "plan");
        this.plan = plan;
    }
}
