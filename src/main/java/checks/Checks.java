package checks;

/**
 * Small checks on values.
 */
public final class Checks {
  /** Whether both are null, or equal. */
  public static boolean areEqual(Object first, Object second) {
    return first == null ? second == null : first.equals(second);
  }
}
