/*
 * Holds settings for runWithResources: the parent of the class loader for generated code, and
 * extra type names passed to the code generator.
 */
package gw.internal.xml.testframework.xml;

import java.util.HashSet;
import java.util.Set;

public class XmlSchemaTestUtilOptions
{
  private ClassLoader _parentClassLoader;
  private final Set<String> _additionalMappedTypes;

  public XmlSchemaTestUtilOptions()
  {
    // The parent defaults to the thread's context class loader as it is when these options are
    // constructed, not when code generation runs.
    _parentClassLoader = Thread.currentThread().getContextClassLoader();
    _additionalMappedTypes = new HashSet<>();
  }

  public ClassLoader getParentClassLoader()
  {
    return _parentClassLoader;
  }

  public void setParentClassLoader( ClassLoader parentClassLoader )
  {
    _parentClassLoader = parentClassLoader;
  }

  public XmlSchemaTestUtilOptions withParentClassLoader( ClassLoader parentClassLoader )
  {
    _parentClassLoader = parentClassLoader;
    return this;
  }

  public XmlSchemaTestUtilOptions withAdditionalMappedType( String additionalMappedType )
  {
    // Names are kept in a set, so repeating one has no extra effect; the getter returns this same
    // set.
    _additionalMappedTypes.add( additionalMappedType );
    return this;
  }

  public Set<String> getAdditionalMappedTypes()
  {
    return _additionalMappedTypes;
  }
}
