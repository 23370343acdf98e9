package app.coach.client.picture;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.data.CursorUtils;
import app.api.response.ResponseData;
import app.elritec.mapper.Member;

import rx.Single;
import rx.functions.Func1;

/**
 * Reads the file name of an uploaded picture (result.filename, as ImageUploader does) and stores it
 * as the selected client's picture. Emits false when the upload failed or its reply has no file
 * name, and whether a row was updated otherwise.
 */
public final class PictureResponseMapper<T, R> implements Func1<ResponseData, Single<Boolean>> {

    public final MemberPictureInteractor interactor;

    public PictureResponseMapper(MemberPictureInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public Single<Boolean> call(ResponseData response) {
        final String fileName = fileName(response);
        if (fileName.isEmpty()) {
            return Single.just(false);
        }
        return interactor.elriTecStore.findSelectedElriTec().flatMap(new Func1<Member, Single<Boolean>>() {
            @Override
            public Single<Boolean> call(Member member) {
                member.avatarUrl = fileName;
                return interactor.elriTecStore.saveElriTec(member).map(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer updatedRows) {
                        return updatedRows != null && updatedRows > 0;
                    }
                });
            }
        });
    }

    private static String fileName(ResponseData response) {
        if (response.isSuccess()) {
            try {
                return new JSONObject(response.body).getJSONObject("result").getString("filename");
            } catch (JSONException e) {
                CursorUtils.logException(e);
            }
        }
        return "";
    }
}
