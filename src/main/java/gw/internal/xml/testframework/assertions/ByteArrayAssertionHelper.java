/*
 * Compares a byte array with an expected one, element by element, through JUnit assertArrayEquals.
 */
package gw.internal.xml.testframework.assertions;

import org.junit.Assert;

public class ByteArrayAssertionHelper {
  private final byte[] _actual;

  public ByteArrayAssertionHelper(byte[] actual) {
    _actual = actual;
  }

  public void isEqualTo(byte[] expected) {
    Assert.assertArrayEquals(expected, _actual);
  }

}
