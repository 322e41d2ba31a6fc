/*
 * Wraps a set for equality, membership, size and emptiness checks. isEqualTo computes both one-way
 * differences. When either is non-empty, it builds one message listing the missing and the extra
 * elements, each sorted by toString so the output does not depend on hash order.
 */
package gw.internal.xml.testframework.assertions;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Assert;

public class SetAssertionHelper<T> extends AssertionHelper {
  private final Set<T> _actual;
  private String _description;
  
  public SetAssertionHelper(Set<T> actual) {
    _actual = actual;
  }
  
  public void isEqualTo(Set<T> expected) {
    //We want these sets to be mutable so we can removeAll.
    Set<T> expectedTmp = new HashSet<T>(expected);
    Set<T> actualTmp = new HashSet<T>(_actual);
    // expectedTmp ends up with what expected has and actual lacks, and actualTmp with the reverse:
    // for expected {a,b} and actual {b,c}, they hold {a} and {c}.
    expectedTmp.removeAll(_actual);
    actualTmp.removeAll(expected);
    if (!expectedTmp.isEmpty() || !actualTmp.isEmpty()) {
      StringBuilder errorMessage = new StringBuilder(getDescription());
      
      if (!expectedTmp.isEmpty()) {
        List<T> expectedList = new ArrayList<T>(expectedTmp);
        expectedList.sort(Comparator.comparing(Object::toString));
  
        errorMessage.append(" is missing <");
        appendListToErrorMessage(errorMessage, expectedList);
      }
  
      if (!actualTmp.isEmpty()) {
        List<T> actualList = new ArrayList<T>(actualTmp);
        actualList.sort(Comparator.comparing(Object::toString));
        
        if(!expectedTmp.isEmpty()) {
          //The actual set is missing some expected elements and also has extra elements
          errorMessage.append(",");
        }
        errorMessage.append(" has extra <");
        appendListToErrorMessage(errorMessage, actualList);
      }
  
      // For that example the message reads "set is missing <a>, has extra <c>".
      AssertThat._fail(errorMessage.toString());
    }
    
  }

  /**
   * Writes the items separated by commas and closes the angle bracket the caller opened.
   */
  private void appendListToErrorMessage(StringBuilder errorMessage, List<T> expectedList) {
    for(int i = 0; i < expectedList.size(); i++) {
      T item = expectedList.get(i);
      if(i > 0) {
        errorMessage.append(", ");
      }
      errorMessage.append(item);
    }
    errorMessage.append(">");
  }

  private String getDescription() {
    if(_description == null) {
      return "set";
    }
    return "set <" + _description + ">";
  }

  public SetAssertionHelper<T> as(String description) {
    _description = description;
    return this;
  }

  /**
   * Membership uses the wrapped set's own contains, so a TreeSet compares by its comparator rather
   * than by equals.
   */
  public void contains(T expected) {
    if(!_actual.contains(expected)) {
      AssertThat._fail("Expected value <" + expected + "> not found in " + getDescription());
    }
  }

  /**
   * Asserts on the size of the set.
   */
  public void hasSize(final int expected){
    Assert.assertEquals(expected, _actual.size());
  }

  public void isEmpty() {
    if(!_actual.isEmpty()) {
      AssertThat._fail(getDescription() + " expected to be empty, but was " + _actual);
    }
  }
}
