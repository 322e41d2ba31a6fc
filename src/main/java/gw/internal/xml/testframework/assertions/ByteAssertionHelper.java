/*
 * Asserts that a held byte equals an expected byte; both widen to long for JUnit assertEquals.
 */
package gw.internal.xml.testframework.assertions;

import org.junit.Assert;

public class ByteAssertionHelper {
  private final byte _actual;

  public ByteAssertionHelper(byte actual) {
    _actual = actual;
  }

  public void isEqualTo(byte expected) {
    Assert.assertEquals(expected, _actual);
  }
}
