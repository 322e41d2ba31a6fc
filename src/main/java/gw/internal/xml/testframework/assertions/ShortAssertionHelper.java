/*
 * Asserts that a held short equals an expected short through JUnit assertEquals on widened values.
 */
package gw.internal.xml.testframework.assertions;

import org.junit.Assert;

public class ShortAssertionHelper {
  private final short _actual;

  public ShortAssertionHelper(short actual) {
    _actual = actual;
  }

  public void isEqualTo(short expected) {
    Assert.assertEquals(expected, _actual);
  }
}
