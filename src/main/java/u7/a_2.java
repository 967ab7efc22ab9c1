package u7;

/**
 * Marks a constructor as the synthetic one that takes a marker argument (always null).
 */
public final class a_2 {
  private a_2() {
  }
}
