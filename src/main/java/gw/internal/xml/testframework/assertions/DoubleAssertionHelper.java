/*
 * Asserts exact double equality with zero delta, so 0.1+0.2 checked against 0.3 fails.
 */
package gw.internal.xml.testframework.assertions;

import org.junit.Assert;

public class DoubleAssertionHelper {
  private final double _actual;

  public DoubleAssertionHelper(double actual) {
    _actual = actual;
  }

  public void isEqualTo(double expected) {
    Assert.assertEquals(expected, _actual, 0.0);
  }
}
