package app.profile.data;

import android.graphics.Bitmap;

import app.core.bus.Bus;
import app.profile.model.ProfileData;

import d3.z.PublishSubject;

public class ProfileImageState extends Bus {
    public static final PublishSubject<ProfileData> userKey = PublishSubject.q();
    public static final PublishSubject<Bitmap> bitmapKey = PublishSubject.q();
    public static final PublishSubject<ProfileData> profileKey = PublishSubject.q();
}
