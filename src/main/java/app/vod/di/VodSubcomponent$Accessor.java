package app.vod.di;

/**
 * The constructor's extra argument of VodSubcomponent, which only tells its constructor apart; it has no
 * members.
 */
public final class VodSubcomponent$Accessor {
}
