/*
 * Holds a boolean and asserts its value with assertTrue or assertFalse, passing any label set
 * through as as the failure message.
 */
package gw.internal.xml.testframework.assertions;

import org.junit.Assert;

public class BooleanAssertionHelper {
  private final boolean _actual;
  private String _description;

  public BooleanAssertionHelper(boolean actual) {
    _actual = actual;
  }

  public void isTrue() {
    Assert.assertTrue(_description, _actual);
  }

  public void isFalse() {
    Assert.assertFalse(_description, _actual);
  }

  /**
   * Branching on expected picks the assertion, so isEqualTo(true) behaves like isTrue and
   * isEqualTo(false) like isFalse.
   */
  public void isEqualTo(boolean expected) {
    if( expected) {
      Assert.assertTrue(_description, _actual);
    }
    else {
      Assert.assertFalse(_description, _actual);
    }
  }
  
  public void isNotEqualTo(boolean expected) {
    if( expected) {
      Assert.assertFalse(_description, _actual);
    } else {
      Assert.assertTrue(_description, _actual);
    }
  }

  public BooleanAssertionHelper as(String description) {
    _description = description;
    return this;
  }
}
