/*
 * Turns each row of the day-info cursor into a DiaryDayInfo through the DAO's mapper, keeping
 * cursor order, then closes the cursor; an empty cursor gives an empty list.
 */
package app.diary.item;

import android.database.Cursor;

import rx.functions.Func1;
import o1.v.c.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DiaryDayInfoListMapper<T, R> implements Func1<Cursor, List<? extends DiaryDayInfo>> {
    public final DiaryDayInfoDao repository;

    @Override // d3.t.Func1
    public List<? extends DiaryDayInfo> call(Cursor cursor) {
        ArrayList items = new ArrayList();
        while (cursor.moveToNext()) {
            // Fetched per row, so the DAO's mapper field must be set by the time the query emits.
            DiaryDayInfoMapper mapper = this.repository.getMapper();
            Intrinsics.d(cursor, "cursor");
            items.add(mapper.mapCursor(cursor));
        }
        cursor.close();
        return items;
    }

    public DiaryDayInfoListMapper(DiaryDayInfoDao diaryDayInfoDao) {
        this.repository = diaryDayInfoDao;
    }
}
