/*
 * Checks a Path's form and whether it exists on the file system, failing with a message that names
 * the path.
 */
package gw.internal.xml.testframework.assertions;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Assert;

public final class PathAssertionHelper extends AssertionHelper {
  private final Path _actual;
  
  public PathAssertionHelper(Path actual) {
    _actual = actual;
  }

  /**
   * This check is purely syntactic: isAbsolute reads the path, not the disk.
   */
  public void isRelative() {
    if (_actual.isAbsolute()) {
      Assert.fail(_actual + " expected to be relative");
    }
  }

  public void startsWith(Path other) {
    if (!_actual.startsWith(other)) {
      Assert.fail(_actual + " expected to start with " + other);
    }
  }

  /**
   * Files.exists follows symbolic links, so a link whose target is gone counts as not existing.
   */
  public void doesNotExist() {
    if (Files.exists(_actual)) {
      Assert.fail(_actual + " expected to not exist");
    }
  }

  public void exists() {
    if (!Files.exists(_actual)) {
      Assert.fail(_actual + " expected to exist");
    }
  }
}
