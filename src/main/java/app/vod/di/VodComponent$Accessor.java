package app.vod.di;

/**
 * The constructor's extra argument of VodComponent, which only tells its constructor apart; it has no
 * members.
 */
public final class VodComponent$Accessor {
}
