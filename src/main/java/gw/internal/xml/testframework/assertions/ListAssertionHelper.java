/*
 * Wraps a list for equality, size and emptiness checks. Equality uses List.equals, so order and
 * length both count, and the varargs form first wraps its arguments with Arrays.asList.
 */
package gw.internal.xml.testframework.assertions;

import java.util.Arrays;
import java.util.List;

import org.junit.Assert;

public class ListAssertionHelper<T> extends AssertionHelper {
  private final List<T> _actual;
  /**
   * Label set by as; when it is null, messages use the word "list" alone.
   */
  private String _description;
  
  public ListAssertionHelper(List<T> actual) {
    _actual = actual;
  }
  
  public void isEqualTo(List<T> expected) {
    if( ! _actual.equals(expected)) {
      AssertThat._fail(getDescription() + " expected to be <" + expected + "> but got <" + _actual + ">");
    }
    
  }

  private String getDescription() {
    if(_description == null) {
      return "list";
    }
    return "list <" + _description + ">";
  }

  /**
   * SafeVarargs requires the method to be final, and the generic array is only read, through
   * Arrays.asList.
   */
  @SafeVarargs
  public final void isEqualTo(T... expected) {
    isEqualTo(Arrays.asList(expected));
  }

  /**
   * Asserts on the size of the list.
   */
  public void hasSize(final int expected){
    Assert.assertEquals(expected, _actual.size());
  }
  
  public void isEmpty() {
    if(!_actual.isEmpty()) {
      AssertThat._fail(getDescription() + " expected to be empty, but was " + _actual);
    }
  }
  
  public ListAssertionHelper<T> as(String description) {
    _description = description;
    return this;
  }
}
