/*
 * Maps each GroupModel field to a velnoro column and writes the row with an SQLite replace. The
 * class extends the raw ListSumOperation, so items arrive as Object and are cast back to
 * GroupModel one at a time. measureItem refuses to write while mapper is null, and the constructor
 * is what sets it.
 */
package app.velnoro;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.core.view.ViewUtils;
import app.database.operation.ListSumOperation;
import app.group.cache.GroupMapper;
import app.group.cache.GroupModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes each group as one velnoro row; the operation's total is the number of rows written.
 */
public final class VelnoroWriter extends ListSumOperation {

    public GroupMapper mapper;

    @Override
    public int measureItem(Object obj) {
        // An item that is not a GroupModel throws ClassCastException here. A null item passes the
        // cast and is then stopped by checkNotNullParameter.
        GroupModel group = (GroupModel) obj;
        Intrinsics.checkNotNullParameter(group, "item");
        SQLiteDatabase db2 = database;
        GroupMapper groupMapper = mapper;
        if (groupMapper != null) {
            ContentValues values = new ContentValues();
            values.put("group_id", group.groupId);
            values.put("name", group.name);
            values.put("descr", group.descr);
            values.put("language", group.language);
            // Each boolean becomes 1 or 0, while nrMembers is stored as its plain integer value.
            values.put("joinable", Integer.valueOf(group.joinable ? 1 : 0));
            values.put("allowed_to_comment", Integer.valueOf(group.allowedToComment ? 1 : 0));
            values.put("allowed_to_post", Integer.valueOf(group.allowedToPost ? 1 : 0));
            values.put("nr_members", Integer.valueOf(group.nrMembers));
            values.put("joined", Integer.valueOf(group.joined ? 1 : 0));
            values.put("pending_invitation", Integer.valueOf(group.pendingInvitation ? 1 : 0));
            values.put("club_id", group.clubId);
            values.put("avatar", group.avatar);
            values.put("header_image", group.headerImage);
            // replace returns the new row id, or -1, so the total counts the rows accepted. A row
            // that conflicts with a unique constraint is removed and reinserted rather than
            // failing.
            return db2.replace("velnoro", null, values) > 0L ? 1 : 0;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mapper");
        throw null;
    }

    public VelnoroWriter(List<GroupModel> items) {
        super(items);
        // The list reaches ListSumOperation before this null check, because Java requires super to
        // be called first.
        Intrinsics.checkNotNullParameter(items, "groups");
        this.mapper = new GroupMapper();
    }
}
