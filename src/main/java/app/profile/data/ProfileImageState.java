package app.profile.data;

import android.graphics.Bitmap;

import app.core.bus.Bus;
import app.profile.model.ProfileData;

import rx.subjects.PublishSubject;

public class ProfileImageState extends Bus {
    public static final PublishSubject<ProfileData> userKey = PublishSubject.create();
    public static final PublishSubject<Bitmap> bitmapKey = PublishSubject.create();
    public static final PublishSubject<ProfileData> profileKey = PublishSubject.create();
}
