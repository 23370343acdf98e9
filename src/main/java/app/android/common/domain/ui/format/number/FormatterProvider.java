package app.android.common.domain.ui.format.number;

import java.text.NumberFormat;

import app.di.module.ViewContextModule;

/**
 * The number formatter of the statistics widgets: whole numbers in the device locale.
 */
public final class FormatterProvider {

    private FormatterProvider() {
    }

    /** The module is the view's own; formatting needs nothing from it beyond the default locale. */
    public static NumberFormat provideFormatter(ViewContextModule module) {
        NumberFormat format = NumberFormat.getIntegerInstance();
        format.setGroupingUsed(true);
        return format;
    }
}
