/*
 * Asserts that a held int equals or differs from an expected value; isNotEqualTo uses a bare
 * assertTrue, so its failure carries no values.
 */
package gw.internal.xml.testframework.assertions;

import org.junit.Assert;

public class IntAssertionHelper {
  private final int _actual;

  public IntAssertionHelper(int actual) {
    _actual = actual;
  }

  public void isEqualTo(int expected) {
    Assert.assertEquals(expected, _actual);
  }

  public void isNotEqualTo(int expected) {
    Assert.assertTrue(expected != _actual);
  }
}
