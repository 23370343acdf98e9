/*
 * Rx function that turns a list of member-permission JSON models into one flat list of
 * ActionDescriptor. Each descriptor pairs the stored club and member ids with one permission name,
 * and the input must be a List of MemberPermissionsJsonModel.
 */
package memberpermissions.mapping;

import kotlin.collections.CollectionsKt;
import rx.functions.Func1;

import app.group.action.ActionDescriptor;

import velrato.android.common.domain.api.memberpermissions.jsonmodel.MemberPermissionsJsonModel;

import java.util.ArrayList;
import java.util.List;

public final class MemberPermissionsMapper<T, R> implements Func1 {
    public final MemberPermissionsRepository mapper;
    public final long clubId;
    public final long memberId;

    public MemberPermissionsMapper(MemberPermissionsRepository mapper, long clubId, long memberId) {
        this.mapper = mapper;
        this.clubId = clubId;
        this.memberId = memberId;
    }

    @Override
    public Object call(Object o) {
        List<MemberPermissionsJsonModel> jsonModels = (List<MemberPermissionsJsonModel>) o;
        // collectionSizeOrDefault presizes each list with the source's size, or with 10 when the
        // source is only an Iterable.
        ArrayList<List<ActionDescriptor>> permissionLists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jsonModels, 10));
        for (MemberPermissionsJsonModel jsonModel : jsonModels) {
            Iterable<String> technicalNames = jsonModel.memberPermissions;
            ArrayList<ActionDescriptor> permissions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(technicalNames, 10));
            for (String technicalName : technicalNames) {
                // Input order is kept: models with names [a, b] and [c] give descriptors a, b, c,
                // all with the same clubId and memberId. An empty input gives an empty list.
                permissions.add(new ActionDescriptor(clubId, memberId, technicalName));
            }
            permissionLists.add(permissions);
        }
        // One list with the permissions of all json models
        return CollectionsKt.flatten(permissionLists);
    }
}
