/*
 * Builds a small XSD as an XmlElement tree and has XmlSchemaTestUtil generate and load a class
 * from it. main then drives that class through Groovy script lines and compares two instances of
 * it, printing the serialized element and the failure message of the comparison. The schema from
 * orderSchema is also reused by the tests of XmlSchemaTestUtil.
 */
package gw.internal.xml.testframework.example;

import gw.internal.xml.testframework.assertions.AssertThat;
import gw.internal.xml.testframework.xml.XmlSchemaTestUtil;
import gw.internal.xml.testframework.xml.XmlTestResource;
import gw.xml.XmlElement;

import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;

/**
 * Generates a class from a small schema, uses it from Groovy, and shows where AssertThat._xml finds two elements differ.
 * Run with: mvn -q test-compile exec:java
 */
public class OrderExample
{
  /**
   * The schema example/order.xsd: one top-level element, Order, with the attributes id and customer.
   */
  public static XmlTestResource orderSchema()
  {
    // Every node comes from xsd() and so lies in the XML Schema namespace. targetNamespace
    // supplies the namespace of the generated Order element.
    XmlElement schema = xsd( "schema" );
    schema.setAttributeValue( "targetNamespace", "urn:example:order" );
    XmlElement order = xsd( "element" );
    order.setAttributeValue( "name", "Order" );
    XmlElement complexType = xsd( "complexType" );
    for( String attributeName : new String[] { "id", "customer" } )
    {
      XmlElement attribute = xsd( "attribute" );
      attribute.setAttributeValue( "name", attributeName );
      complexType.addChild( attribute );
    }
    order.addChild( complexType );
    schema.addChild( order );
    // The resource path example/order.xsd places the generated class in package example.order,
    // which is the name the scripts instantiate.
    return new XmlTestResource( "example/order.xsd", schema );
  }

  private static XmlElement xsd( String localName )
  {
    return new XmlElement( new QName( XMLConstants.W3C_XML_SCHEMA_NS_URI, localName ) );
  }

  public static void main( String[] args ) throws Exception
  {
    // The consumer runs while the generated classes can be loaded. The list is bound so that the
    // script can hand its element back to Java.
    XmlSchemaTestUtil.runWithResources( context -> {
      List<XmlElement> orders = new ArrayList<>();
      context.bind( "orders", orders );
      // eval returns the value of the last line, here the written XML as a String. The earlier
      // lines set both attributes and check the getter inside the script.
      String xml = (String) context.eval(
        "def order = new example.order.Order()",
        "order.setId( 'A-1' )",
        "order.setCustomer( 'Ada' )",
        "AssertThat._string( order.getCustomer() ).isEqualTo( 'Ada' )",
        "orders.add( order )",
        "def out = new ByteArrayOutputStream()",
        "order.writeTo( out )",
        "out.toString( 'UTF-8' )" );
      System.out.println( "Generated element: " + xml );

      XmlElement other = (XmlElement) context.eval(
        "def other = new example.order.Order()",
        "other.setId( 'A-1' )",
        "other.setCustomer( 'Bob' )",
        "other" );
      // Both orders have id A-1 but different customers, Ada and Bob. The comparison therefore
      // fails, and its located message is printed instead of ending the run.
      try
      {
        AssertThat._xml( orders.get( 0 ) ).isEqualTo( other );
      }
      catch( AssertionError e )
      {
        System.out.println( "Comparison failed: " + e.getMessage() );
      }
    }, orderSchema() );
  }
}
