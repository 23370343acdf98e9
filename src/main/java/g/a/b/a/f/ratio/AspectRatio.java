/*
 * Lists three fixed aspect ratios as "width:height" text and derives each one's numeric
 * width-over-height value on first use. RatioCalculator computes the value from the ratio string,
 * and the Lazy held by each constant caches it.
 */
package g.a.b.a.f.ratio;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

public enum AspectRatio {
    FOUR_BY_THREE("4:3"),
    TWO_BY_ONE("2:1"),
    ONE_BY_ONE("1:1");

    public final String ratio;
    public final Lazy ratioValueLazy;

    public final class RatioCalculator extends Lambda<Float> implements Function0<Float> {
        public RatioCalculator() {
            super(0);
        }

        @Override // o1.v.b.Function0
        public Float invoke() {
            AspectRatio aspectRatio = AspectRatio.this;
            List<String> split = StringsKt.split(aspectRatio.getRatio(), new String[]{":"}, false, 0);
            // "4:3" splits into 4 and 3, giving about 1.333; "2:1" gives 2.0 and "1:1" gives 1.0.
            // The string needs two numeric parts or parsing throws.
            return Float.valueOf(Math.abs(Float.parseFloat(split.get(0)) / Float.parseFloat(split.get(1))));
        }
    }

    AspectRatio(String str) {
        this.ratio = str;
        this.ratioValueLazy = LazyKt.lazy(new RatioCalculator());
    }

    public final String getRatio() {
        return this.ratio;
    }

    public final float getRatioValue() {
        // The first call runs RatioCalculator; later calls return the cached Float.
        return ((Number) this.ratioValueLazy.getValue()).floatValue();
    }
}
