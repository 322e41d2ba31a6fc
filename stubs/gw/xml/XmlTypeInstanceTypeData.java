/*
 * Stand-in for the XML data-binding library, which this repository tests but does not hold.
 */
package gw.xml;

public final class XmlTypeInstanceTypeData
{
  private final String _name;

  public XmlTypeInstanceTypeData( String name )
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
    return o instanceof XmlTypeInstanceTypeData && _name.equals( ((XmlTypeInstanceTypeData) o)._name );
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
