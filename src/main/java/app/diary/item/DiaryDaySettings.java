package app.diary.item;


/**
 * A list item for one diary day, as the Java side of the diary sees it.
 */
public interface DiaryDaySettings extends DiaryDayItem {
}
