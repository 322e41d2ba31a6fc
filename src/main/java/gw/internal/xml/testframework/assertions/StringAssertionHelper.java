/*
 * Wraps a string for equality, containment, prefix and regular-expression checks.
 */
package gw.internal.xml.testframework.assertions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Assert;

public class StringAssertionHelper {
  private final String _actual;

  public StringAssertionHelper(String actual) {
    _actual = actual;
  }

  public void isEqualTo(String expected) {
    Assert.assertEquals(expected, _actual);
  }

  public void contains(String expected) {
    // Single quotes are removed from both sides first, so "it's" is found in "its value", and null
    // on either side is treated as empty.
    if (!stripSingleQuotes(_actual).contains(stripSingleQuotes(expected))) {
      StringBuilder sb = new StringBuilder("\n");
      sb.append("String expected to contain:\n");
      // Multi-line text is set off by blank lines and ellipses instead of angle brackets, so its
      // line breaks stay visible.
      if (expected.contains("\n")) {
        sb.append("...\n\n")
            .append(expected)
            .append("\n\n...");
      } else {
        sb.append("<")
            .append(expected)
            .append(">");
      }
      sb.append("\n\tbut was\n");
      if (_actual.contains("\n")) {
        sb.append("...\n\n").append(_actual);
      } else {
        sb.append("<").append(_actual).append(">");
      }
      Assert.fail(sb.toString());
    }
  }

  private String stripSingleQuotes(String string) {
    if (string == null) {
      return "";
    }
    return string.replace("'", "");
  }

  public void doesNotContain(String expected) {
    Assert.assertFalse(_actual.contains(expected));
  }

  public void startsWith(String expected) {
    Assert.assertTrue(_actual.startsWith(expected));
  }

  public void matches(String expected) {
    matches(expected, 0);
  }

  public void matches(String expected, int flags) {

    // matches requires the whole string to match, not just a substring, and flags take Pattern
    // constants such as CASE_INSENSITIVE.
    Pattern pattern = Pattern.compile(expected, flags);
    Matcher matcher = pattern.matcher(_actual);
    AssertThat._boolean(matcher.matches()).isTrue();
  }
}
