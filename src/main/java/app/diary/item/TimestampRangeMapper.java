/*
 * Reads the first cursor row's 'start' and 'end' millisecond columns, returns them as a
 * two-element list, each cut to the start of its day by the DAO's mapper, and then closes the
 * cursor.
 */
package app.diary.item;

import android.database.Cursor;

import app.units.Timestamp;
import rx.functions.Func1;
import o1.v.c.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TimestampRangeMapper<T, R> implements Func1<Cursor, List<? extends Timestamp>> {
    public final DiaryDayInfoDao repository;

    @Override // d3.t.Func1
    public List<? extends Timestamp> call(Cursor cursor) {
        cursor.moveToFirst();
        ArrayList range = new ArrayList();
        DiaryDayInfoMapper mapper = this.repository.getMapper();
        Intrinsics.d(cursor, "cursor");
        range.add(mapper.getTimestamp(cursor, "start"));
        // An end at 23:00 still yields midnight of that day, not its end.
        range.add(this.repository.getMapper().getTimestamp(cursor, "end"));
        cursor.close();
        return range;
    }

    public TimestampRangeMapper(DiaryDayInfoDao diaryDayInfoDao) {
        this.repository = diaryDayInfoDao;
    }
}
