package checks;

import java.util.Objects;

/**
 * Small checks on values.
 */
public final class Checks {
  /** Whether both are null, or equal. */
  public static boolean areEqual(Object first, Object second) {
    return Objects.equals(first, second);
  }
}
