/*
 * Checks Joiner and Objects. join puts the separator between the toString of each part and gives
 * "" for no parts. equal treats two nulls as equal and otherwise compares with equals.
 * toStringHelper lists name=value entries, nulls included, after the simple class name.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextHelpersTest {
    @Test
    public void joinerPutsTheSeparatorBetweenParts() {
        assertEquals("a, 1, b", Joiner.on(", ").join(Arrays.asList("a", 1, new StringBuilder("b"))));
        assertEquals("", Joiner.on(", ").join(Collections.emptyList()));
    }

    @Test
    public void objectsEqualIsNullSafeAndToStringHelperListsEntries() {
        assertTrue(Objects.equal(null, null));
        // new String makes a distinct object, so this passes by equals, not by identity.
        assertTrue(Objects.equal("a", new String("a")));
        assertFalse(Objects.equal(null, "a"));
        assertFalse(Objects.equal("a", null));
        assertEquals("StringBuilder{a=1, b=null}", Objects.toStringHelper(new StringBuilder()).add("a", 1).add("b", null).toString());
        assertEquals("StringBuilder{}", Objects.toStringHelper(new StringBuilder()).toString());
    }
}
