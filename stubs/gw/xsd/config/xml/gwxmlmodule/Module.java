/*
 * Stand-in for the XML data-binding library, which this repository tests but does not hold.
 */
package gw.xsd.config.xml.gwxmlmodule;

import gw.xml.XmlElement;
import gw.xml.XmlElementTypeData;
import gw.xml.XmlTypeInstance;
import gw.xml.XmlTypeInstanceTypeData;
import gw.xsd.config.xml.gwxmlmodule.anonymous.elements.Module_Dependencies;

import javax.xml.namespace.QName;

/**
 * The root element of a module descriptor, gwxmlmodule.xml.
 */
public class Module extends XmlElement
{
  public static final String NAMESPACE = "urn:gwxmlmodule";

  public Module()
  {
    super( new QName( NAMESPACE, "Module" ), new XmlElementTypeData( Module.class.getName() ),
           new XmlTypeInstance( new XmlTypeInstanceTypeData( Module.class.getName() ) ) );
  }

  public void setName( String name )
  {
    setAttributeValue( "name", name );
  }

  public void setDependencies( Module_Dependencies dependencies )
  {
    get$TypeInstance().get$Children().removeIf( child -> child instanceof Module_Dependencies );
    addChild( dependencies );
  }
}
