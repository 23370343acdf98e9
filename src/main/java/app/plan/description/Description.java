/*
 * Serializable wrapper that holds one non-null text, checked at construction, with no way to
 * change it afterwards.
 */
package app.plan.description;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Description implements Serializable {

    public final String text;

    public Description(String description) {
        Intrinsics.checkNotNullParameter(description, "description");
        text = description;
    }
}
