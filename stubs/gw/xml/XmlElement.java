/*
 * Stand-in for the XML data-binding library, which this repository tests but does not hold.
 */
package gw.xml;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * An XML element: its name, its intrinsic type (null when untyped) and its type instance.
 */
public class XmlElement
{
  private static final TypeRef STRING = TypeRef.getByName( String.class.getName() );

  private final QName _qname;
  private final XmlElementTypeData _typeData;
  private final XmlTypeInstance _typeInstance;

  public XmlElement( QName qname )
  {
    this( qname, null, new XmlTypeInstance( new XmlTypeInstanceTypeData( "anyType" ) ) );
  }

  protected XmlElement( QName qname, XmlElementTypeData typeData, XmlTypeInstance typeInstance )
  {
    _qname = qname;
    _typeData = typeData;
    _typeInstance = typeInstance;
  }

  public QName get$QName()
  {
    return _qname;
  }

  public XmlElementTypeData get$TypeData()
  {
    return _typeData;
  }

  public XmlTypeInstance get$TypeInstance()
  {
    return _typeInstance;
  }

  public void addChild( XmlElement child )
  {
    _typeInstance.get$Children().add( child );
  }

  public void setAttributeValue( String name, String value )
  {
    _typeInstance.setAttributeSimpleValue( new QName( name ), new XmlSimpleValue( STRING, value ) );
  }

  public String getAttributeValue( String name )
  {
    XmlSimpleValue value = _typeInstance.getAttributeSimpleValue( new QName( name ) );
    return value == null ? null : (String) value.getValue();
  }

  public void writeTo( OutputStream out ) throws IOException
  {
    writeTo( out, null );
  }

  /**
   * Writes this element as an XML document; flushes the stream and leaves it open.
   */
  public void writeTo( OutputStream out, XmlSerializationOptions options ) throws IOException
  {
    String encoding = ( options == null ? new XmlSerializationOptions() : options ).getEncoding().name();
    try
    {
      XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter( out, encoding );
      writer.writeStartDocument( encoding, "1.0" );
      write( writer, XMLConstants.NULL_NS_URI );
      writer.writeEndDocument();
      writer.flush();
      out.flush();
    }
    catch( XMLStreamException e )
    {
      throw new IOException( e );
    }
  }

  private void write( XMLStreamWriter writer, String parentNamespace ) throws XMLStreamException
  {
    String namespace = _qname.getNamespaceURI();
    writer.writeStartElement( XMLConstants.DEFAULT_NS_PREFIX, _qname.getLocalPart(), namespace );
    if( !namespace.equals( parentNamespace ) )
    {
      writer.writeDefaultNamespace( namespace );
    }
    for( QName name : _typeInstance.get$AttributeNames() )
    {
      writer.writeAttribute( name.getLocalPart(), String.valueOf( _typeInstance.getAttributeSimpleValue( name ).getValue() ) );
    }
    XmlSimpleValue simpleValue = _typeInstance.get$SimpleValue();
    if( simpleValue != null )
    {
      writer.writeCharacters( String.valueOf( simpleValue.getValue() ) );
    }
    for( XmlElement child : _typeInstance.get$Children() )
    {
      child.write( writer, namespace );
    }
    writer.writeEndElement();
  }
}
