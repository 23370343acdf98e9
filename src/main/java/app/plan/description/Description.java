package app.plan.description;

import java.io.Serializable;

import o1.v.c.i;

public final class Description implements Serializable {

    public final String text;

    public Description(String description) {
        // Rejects a null description up front, so text is never null.
        i.e(description, "description");
        text = description;
    }
}
