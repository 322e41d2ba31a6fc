/*
 * Tests AssertThat._xml on XmlElement trees and on XmlTypeInstance simple values: equal structures
 * pass, and a difference fails with a message that locates it. The location is a path from the
 * root with child indices, followed by what differed there. The tree helper builds trees that
 * differ only in one attribute of one child, so each test chooses where the mismatch sits.
 */
package gw.internal.xml.testframework.assertions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import gw.xml.TypeRef;
import gw.xml.XmlElement;
import gw.xml.XmlSimpleValue;
import gw.xml.XmlTypeInstance;
import gw.xsd.config.xml.gwxmlmodule.Module;

import java.util.List;

import javax.xml.namespace.QName;

import org.junit.Test;

public class XmlAssertionTest
{
  /**
   * Builds root holding two child elements, whose attribute a is "1" and then the given value,
   * followed by an other element. Only the second child varies between calls.
   */
  private static XmlElement tree( String secondChildValue )
  {
    XmlElement root = new XmlElement( new QName( "urn:t", "root" ) );
    for( String value : new String[] { "1", secondChildValue } )
    {
      XmlElement child = new XmlElement( new QName( "urn:t", "child" ) );
      child.setAttributeValue( "a", value );
      root.addChild( child );
    }
    root.addChild( new XmlElement( new QName( "urn:t", "other" ) ) );
    return root;
  }

  @Test
  public void elementTreesAreComparedDeeplyAndFailuresLocated()
  {
    AssertThat._xml( tree( "2" ) ).isEqualTo( tree( "2" ) );
    AssertionError e = assertThrows( AssertionError.class, () -> AssertThat._xml( tree( "2" ) ).isEqualTo( tree( "3" ) ) );
    // child[1] is the second child, so path indices count from zero. Its attribute a holds 3 in
    // the expected tree and 2 in the actual one, while the first child matches.
    assertEquals( "At {urn:t}root/child[1], attribute <a> simple value expected to be <3> but got <2>", e.getMessage() );

    // A plain XmlElement under the Module name has a null intrinsic type, whereas new Module()
    // carries type data named after the Module class. The names agree, so the comparison fails on
    // the type alone.
    XmlElement plain = new XmlElement( new Module().get$QName() );
    e = assertThrows( AssertionError.class, () -> AssertThat._xml( new Module() ).isEqualTo( plain ) );
    assertEquals( "At {urn:gwxmlmodule}Module, Element intrinsic type does not match. Expected: null, Actual: " + Module.class.getName(), e.getMessage() );

    XmlElement missingChild = tree( "2" );
    // Removing index 2 drops the other element, leaving two children against three expected. The
    // failure then lists the child names of both sides instead of naming an index.
    missingChild.get$TypeInstance().get$Children().remove( 2 );
    e = assertThrows( AssertionError.class, () -> AssertThat._xml( missingChild ).isEqualTo( tree( "2" ) ) );
    assertEquals( "At {urn:t}root, list <child elements> expected to be <[{urn:t}child, {urn:t}child, {urn:t}other]> " +
                  "but got <[{urn:t}child, {urn:t}child]>", e.getMessage() );
  }

  private static XmlTypeInstance withSimpleValue( TypeRef valueType, Object value )
  {
    // A fresh XmlElement has an instance whose type data is anyType, which the message below shows
    // as typeinstance <anyType>.
    XmlTypeInstance typeInstance = new XmlElement( new QName( "v" ) ).get$TypeInstance();
    typeInstance.set$SimpleValue( new XmlSimpleValue( valueType, value ) );
    return typeInstance;
  }

  @Test
  public void typeInstanceSimpleValuesAreComparedByValueTypeAndDeeply()
  {
    // String against Integer: the failure reports the mismatched value types rather than the
    // values "1" and 1.
    TypeRef string = TypeRef.getByName( String.class.getName() );
    AssertionError e = assertThrows( AssertionError.class, () -> AssertThat._xml( withSimpleValue( string, "1" ) )
      .isEqualTo( withSimpleValue( TypeRef.getByName( Integer.class.getName() ), 1 ) ) );
    assertEquals( "typeinstance <anyType> simple value Gosu value type does not match. Expected: java.lang.Integer, Actual: java.lang.String",
                  e.getMessage() );

    TypeRef element = TypeRef.getByName( XmlElement.class.getName() );
    // A simple value holding an element is compared as a tree, so the failure below carries the
    // same located message as the direct element comparison.
    AssertThat._xml( withSimpleValue( element, tree( "2" ) ) ).isEqualTo( withSimpleValue( element, tree( "2" ) ) );
    e = assertThrows( AssertionError.class, () -> AssertThat._xml( withSimpleValue( element, tree( "2" ) ) )
      .isEqualTo( withSimpleValue( element, tree( "3" ) ) ) );
    assertEquals( "At {urn:t}root/child[1], attribute <a> simple value expected to be <3> but got <2>", e.getMessage() );

    // With a List of XmlElement as the value type, lists of equal trees pass, and lists whose
    // trees differ in one attribute fail.
    TypeRef list = TypeRef.LIST.parameterize( element );
    AssertThat._xml( withSimpleValue( list, List.of( tree( "2" ) ) ) ).isEqualTo( withSimpleValue( list, List.of( tree( "2" ) ) ) );
    assertThrows( AssertionError.class, () -> AssertThat._xml( withSimpleValue( list, List.of( tree( "2" ) ) ) )
      .isEqualTo( withSimpleValue( list, List.of( tree( "3" ) ) ) ) );
  }
}
