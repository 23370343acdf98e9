/*
 * Two-argument function that compares two VodItem values through Intrinsics.a; VodItemAdapter
 * passes the shared INSTANCE to ViewUtils.createItemCallback for its ListAdapter superclass.
 */
package app.vod.overview.adapter;

import app.vod.options.VodItem;

import kotlin.jvm.functions.Function2;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemEquality extends Lambda<Boolean> implements Function2<VodItem, VodItem, Boolean> {
    public static final ItemEquality INSTANCE = new ItemEquality();

    public ItemEquality() {
        super(2);
    }

    @Override
    public Boolean invoke(VodItem vodItem, VodItem vodItem2) {
        VodItem vodItem3 = vodItem;
        VodItem vodItem4 = vodItem2;
        return Boolean.valueOf(Intrinsics.a(vodItem3, vodItem4));
    }
}
