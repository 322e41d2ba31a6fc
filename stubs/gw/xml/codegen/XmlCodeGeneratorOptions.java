/*
 * Stand-in for the XML data-binding library, which this repository tests but does not hold.
 */
package gw.xml.codegen;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class XmlCodeGeneratorOptions
{
  private final Path _classesDir;
  private final Path _sourcesDir;
  private final Path _resourcesDir;
  private final List<String> _additionalMappedTypes = new ArrayList<>();
  private boolean _verbose;

  public XmlCodeGeneratorOptions( Path classesDir, Path sourcesDir, Path resourcesDir )
  {
    _classesDir = classesDir;
    _sourcesDir = sourcesDir;
    _resourcesDir = resourcesDir;
  }

  public XmlCodeGeneratorOptions withVerbose( boolean verbose )
  {
    _verbose = verbose;
    return this;
  }

  public XmlCodeGeneratorOptions withAdditionalMappedType( String additionalMappedType )
  {
    _additionalMappedTypes.add( additionalMappedType );
    return this;
  }

  public Path getClassesDir()
  {
    return _classesDir;
  }

  public Path getSourcesDir()
  {
    return _sourcesDir;
  }

  public Path getResourcesDir()
  {
    return _resourcesDir;
  }

  public List<String> getAdditionalMappedTypes()
  {
    return _additionalMappedTypes;
  }

  public boolean isVerbose()
  {
    return _verbose;
  }
}
