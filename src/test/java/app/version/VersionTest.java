/*
 * Checks that Version orders by major, then minor, then patch, and that DEFAULT equals the version
 * with the same three components. Each component is limited to 0 through 255, and compareTo
 * rejects null with the message "other".
 */
package app.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionTest {
  @Test
  public void comparesByMajorThenMinorThenPatch() {
    assertTrue(new Version(1, 4, 0).compareTo(new Version(1, 3, 255)) > 0);
    assertTrue(new Version(1, 255, 255).compareTo(new Version(2, 0, 0)) < 0);
    // DEFAULT is one patch below the version compared here, so it orders before it.
    assertTrue(Version.DEFAULT.compareTo(new Version(1, 3, 32)) < 0);
    assertEquals(0, new Version(1, 3, 31).compareTo(Version.DEFAULT));
    assertEquals(Version.DEFAULT, new Version(1, 3, 31));
    assertNotEquals(Version.DEFAULT, new Version(1, 3, 30));
  }

  @Test
  public void rejectsOutOfRangeComponentsAndANullOther() {
    assertThrows(IllegalArgumentException.class, () -> new Version(256, 0, 0));
    assertThrows(IllegalArgumentException.class, () -> new Version(0, -1, 0));
    NullPointerException e = assertThrows(NullPointerException.class, () -> Version.DEFAULT.compareTo(null));
    assertEquals("other", e.getMessage());
  }
}
