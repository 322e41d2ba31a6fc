/*
 * Describes one XML document for runWithResources: the path to write it at, relative to the
 * temporary roots, and the element to serialize there.
 */
package gw.internal.xml.testframework.xml;

import gw.xml.XmlElement;
import gw.xml.XmlSerializationOptions;

import java.nio.file.Path;
import java.nio.file.Paths;

public class XmlTestResource
{
  private final Path _relativePath;
  private final XmlElement _xml;
  /**
   * Stays null unless withXmlSerializationOptions is called, and is passed as-is to every writeTo
   * call for this resource.
   */
  private XmlSerializationOptions _xmlSerializationOptions;

  public XmlTestResource( Path relativePath, XmlElement xml )
  {
    _relativePath = relativePath;
    _xml = xml;
  }

  public XmlTestResource( String relativePath, XmlElement xml )
  {
    this( Paths.get( relativePath ), xml );
  }

  public Path getRelativePath()
  {
    return _relativePath;
  }

  public XmlElement getXml()
  {
    return _xml;
  }

  public XmlSerializationOptions getXmlSerializationOptions()
  {
    return _xmlSerializationOptions;
  }

  public XmlTestResource withXmlSerializationOptions( XmlSerializationOptions xmlSerializationOptions )
  {
    _xmlSerializationOptions = xmlSerializationOptions;
    return this;
  }
}
