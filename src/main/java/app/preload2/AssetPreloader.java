/*
 * Base class for loaders that open bundled preload assets through the context's AssetManager.
 */
package app.preload2;

import android.content.Context;

import app.account.data.CursorUtils;

import java.io.IOException;
import java.io.InputStream;

public abstract class AssetPreloader {
    public final Context context;

    public AssetPreloader(Context context) {
        this.context = context;
    }

    public final InputStream openAsset(PreloadOption preloadOption) {
        String assetPath = preloadOption.getFilePath(context);
        // A missing or unreadable asset is logged and yields null, so callers must check the
        // stream.
        try { return context.getAssets().open(assetPath); }
        catch (IOException e) { CursorUtils.logException(e); return null; }
    }


}
