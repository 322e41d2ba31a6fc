/*
 * Wraps one BigInteger and asserts that it equals an expected value through JUnit assertEquals;
 * null equals only null.
 */
package gw.internal.xml.testframework.assertions;

import java.math.BigInteger;

import org.junit.Assert;

public class BigIntegerAssertionHelper {
  private final BigInteger _actual;

  public BigIntegerAssertionHelper(BigInteger actual) {
    _actual = actual;
  }

  public void isEqualTo(BigInteger expected) {
    Assert.assertEquals(expected, _actual);
  }
}
