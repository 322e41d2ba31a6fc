/*
 * Asserts that a held char equals an expected char; JUnit's long overload receives both as widened
 * code values.
 */
package gw.internal.xml.testframework.assertions;

import org.junit.Assert;

public class CharAssertionHelper {

  private final char _actual;

  public CharAssertionHelper(char actual) {
    _actual = actual;
  }

  public void isEqualTo(char expected) {
    Assert.assertEquals(expected, _actual);
  }
}
