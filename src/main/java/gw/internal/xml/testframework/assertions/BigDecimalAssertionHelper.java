/*
 * Asserts BigDecimal equality with JUnit assertEquals, which uses equals and so treats 1.0 and
 * 1.00 as different.
 */
package gw.internal.xml.testframework.assertions;

import java.math.BigDecimal;

import org.junit.Assert;

public class BigDecimalAssertionHelper {
  private final BigDecimal _actual;

  public BigDecimalAssertionHelper(BigDecimal actual) {
    _actual = actual;
  }

  public void isEqualTo(BigDecimal expected) {
    Assert.assertEquals(expected, _actual);
  }
}
