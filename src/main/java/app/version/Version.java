/*
 * Immutable major.minor.patch version with each part from 0 to 255. The parts are packed into one
 * int, and that int alone drives ordering, equality and hashing.
 */
package app.version;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Version implements Comparable<Version> {
  public static final Companion Companion = new Companion(null);

  private final int major;
  private final int minor;
  private final int patch;
  private final int packed;

  public static final Version DEFAULT = new Version(1, 3, 31);

  public Version(int major, int minor, int patch) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;
    this.packed = pack(major, minor, patch);
  }

  /**
   * Major goes in bits 16 to 23, minor in 8 to 15 and patch in 0 to 7, so 1.3.31 packs to 65536 +
   * 768 + 31 = 66335. Out-of-range parts throw before any packing.
   */
  private int pack(int major, int minor, int patch) {
    if (major < 0 || major > 0xff || minor < 0 || minor > 0xff || patch < 0 || patch > 0xff) {
      throw new IllegalArgumentException("Version components are out of range: " + major + '.'
          + minor + '.' + patch);
    }

    return (major << 16) + (minor << 8) + patch;
  }

  @Override public int compareTo(Version other) {
    java.util.Objects.requireNonNull(other, "other");
    // Packed values are at most 0xFFFFFF, so the difference cannot overflow, and its sign gives
    // the order.
    return packed - other.packed;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // Anything that is not a Version, including null, compares unequal.
    if (!(other instanceof Version)) other = null;
    Version version = (Version) other;
    return version == null ? false : packed == version.packed;
  }

  @Override public int hashCode() {
    return packed;
  }

  @Override public String toString() {
    return major + "." + minor + "." + patch;
  }


  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
