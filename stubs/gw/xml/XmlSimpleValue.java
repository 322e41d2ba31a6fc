/*
 * Stand-in for the XML data-binding library, which this repository tests but does not hold.
 */
package gw.xml;

public class XmlSimpleValue
{
  private final TypeRef _valueType;
  private final Object _value;

  public XmlSimpleValue( TypeRef valueType, Object value )
  {
    _valueType = valueType;
    _value = value;
  }

  public TypeRef getValueType()
  {
    return _valueType;
  }

  public Object getValue()
  {
    return _value;
  }
}
