package gw.internal.xml.testframework.assertions;

public final class ObjectUtil {
  private ObjectUtil() {
  }

  /**
   * Null-safe equality: true when both are null or a.equals(b).
   */
  public static boolean isEqual(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }
}
