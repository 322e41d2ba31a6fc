/*
 * Stand-in for the XML data-binding library, which this repository tests but does not hold.
 */
package gw.xml;

public final class XmlElementTypeData
{
  private final String _name;

  public XmlElementTypeData( String name )
  {
    _name = name;
  }

  public String getName()
  {
    return _name;
  }

  @Override
  public boolean equals( Object o )
  {
    return o instanceof XmlElementTypeData && _name.equals( ((XmlElementTypeData) o)._name );
  }

  @Override
  public int hashCode()
  {
    return _name.hashCode();
  }

  @Override
  public String toString()
  {
    return _name;
  }
}
