/*
 * flatMap step of DownloadFoodPlansTask: takes the downloaded food plan list and returns the
 * Single of a ScheduleReplacer built on it, which the task subscribes next.
 */
package app.lorvatra.sync;

import app.db.schedule.write.ScheduleReplacer;

import java.util.List;

import rx.functions.Func1;

public class StoreFoodPlansFunction implements Func1 {
    public final DownloadFoodPlansTask task;

    public StoreFoodPlansFunction(DownloadFoodPlansTask task) {
        this.task = task;
    }

    @Override
    public Object call(Object o) {
        List list = (List) o;
        return new ScheduleReplacer(list).asSingle();
    }
}
