/*
 * Asserts exact float equality: both values widen to double and are compared with zero delta.
 */
package gw.internal.xml.testframework.assertions;

import org.junit.Assert;

public class FloatAssertionHelper {
  private final float _actual;

  public FloatAssertionHelper(float actual) {
    _actual = actual;
  }

  public void isEqualTo(float expected) {
    Assert.assertEquals(expected, _actual, 0.0);
  }
}
