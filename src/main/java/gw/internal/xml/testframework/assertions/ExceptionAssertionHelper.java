/*
 * Wraps a Throwable, such as one captured by AssertThat._exception, and offers chained checks on
 * its class, message and cause. Each class, message and cause check first asserts that the
 * throwable is non-null, so a missing exception fails as an assertion rather than a
 * NullPointerException. cause returns a fresh helper built on getCause, so checks can walk down
 * the chain.
 */
package gw.internal.xml.testframework.assertions;

public class ExceptionAssertionHelper {
  private final Throwable _actual;

  public ExceptionAssertionHelper(Throwable actual) {
    _actual = actual;
  }

  /**
   * hasClass also accepts subclasses, because the object check uses isAssignableFrom.
   */
  public ExceptionAssertionHelper hasClass(Class<? extends Throwable> expected) {
    isNotNull();
    AssertThat._object(_actual).hasClass(expected);
    return this;
  }

  public ExceptionAssertionHelper isNotNull() {
    AssertThat._object(_actual)
      .isNotNull();
    return this;
  }

  public ExceptionAssertionHelper isNull() {
    AssertThat._object(_actual)
      .isNull();
    return this;
  }

  public ExceptionAssertionHelper messageEqualsNull() {
    isNotNull();
    AssertThat._object(_actual.getMessage())
      .isNull();
    return this;
  }

  public ExceptionAssertionHelper messageEquals(String expected) {
    isNotNull();
    AssertThat._string(_actual.getMessage())
      .isEqualTo(expected);
    return this;
  }

  public ExceptionAssertionHelper messageStartsWith(String expected) {
    isNotNull();
    AssertThat._string(_actual.getMessage())
      .startsWith(expected);
    return this;
  }

  /**
   * Asserts contains for an exception's message and returns this for chaining.
   *
   * @param expected The text expected within the message.
   * @return An assertion on the exception.
   */
  public ExceptionAssertionHelper messageContains(final String expected){
    isNotNull();
    AssertThat._string(_actual.getMessage())
      .contains(expected);
    return this;
  }

  public ExceptionAssertionHelper cause() {
    isNotNull();
    // A null cause still yields a helper, on which isNull can then assert.
    return new ExceptionAssertionHelper(_actual.getCause());
  }

  /**
   * Prints the stack trace to System.err.
   */
  public ExceptionAssertionHelper printStackTrace() {
    isNotNull();
    _actual.printStackTrace();
    return this;
  }

  public Throwable getThrowable() {
    return _actual;
  }
}
