/*
 * Checks a class's direct superclass and the interfaces it declares directly.
 */
package gw.internal.xml.testframework.assertions;

import java.util.Arrays;
import java.util.HashSet;

public class ClassAssertionHelper<T> {
  private final Class<T> _actual;

  public ClassAssertionHelper(Class<T> actual) {
    _actual = actual;
  }

  public void hasSuperclass(Class<? super T> expected) {
    AssertThat.<Class<? super T>>_object(_actual.getSuperclass())
      .isEqualTo(expected);
  }

  /**
   * Interfaces are compared as sets, so declaration order and repeated arguments do not matter,
   * and getInterfaces leaves out inherited interfaces.
   */
  public void hasInterfaces(Class<?>... expected) {
    AssertThat._set(new HashSet<>(Arrays.asList(_actual.getInterfaces())))
      .isEqualTo(new HashSet<>(Arrays.asList(expected)));
  }
}
