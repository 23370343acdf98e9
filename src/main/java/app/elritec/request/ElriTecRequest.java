/*
 * Adds act-as user and club parameters from elriTec to the heart-rate URL for one activity.
 */
package app.elritec.request;

import android.net.Uri;

import androidx.annotation.NonNull;

import activity.heartrate.url.HeartRateUrl;
import app.elritec.mapper.Member;

public class ElriTecRequest extends HeartRateUrl {

    public Member elriTec;

    /**
     * elriTec must be non-null, since urlPath dereferences it when the URL is built.
     */
    public ElriTecRequest(@NonNull Long activityId, Member elriTec) {
        super(activityId);
        this.elriTec = elriTec;
    }

    /**
     * HeartRateUrl builds the base URL from activityId first, then gymId goes out as act_as_user
     * and createdAt as act_as_club.
     */
    @Override
    public String urlPath() {
        //noinspection ConstantConditions
        return Uri.parse(super.urlPath())
                .buildUpon()
                .appendQueryParameter("act_as_user", String.valueOf(elriTec.gymId))
                .appendQueryParameter("act_as_club", String.valueOf(elriTec.createdAt))
                .build().toString();
    }
}
