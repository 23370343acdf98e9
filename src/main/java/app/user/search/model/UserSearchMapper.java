/*
 * Converts CompactUser API models into UserSearchItem rows, one per user in input order.
 */
package app.user.search.model;

import app.common.util.CommonUtilsKt;
import app.core.util.MapperBase;
import user.compact.CompactUser;

import java.util.List;

/**
 * Mapper for mapping api models to ui models
 */
public final class UserSearchMapper extends MapperBase {

    public final List<UserSearchItem> mapToItems(List<? extends CompactUser> userCompactList) {
        List<UserSearchItem> items = CommonUtilsKt.createEmptyArrayList(userCompactList, "userCompactList");
        for (CompactUser userCompact : userCompactList) {
            // Fields are copied one by one, so a null fullName or avatarUrl fails UserSearchItem's
            // null check and aborts the whole mapping.
            UserSearchItem searchItem = new UserSearchItem(userCompact.userId, userCompact.fullName, userCompact.avatarUrl, userCompact.isActive);
            items.add(searchItem);
        }
        return items;
    }
}
