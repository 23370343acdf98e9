package activity.definition;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * The rule that pairs an activity's equipment keys with their names, which the activity detail
 * and the equipment filter read.
 */
public class PairParserTest {
    private final PairParser parser = new PairParser();

    @Test
    public void pairsEachKeyWithTheNameAtItsPlace() {
        assertEquals(Arrays.asList(new ActivityEquipment("mat", "Mat"), new ActivityEquipment("band", "Band")),
                parser.parsePairs("Mat, Band", "mat,band"));
    }

    @Test
    public void unevenListsGiveNoPairsAndASingleValueGivesOnePair() {
        assertEquals(Collections.emptyList(), parser.parsePairs("Mat, Band, Ball", "mat,band"));
        assertEquals(Collections.singletonList(new ActivityEquipment("mat,band", "Mat")), parser.parsePairs("Mat", "mat,band"));
        assertEquals(Collections.emptyList(), parser.parsePairs(null, "mat"));
    }
}
