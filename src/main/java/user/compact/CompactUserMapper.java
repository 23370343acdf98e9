/*
 * Turns compact user JSON models into CompactUser values, either one through mapJson or a whole
 * list through mapList; both pass displayName as the name and online as the active flag.
 */
package user.compact;

import velrato.android.common.domain.api.usercompact.jsonmodel.UserCompactJsonModel;

import app.core.util.MapperBase;
import app.account.data.mapping.JsonModel;

import java.util.ArrayList;
import java.util.List;

public class CompactUserMapper extends MapperBase implements MapperBase.ListMapper {

    @Override
    public List mapList(List list) {
        List<CompactUser> usersList = new ArrayList<>();
        // The raw list is cast unchecked, so an element of another type throws ClassCastException
        // only when the loop reaches it.
        for (UserCompactJsonModel jsonModel : (List<UserCompactJsonModel>) list) {
            CompactUser user = new CompactUser(jsonModel.userId, jsonModel.displayName, jsonModel.avatar, jsonModel.online);
            usersList.add(user);
        }

        return usersList;
    }

    @Override
    public Object mapJson(JsonModel json) {
        UserCompactJsonModel jsonUser = (UserCompactJsonModel) json;
        return new CompactUser(jsonUser.userId, jsonUser.displayName, jsonUser.avatar, jsonUser.online);
    }

}
