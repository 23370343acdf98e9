/*
 * Builds GroupModel objects from two sources: JSON group models, one at a time or as a list, and
 * rows of a database cursor. Both paths fill the same thirteen constructor arguments in the same
 * order. Only the JSON path decodes HTML entities and parses the club id from a string; the cursor
 * path takes the stored values as they are.
 */
package app.group.cache;

import android.database.Cursor;
import android.text.Html;

import app.core.util.MapperBase;
import app.account.data.CursorUtils;
import app.account.data.mapping.JsonModel;

import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel;

import java.util.ArrayList;
import java.util.List;

public class GroupMapper extends MapperBase implements MapperBase.ListMapper, MapperBase.CursorMapper {
    @Override
    public List mapList(List jsonModelList) {
        // Keeps input order and returns an empty list for empty input; any element that isn't a
        // GroupJsonModel throws ClassCastException.
        List<GroupModel> groupModels = new ArrayList<>();

        for (Object aClassJsonModel : jsonModelList) {
            GroupJsonModel jsonModel = (GroupJsonModel) aClassJsonModel;
            groupModels.add(convertGroup(jsonModel));
        }

        return groupModels;
    }

    @Override
    public Object mapCursor(Cursor cursor) {
        // Reads the current row by column name, so a missing column throws
        // IllegalArgumentException; the boolean columns go through CursorUtils.getBoolean and
        // nothing is HTML-decoded here.
        return new GroupModel(
                cursor.getInt(cursor.getColumnIndexOrThrow("group_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("name")),
                cursor.getString(cursor.getColumnIndexOrThrow("descr")),
                cursor.getString(cursor.getColumnIndexOrThrow("language")),
                CursorUtils.getBoolean(cursor, "joinable"),
                CursorUtils.getBoolean(cursor, "allowed_to_comment"),
                CursorUtils.getBoolean(cursor, "allowed_to_post"),
                cursor.getInt(cursor.getColumnIndexOrThrow("nr_members")),
                CursorUtils.getBoolean(cursor, "joined"),
                CursorUtils.getBoolean(cursor, "pending_invitation"),
                cursor.getInt(cursor.getColumnIndexOrThrow("club_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("avatar")),
                cursor.getString(cursor.getColumnIndexOrThrow("header_image"))
        );
    }

    @Override
    public Object mapJson(JsonModel jsonModel) {
        return convertGroup((GroupJsonModel) jsonModel);
    }

    /**
     * Converts one JSON group, decoding HTML entities in name and description, so a name sent as
     * "A &amp; B" is stored as "A & B".
     */
    public GroupModel convertGroup(GroupJsonModel jsonModel) {
        // Starts as null so that a club id which fails to parse is passed on as null.
        Integer clubId = null;

        // Integer.parseInt throws NumberFormatException for null as well as for non-numeric text,
        // so "42" gives 42 while "abc" or null both leave null.
        try {
            clubId = Integer.parseInt(jsonModel.clubId);
        } catch (NumberFormatException e) {
            // The club id stays null when it isn't a number.
        }

        // allowedToComment is an int and becomes true only when it equals 1, so 0 or 2 both give
        // false; the other flags are passed through unchanged.
        GroupModel groupModel = new GroupModel(
                jsonModel.groupId,
                Html.fromHtml(jsonModel.name).toString(),
                Html.fromHtml(jsonModel.description).toString(),
                jsonModel.language,
                jsonModel.joinable,
                jsonModel.allowedToComment == 1,
                jsonModel.allowedToPost,
                jsonModel.memberCount,
                jsonModel.joined,
                jsonModel.pendingInvitation,
                clubId,
                jsonModel.avatar,
                jsonModel.headerImage
        );

        return groupModel;
    }
}
