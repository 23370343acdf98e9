/*
 * Holds three process-wide PublishSubjects for profile data and bitmaps. Because they are
 * PublishSubjects, each value goes only to subscribers present at emission, with no replay.
 */
package app.profile.data;

import android.graphics.Bitmap;

import app.core.util.SingleRunner;
import app.profile.model.ProfileData;

import rx.subjects.PublishSubject;

public class ProfileImageState extends SingleRunner {
    public static final PublishSubject<ProfileData> userKey = PublishSubject.create();
    public static final PublishSubject<Bitmap> bitmapKey = PublishSubject.create();
    public static final PublishSubject<ProfileData> profileKey = PublishSubject.create();
}
