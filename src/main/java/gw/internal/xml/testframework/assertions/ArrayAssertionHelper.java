/*
 * Checks an array held as a generic T. It reads the length and elements through
 * java.lang.reflect.Array, so the same code serves int[] and Object[]. isEqualTo checks the
 * runtime class first, then the length through hasSize, then each element, recursing into nested
 * arrays.
 */
package gw.internal.xml.testframework.assertions;

import java.lang.reflect.Array;

import org.junit.Assert;

public class ArrayAssertionHelper<T> extends AssertionHelper {
  private final T _actual;
  /**
   * Label set by as; when it is null, failure messages say just "array".
   */
  private  String _description;
  
  ArrayAssertionHelper(T actual) {
    _actual = actual;
  }
  
  private String getDescription() {
    if(_description == null) {
      return "array";
    }
    return "array <" + _description + ">";
  }

  public ArrayAssertionHelper as(String description) {
    _description = description;
    return this;
  }

  public void isEmpty() {
    int arrayLength = Array.getLength(_actual);
    if(arrayLength != 0) {
      StringBuilder sb = new StringBuilder();
      sb.append(getDescription());
      sb.append(" expected to be empty, but was [");
      for (int idx = 0; idx < arrayLength; idx++) {
        if(idx > 0) {
          sb.append(", ");
        }
        sb.append(Array.get(_actual, idx));
      }
      sb.append("]");
      AssertThat._fail(sb.toString());
    }
  };
  
  /**
   * Asserts on the size of the array.
   */
  public void hasSize(final int expected){
    final int actual = Array.getLength(_actual);
    Assert.assertEquals(expected, actual);
  }
  
  public void isEqualTo(T expected) {
    // The runtime class is compared first, so an int[] checked against a long[] fails before any
    // element is read.
    AssertThat.<Object>_object(_actual).hasClass(expected.getClass());
    int arrayLength = Array.getLength(expected);
    hasSize(arrayLength);
    for(int idx = 0; idx < arrayLength; idx++) {
      Object actualItem = Array.get(_actual, idx);
      Object expectedItem = Array.get(expected, idx);
      // Inner arrays of the same class are compared element by element through recursion instead
      // of being handed to the object check.
      if (actualItem != null && expectedItem != null && actualItem.getClass().equals(expectedItem.getClass()) && actualItem.getClass().isArray()) {
        new ArrayAssertionHelper<Object>(actualItem).isEqualTo(expectedItem);
      } else {
        AssertThat._object(actualItem)
            .as("index "+idx)
            .isEqualTo(expectedItem);
      }
    }
  }
}
