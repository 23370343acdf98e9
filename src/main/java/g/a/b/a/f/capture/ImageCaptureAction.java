/*
 * Reacts to a permission result by launching the camera into a file that PhotoCapture creates. It
 * acts only when every permission was granted and some activity can handle the capture intent. It
 * then creates the target Uri, grants each matching app read and write access to it, and starts
 * the capture under request code 999, which PhotoCapture.onActivityResult reads back. Otherwise
 * nothing happens, and an I/O failure while creating the file is only logged.
 */
package g.a.b.a.f.capture;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.account.data.CursorUtils;
import app.progress.model.PermissionResult;

import rx.functions.Action1;

import java.io.IOException;

public class ImageCaptureAction implements Action1<PermissionResult> {
    public final PhotoCapture imageCapturer;
    public final PhotoCapture.ActivityHost activity;

    public ImageCaptureAction(PhotoCapture photoCapture, PhotoCapture.ActivityHost activityHost) {
        this.imageCapturer = photoCapture;
        this.activity = activityHost;
    }

    @Override // d3.t.Action1
    public void call(PermissionResult permissionResult) {
        if (permissionResult.allGranted()) {
            Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
            if (intent2.resolveActivity(this.imageCapturer.activity.getPackageManager()) != null) {
                try {
                    this.imageCapturer.createImageUri();
                    // 65536 is PackageManager.MATCH_DEFAULT_ONLY, and mode 3 combines the read and
                    // write URI grant flags.
                    for (ResolveInfo resolveInfo : this.imageCapturer.context.getPackageManager().queryIntentActivities(intent2, 65536)) {
                        String str = resolveInfo.activityInfo.packageName;
                        PhotoCapture photoCapture = this.imageCapturer;
                        photoCapture.context.grantUriPermission(str, photoCapture.imageUri, 3);
                    }
                    intent2.putExtra("output", this.imageCapturer.imageUri);
                    this.activity.startActivityForResult(intent2, 999);
                } catch (IOException e) {
                    CursorUtils.logException(e);
                }
            }
        }
    }
}
