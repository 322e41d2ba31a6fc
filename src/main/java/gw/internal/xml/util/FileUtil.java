package gw.internal.xml.util;

import java.io.IOException;
import java.nio.file.Files;

public final class FileUtil
{
  private FileUtil()
  {
  }

  /**
   * Creates a new temporary directory; closing the returned reference deletes it with all it holds.
   */
  public static TemporaryPathReference createTempDirectory( String prefix ) throws IOException
  {
    return new TemporaryPathReference( Files.createTempDirectory( prefix ) );
  }
}
