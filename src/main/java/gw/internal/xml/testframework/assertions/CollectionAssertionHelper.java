/*
 * Wraps a collection for emptiness, size and membership checks, with an optional label from as
 * that appears in failure messages.
 */
package gw.internal.xml.testframework.assertions;

import java.util.Collection;

import org.junit.Assert;

public class CollectionAssertionHelper<T> extends AssertionHelper {
  private final Collection<T> _actual;
  /**
   * A null label leaves the word "collection" alone in messages.
   */
  private String _description;
  
  public CollectionAssertionHelper(Collection<T> actual) {
    _actual = actual;
  }
  
  private String getDescription() {
    if(_description == null) {
      return "collection";
    }
    return "collection <" + _description + ">";
  }

  public CollectionAssertionHelper<T> as(String description) {
    _description = description;
    return this;
  }

  public void isEmpty() {
    if(!_actual.isEmpty()) {
      AssertThat._fail(getDescription() + " expected to be empty, but was " + _actual);
    }
  };
  
  /**
   * Asserts on the size of the collection.
   */
  public void hasSize(final int expected){
    Assert.assertEquals(expected, _actual.size());
  }
  
  /**
   * Each expected element is looked up with the collection's own contains, and the first missing
   * one fails. Repeats are not counted, so [a, a] passes against [a].
   */
  public void containsAll(Collection<? extends T> expected) {
    for (T element : expected) {
      if( ! _actual.contains(element)) {
        AssertThat._fail(getDescription() + " does not contain " + element);
      }
    }
  }
}
