package app.coach.client.picture;

import app.coach.client.store.ElriTecStore;
import image.upload.ImageUploadApi;

/**
 * What the client detail screen needs to change the selected client's picture: the image upload
 * call and the store the client is saved in (a save marks the client for the next sync).
 */
public final class MemberPictureInteractor {
    public ImageUploadApi imageUploadRequester;
    public ElriTecStore elriTecStore;
}
