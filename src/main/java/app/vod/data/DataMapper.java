/*
 * Has no state or behavior; ClearVideoOnDemandAction only null-checks an instance of it.
 */
package app.vod.data;

public final class DataMapper {
}
