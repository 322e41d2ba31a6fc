/*
 * Wraps any value for null, equality, identity, class and instance checks. Equality goes through
 * ObjectUtil.isEqual, while isSameAs and isNotSameAs test reference identity.
 */
package gw.internal.xml.testframework.assertions;

import org.junit.Assert;

public final class ObjectAssertionHelper<T> extends AssertionHelper {
  private final T _actual;
  private String _description;
  
  public ObjectAssertionHelper(T actual) {
    _actual = actual;
  }

  public void isNotNull() {
    Assert.assertNotNull(_actual);
  }

  public void isNull() {
    Assert.assertNull(_actual);
  }

  public void hasClass(Class<? extends T> clazz) {
    isNotNull();
    // Subclasses pass too: with clazz Number, an Integer value passes because Number is assignable
    // from Integer.
    Assert.assertTrue(clazz.getName() + " is not assignable from: " + _actual.getClass(), clazz.isAssignableFrom(_actual.getClass()));
  }

  public void isEqualTo(T expected) {
    if(!ObjectUtil.isEqual(_actual, expected)) {
      StringBuilder sb = new StringBuilder();
      // The label from as prefixes the message, giving for example "index 2 expected to be <b> but
      // got <a>" as the array helper builds it.
      if(_description != null) {
        sb.append(_description);
        sb.append(' ');
      }
      sb.append("expected to be <");
      sb.append(expected);
      sb.append("> but got <");
      sb.append(_actual);
      sb.append(">");
      AssertThat._fail(sb.toString());
    }
  }

  public void isNotEqualTo(T expected) {
    if (ObjectUtil.isEqual(_actual, expected)) {
      AssertThat._fail(expected  + " == " + _actual);
    }
  }

  public void isSameAs(T expected) {
    Assert.assertSame(expected, _actual);
  }

  public void isNotSameAs(T expected) {
    Assert.assertNotSame(expected, _actual);
  }

  /**
   * isInstance is false for null, so a null value fails here.
   */
  public void instanceOf(Class<? super T> clazz) {
    Assert.assertTrue(clazz.isInstance(_actual));
  }

  public ObjectAssertionHelper<T> as(String description) {
    _description = description;
    return this;
  }
  
}
