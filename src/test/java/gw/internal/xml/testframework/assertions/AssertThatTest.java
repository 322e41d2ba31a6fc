/*
 * Checks the fluent assertions of AssertThat on plain values, strings, sets, nested arrays and
 * thrown exceptions. It covers both passing cases and the exact wording of failure messages, so a
 * change to that wording fails here.
 */
package gw.internal.xml.testframework.assertions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.util.Set;

import org.junit.Test;

public class AssertThatTest {
  @Test
  public void valueAssertions() {
    // The label given to as() leads the failure message. Comparing 1 with 2 under label d gives "d
    // expected to be <2> but got <1>", as the next assertion expects.
    AssertThat._object("a").as("d").isEqualTo("a");
    AssertionError e = assertThrows(AssertionError.class, () -> AssertThat._object(1).as("d").isEqualTo(2));
    assertEquals("d expected to be <2> but got <1>", e.getMessage());
    // Null compares equal to null, but not to a value.
    AssertThat._object(null).isEqualTo(null);
    assertThrows(AssertionError.class, () -> AssertThat._object(null).isEqualTo("a"));
    assertThrows(AssertionError.class, () -> AssertThat._object("a").isNotEqualTo("a"));

    AssertThat._string("it's here").contains("its");
    assertThrows(AssertionError.class, () -> AssertThat._string("it's here").contains("there"));
  }

  @Test
  public void setAndArrayAssertions() {
    // Against expected {e, a, b}, the actual {a, d, c} misses e and b and has c and d extra. Both
    // lists appear sorted in the message even though Set.of iterates in no fixed order.
    AssertionError e = assertThrows(AssertionError.class,
        () -> AssertThat._set(Set.of("a", "d", "c")).isEqualTo(Set.of("e", "a", "b")));
    assertEquals("set is missing <b, e>, has extra <c, d>", e.getMessage());

    // Arrays are compared element by element, nested int arrays included, so two distinct arrays
    // with equal content pass.
    AssertThat._array(new Object[] {1, new int[] {2, 3}}).isEqualTo(new Object[] {1, new int[] {2, 3}});
    e = assertThrows(AssertionError.class,
        () -> AssertThat._array(new Object[] {1, new int[] {2, 3}}).isEqualTo(new Object[] {1, new int[] {2, 4}}));
    // The message names only the outer index 1, with the differing inner values 4 and 3 rather
    // than the whole inner arrays.
    assertEquals("index 1 expected to be <4> but got <3>", e.getMessage());
  }

  @Test
  public void exceptionAssertions() {
    // _exception runs the lambda and keeps what it throws, and the chained checks apply to that
    // exception. cause() moves the checks to its cause, an IOException built without a message,
    // hence messageEqualsNull.
    AssertThat._exception(() -> {
      throw new IllegalStateException("boom here", new IOException());
    }).hasClass(IllegalStateException.class)
        .messageEquals("boom here")
        .messageStartsWith("boom")
        .messageContains("here")
        .cause().hasClass(IOException.class).messageEqualsNull();

    // A lambda that throws nothing fails at once with "Expected exception", before any check can
    // be chained.
    AssertionError e = assertThrows(AssertionError.class, () -> AssertThat._exception(() -> {}));
    assertEquals("Expected exception", e.getMessage());
    // _exception also takes an exception object directly, and hasClass fails when its class
    // differs from the one given.
    assertThrows(AssertionError.class, () -> AssertThat._exception(new IllegalStateException()).hasClass(IOException.class));
  }
}
