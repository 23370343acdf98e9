/*
 * Writes each navigation item of a list into the navigation item table. The mapper turns each item
 * into a row, and replace overwrites any row it conflicts with. measureItem returns 1 for each row
 * written.
 */
package app.cache.navigation.item;

import android.content.ContentValues;

import app.cache.navigation.NavigationItemMigration;
import app.core.view.ViewUtils;
import app.database.operation.ListSumOperation;
import app.di.component2.ServiceComponent;
import app.member.navigation.NavigationItemMapper;
import velrato.android.common.domain.model.club.navigationitem.NavigationItem;

import java.util.List;

public class NavigationItemWriter extends ListSumOperation {

    public NavigationItemMapper mapper;

    public NavigationItemWriter(List itemList) {
        super(itemList);
        ServiceComponent.builder().dependencies(ViewUtils.getAppGraph()).build();
        mapper = new NavigationItemMapper();
    }

    @Override
    public int measureItem(Object o) {
        NavigationItem item = (NavigationItem) o;
        String tableName = NavigationItemMigration.TABLE_NAME;
        ContentValues values = mapper.transformToRow(item);
        long rowId = database.replace(tableName, null, values);

        // A row id of 0 or below counts as 0, so only rows that get a positive id count as
        // written.
        return (rowId > 0) ? 1 : 0;
    }
}
