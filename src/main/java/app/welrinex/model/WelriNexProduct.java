/*
 * Represents one serializable product with a required name, an optional price and an optional
 * currency sign. name and price can be reassigned after construction, while currencySign is fixed.
 * equals and hashCode use all three fields, so reassigning name or price changes how the object
 * compares and hashes.
 */
package app.welrinex.model;

import java.io.Serializable;

import app.common.util.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class WelriNexProduct implements Serializable {

    public final String currencySign;

    public String name;

    /**
     * Null when the source price could not be parsed as a number.
     */
    public Float price;

    public WelriNexProduct(String name, Float price, String currencySign) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.price = price;
        this.currencySign = currencySign;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof WelriNexProduct) || !Intrinsics.areEqual(this.name, ((WelriNexProduct) obj).name) || !Intrinsics.areEqual(this.price, ((WelriNexProduct) obj).price) || !Intrinsics.areEqual(this.currencySign, ((WelriNexProduct) obj).currencySign)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int currencySignHash = 0;
        // Fields are combined with the 31-multiplier scheme, and null fields add 0.
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        Float price = this.price;
        int hashCode2 = (hashCode + (price != null ? price.hashCode() : 0)) * 31;
        String currencySign = this.currencySign;
        if (currencySign != null) {
            currencySignHash = currencySign.hashCode();
        }
        return hashCode2 + currencySignHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WelriNexProduct(name=");
        sb.append(this.name);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", currencySign=");
        return CommonUtilsKt.appendStringAndBuild(sb, this.currencySign, ")");
    }
}
