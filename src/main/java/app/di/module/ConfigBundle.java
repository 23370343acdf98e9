/*
 * Groups three branding color values given to the constructor into one object; nulls are accepted
 * and the fields stay public and mutable.
 */
package app.di.module;

import app.common.domain.branding.ColorItem;
import app.common.domain.branding.ColorLabel;
import app.common.domain.branding.ColorTag;

public class ConfigBundle {
    public ColorItem primaryConfig;
    public ColorLabel secondaryConfig;
    public ColorTag tertiaryConfig;

    public ConfigBundle(ColorItem primaryConfig, ColorLabel secondaryConfig, ColorTag tertiaryConfig) {
        this.primaryConfig = primaryConfig;
        this.secondaryConfig = secondaryConfig;
        this.tertiaryConfig = tertiaryConfig;
    }
}
