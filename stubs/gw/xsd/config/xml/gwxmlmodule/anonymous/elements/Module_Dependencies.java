/*
 * Stand-in for the XML data-binding library, which this repository tests but does not hold.
 */
package gw.xsd.config.xml.gwxmlmodule.anonymous.elements;

import gw.xml.XmlElement;
import gw.xml.XmlElementTypeData;
import gw.xml.XmlTypeInstance;
import gw.xml.XmlTypeInstanceTypeData;
import gw.xsd.config.xml.gwxmlmodule.Module;

import javax.xml.namespace.QName;

public class Module_Dependencies extends XmlElement
{
  public Module_Dependencies()
  {
    super( new QName( Module.NAMESPACE, "Dependencies" ), new XmlElementTypeData( Module_Dependencies.class.getName() ),
           new XmlTypeInstance( new XmlTypeInstanceTypeData( Module_Dependencies.class.getName() ) ) );
  }
}
