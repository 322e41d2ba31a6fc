/*
 * Asserts that a held long equals an expected long through JUnit assertEquals.
 */
package gw.internal.xml.testframework.assertions;

import org.junit.Assert;

public class LongAssertionHelper {
  private final long _actual;

  public LongAssertionHelper(long actual) {
    _actual = actual;
  }

  public void isEqualTo(long expected) {
    Assert.assertEquals(expected, _actual);
  }
}
