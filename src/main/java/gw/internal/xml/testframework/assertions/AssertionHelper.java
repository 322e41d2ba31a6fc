package gw.internal.xml.testframework.assertions;

public abstract class AssertionHelper {
  /**
   * Assertion helpers must not be compared with equals; isEqualTo() is the assertion to use.
   */
  @Override
  final public boolean equals(Object obj) {
    // Always throws, so a mistaken helper.equals(x) in a test fails loudly instead of quietly
    // returning false.
    throw new UnsupportedOperationException("Don't call equals for assertion, call isEqualTo() instead");
  }

}
