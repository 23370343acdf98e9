/*
 * Names the bundled preload JSON files and resolves each one to an asset path built from a string
 * resource.
 */
package app.preload2;

import android.content.Context;

import androidx.annotation.NonNull;

import res.StringResources;

public enum PreloadOption {

    ACTIVITY_DEFINITIONS("act-definitions.json"),
    SYVEVIO_DEFINITIONS("bodymetricdefs.json"),
    PLATFORM_PLAN_DEFINITIONS("plans.json")
    ;

    public String mFileName;

    PreloadOption(String fileName) {
        this.mFileName = fileName;
    }

    @NonNull
    public String getFilePath(Context context) {
        // The resource is a format template whose specifier receives the file name, for example
        // plans.json for PLATFORM_PLAN_DEFINITIONS.
        String template = context.getString(StringResources.assetpath_preload_i18n);
        return String.format(template, mFileName);
    }

}
