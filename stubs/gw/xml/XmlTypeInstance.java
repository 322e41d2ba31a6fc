/*
 * Stand-in for the XML data-binding library, which this repository tests but does not hold.
 */
package gw.xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

/**
 * The content of an element: its attributes, its simple value and its children.
 */
public class XmlTypeInstance
{
  private final XmlTypeInstanceTypeData _typeData;
  private final Map<QName, XmlSimpleValue> _attributes = new LinkedHashMap<>();
  private final List<XmlElement> _children = new ArrayList<>();
  private XmlSimpleValue _simpleValue;

  public XmlTypeInstance( XmlTypeInstanceTypeData typeData )
  {
    _typeData = typeData;
  }

  public XmlTypeInstanceTypeData get$TypeData()
  {
    return _typeData;
  }

  public Set<QName> get$AttributeNames()
  {
    return _attributes.keySet();
  }

  public XmlSimpleValue getAttributeSimpleValue( QName name )
  {
    return _attributes.get( name );
  }

  public void setAttributeSimpleValue( QName name, XmlSimpleValue value )
  {
    _attributes.put( name, value );
  }

  public XmlSimpleValue get$SimpleValue()
  {
    return _simpleValue;
  }

  public void set$SimpleValue( XmlSimpleValue simpleValue )
  {
    _simpleValue = simpleValue;
  }

  public List<XmlElement> get$Children()
  {
    return _children;
  }
}
