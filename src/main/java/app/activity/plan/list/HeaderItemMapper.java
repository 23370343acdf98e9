/*
 * Holds the resolver and formatter that ActivityListBuilder reads when composing header text.
 */
package app.activity.plan.list;

import app.units2.DurationFormatter;
import app.common.di.ResourceResolver;

public final class HeaderItemMapper {
    public ResourceResolver resourceRetriever;
    public DurationFormatter durationFormatter;
}
