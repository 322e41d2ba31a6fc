package gw.internal.xml.testframework.assertions;

import gw.xml.XmlElement;
import gw.xml.XmlTypeInstance;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.junit.Assert;

/**
 * Static entry points for fluent assertions. Each call wraps the value in a new helper, and
 * nothing is checked until a helper method runs.
 */
public class AssertThat {
  /**
   * Returns an assertion helper for an XmlElement
   */
  public static XmlElementAssertionHelper _xml(XmlElement actual) {
    return new XmlElementAssertionHelper(actual);
  }

  /**
   * Returns an assertion helper for an XmlTypeInstance.
   */
  public static XmlTypeInstanceAssertionHelper _xml(XmlTypeInstance actual) {
    return new XmlTypeInstanceAssertionHelper(actual);
  }

  /**
   * Returns an assertion helper for a Set of objects.
   *
   * Allows for checking the size of the set as well as searching for
   * objects contained within.
   */
  public static <T> SetAssertionHelper<T> _set(Set<T> actual) {
    return new SetAssertionHelper<T>(actual);
  }
  
  /**
   * Returns an assertion helper for a List of objects.
   *
   * Allows for checking the size and the contents of the list.
   */
  public static <T> ListAssertionHelper<T> _list(List<T> actual) {
    return new ListAssertionHelper<T>(actual);
  }
  
  /**
   * Returns an assertion helper for a collection of objects.
   *
   * Allows for checking the size of the collection as well as searching for
   * objects contained within.
   */
  public static <T> CollectionAssertionHelper<T> _collection(Collection<T> actual) {
    return new CollectionAssertionHelper<T>(actual);
  }

  /**
   * Returns an assertion helper for a Path.
   *
   */
  public static PathAssertionHelper _path(Path actual) {
    return new PathAssertionHelper(actual);
  }

  /**
   * Returns an assertion helper for an Object.
   *
   * Allows for simply checks for instances and null values.
   */
  public static <T> ObjectAssertionHelper<T> _object(T actual) {
    return new ObjectAssertionHelper<T>(actual);
  }

  /**
   * Returns an assertion helper for a String.
   *
   */
  public static StringAssertionHelper _string(String actual) {
    return new StringAssertionHelper(actual);
  }

  /**
   * Returns an assertion helper for a byte array.
   *
   */
  public static ByteArrayAssertionHelper _byteArray(byte[] actual) {
    return new ByteArrayAssertionHelper(actual);
  }

  /**
   * Returns an assertion helper for a byte.
   *
   */
  public static ByteAssertionHelper _byte(byte actual) {
    return new ByteAssertionHelper(actual);
  }

  /**
   * Returns an assertion helper for a short.
   *
   */
  public static ShortAssertionHelper _short(short actual) {
    return new ShortAssertionHelper(actual);
  }

  /**
   * Returns an assertion helper for a int.
   *
   */
  public static IntAssertionHelper _int(int actual) {
    return new IntAssertionHelper(actual);
  }


  /**
   * Returns an assertion helper for a long.
   *
   */
  public static LongAssertionHelper _long(long actual) {
    return new LongAssertionHelper(actual);
  }

/**
   * Returns an assertion helper for a float.
   *
   */
  public static FloatAssertionHelper _float(float actual) {
    return new FloatAssertionHelper(actual);
  }

/**
   * Returns an assertion helper for a double.
   *
   */
  public static DoubleAssertionHelper _double(double actual) {
    return new DoubleAssertionHelper(actual);
  }


  /**
   * Returns an assertion helper for a boolean.
   *
   */
  public static BooleanAssertionHelper _boolean(boolean actual) {
    return new BooleanAssertionHelper(actual);
  }


  /**
   * Returns an assertion helper for a <code>char</code>.
   *
   */
  public static CharAssertionHelper _char(char actual) {
    return new CharAssertionHelper(actual);
  }

  /**
   * Failures go through JUnit, so they surface as AssertionError.
   */
  public static void _fail(String message) {
    Assert.fail(message);
  }

  /**
   * Returns an assertion helper for a <code>BigInteger</code>.
   *
   */
  public static BigIntegerAssertionHelper _bigInteger(BigInteger actual) {
    return new BigIntegerAssertionHelper(actual);
  }

  /**
   * Returns an assertion helper for a <code>BigDecimal</code>.
   *
   */
  public static BigDecimalAssertionHelper _bigDecimal(BigDecimal actual) {
    return new BigDecimalAssertionHelper(actual);
  }

  /**
   * Returns an assertion helper for a <code>Class</code>.
   *
   */
  public static <T> ClassAssertionHelper<T> _class(Class<T> actual) {
    return new ClassAssertionHelper<T>(actual);
  }

  /**
   * Returns an assertion helper for an exception. The return helper
   * has methods to check the type of exception thrown, the exception message,
   * and the cause for the exception.
   */
  public static ExceptionAssertionHelper _exception(RunnableThatCanThrow runnable) {
    // Catches Throwable, so errors count as well as exceptions.
    Throwable throwable = null;
    try {
      runnable.run();
    } catch (Throwable t) {
      throwable = t;
    }
    // The "Expected exception" failure is thrown outside the try, so it is never captured as the
    // thrown value.
    if (throwable == null) {
      Assert.fail("Expected exception");
    }
    return new ExceptionAssertionHelper(throwable);
  }

  /**
   * Wraps a throwable that is already in hand. It may be null, in which case isNull() passes.
   */
  public static ExceptionAssertionHelper _exception(Throwable throwable) {
    return new ExceptionAssertionHelper(throwable);
  }

  /**
   * Unlike Runnable, this lets test lambdas throw checked exceptions.
   */
  @FunctionalInterface
  public interface RunnableThatCanThrow {
    public void run() throws Exception;
  }

  /**
   * Returns an assertion helper for an array.
   *
   * Allows for checking the size and the elements of the array.
   */
  public static ArrayAssertionHelper<Object[]> _array(Object[] actual) {
    return new ArrayAssertionHelper<Object[]>(actual);
  }

  /**
   * int[] needs its own overload because it is not an Object[].
   */
  public static ArrayAssertionHelper<int[]> _array(int[] actual) {
    return new ArrayAssertionHelper<int[]>(actual);
  }
}
