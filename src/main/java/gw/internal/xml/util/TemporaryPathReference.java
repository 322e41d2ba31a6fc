/*
 * Closing walks the path tree and deletes every entry, children before parents.
 */
package gw.internal.xml.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * A temporary file or directory that is deleted, with all it holds, on close.
 */
public final class TemporaryPathReference implements AutoCloseable
{
  private final Path _path;

  TemporaryPathReference( Path path )
  {
    _path = path;
  }

  public Path getPath()
  {
    return _path;
  }

  @Override
  public void close() throws IOException
  {
    List<Path> paths;
    // The walk holds directory handles open, so it is closed before anything is deleted.
    try( Stream<Path> walk = Files.walk( _path ) )
    {
      // Reverse order puts "d/a" before "d", so each directory is empty when deleted.
      paths = walk.sorted( Comparator.reverseOrder() ).collect( Collectors.toList() );
    }
    for( Path path : paths )
    {
      Files.delete( path );
    }
  }
}
