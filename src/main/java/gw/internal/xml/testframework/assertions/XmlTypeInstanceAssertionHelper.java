/*
 * Compares the content of two XML type instances: intrinsic type data, the set of attribute names,
 * each attribute's simple value, the instance's own simple value, and the ordered list of child
 * element names. Only after those match does it compare children pairwise, recursing through the
 * element helper. Each child failure is wrapped in an XmlAssertionError that holds the child's
 * occurrence number, so the reported path can say which same-named sibling failed. The public
 * isEqualTo flattens that chain the same way the element helper does.
 */
package gw.internal.xml.testframework.assertions;

import gw.xml.TypeRef;
import gw.xml.XmlElement;
import gw.xml.XmlSimpleValue;
import gw.xml.XmlTypeInstance;
import gw.xml.XmlTypeInstanceTypeData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import junit.framework.AssertionFailedError;

public class XmlTypeInstanceAssertionHelper extends AssertionHelper
{
  private final XmlTypeInstance _actual;

  public XmlTypeInstanceAssertionHelper( XmlTypeInstance actual )
  {
    _actual = actual;
  }

  public void isEqualTo( XmlTypeInstance expectedTypeInstance )
  {
    try
    {
      _isEqualTo( expectedTypeInstance );
    }
    catch( XmlAssertionError e )
    {
      throw new AssertionFailedError( XmlElementAssertionHelper.combineAssertionFailures( e ) );
    }
  }

  void _isEqualTo( XmlTypeInstance expectedTypeInstance )
  {
    XmlTypeInstanceTypeData actualTypeData = _actual.get$TypeData();
    XmlTypeInstanceTypeData expectedTypeData = expectedTypeInstance.get$TypeData();
    if( !ObjectUtil.isEqual( actualTypeData, expectedTypeData ) )
    {
      throw new AssertionFailedError( "Type instance intrinsic type does not match. " +
                                                      "Expected: " + expectedTypeData.getName() + ", " +
                                                      "Actual: " + actualTypeData.getName() );
    }

    // Attribute names are compared as sets, so their order is ignored; the loop below can then
    // look up every actual attribute on the expected instance.
    AssertThat._set( _actual.get$AttributeNames() ).
      as( "attributes" ).
      isEqualTo( expectedTypeInstance.get$AttributeNames() );
    for( QName attributeName : _actual.get$AttributeNames() )
    {
      XmlSimpleValue actual = _actual.getAttributeSimpleValue( attributeName );
      XmlSimpleValue expected = expectedTypeInstance.getAttributeSimpleValue( attributeName );
      assertSimpleValuesAreEqual( actual, expected, "attribute <" + attributeName + ">" );
    }

    XmlSimpleValue actual = _actual.get$SimpleValue();
    XmlSimpleValue expected = expectedTypeInstance.get$SimpleValue();
    assertSimpleValuesAreEqual( actual, expected, "typeinstance <" + expectedTypeData + ">" );

    // Children are first compared as lists of QNames, order included, so a missing, extra or
    // reordered child fails here before any deep comparison.
    List<QName> actualChildren = new ArrayList<QName>();
    List<QName> expectedChildren = new ArrayList<QName>();

    for( XmlElement element : _actual.get$Children() )
    {
      actualChildren.add( element.get$QName() );
    }
    for( XmlElement element : expectedTypeInstance.get$Children() )
    {
      expectedChildren.add( element.get$QName() );
    }
    AssertThat._list( actualChildren ).
      as( "child elements" ).
      isEqualTo( expectedChildren );

    // Counts how many earlier children share each QName; the value read before the increment is
    // the zero-based occurrence index. For children a, b, a, the first a gets 0, b gets 0 and the
    // second a gets 1.
    Map<QName, Integer> childNumberByQName = new HashMap<QName, Integer>();
    // Indexing the actual children up to the expected size stays in range because the two QName
    // lists were just asserted equal.
    for( int i = 0; i < expectedChildren.size(); i++ )
    {
      XmlElement child = _actual.get$Children().get( i );
      Integer childNumber = childNumberByQName.get( child.get$QName() );
      if( childNumber == null )
      {
        childNumber = 0;
      }
      childNumberByQName.put( child.get$QName(), childNumber + 1 );
      try
      {
        AssertThat._xml( child )._isEqualTo( expectedTypeInstance.get$Children().get( i ) );
      }
      catch( AssertionError e )
      {
        XmlAssertionError ex = new XmlAssertionError( childNumber );
        ex.initCause( e );
        throw ex;
      }
    }
  }

  /**
   * Compares simple values in this order: runtime class, Gosu value type, then value. An
   * XmlElement value is compared deeply, a list of XmlElements by size and then element by
   * element, and anything else by plain equality labelled with desc. When expected is null,
   * nothing is compared.
   */
  private void assertSimpleValuesAreEqual( XmlSimpleValue actual, XmlSimpleValue expected, String desc )
  {
    assert( actual == null ) == ( expected == null );
    if( expected != null )
    {
      if( !actual.getClass().equals( expected.getClass() ) )
      {
        throw new AssertionFailedError( desc + " simple value class does not match. " +
                        "Expected: " + expected.getClass().getName() + ", " +
                        "Actual: " + actual.getClass().getName() );
      }

      if( !actual.getValueType().equals( expected.getValueType() ) )
      {
        throw new AssertionFailedError( desc + " simple value Gosu value type does not match. " +
                                        "Expected: " + expected.getValueType() + ", " +
                                        "Actual: " + actual.getValueType() );
      }

      TypeRef xmlElementType = TypeRef.getByName( XmlElement.class.getName() );
      TypeRef listOfXmlElementType = TypeRef.LIST.parameterize( xmlElementType );

      // Only the actual value type is checked, which is enough because the two value types were
      // just asserted equal.
      if( xmlElementType.isAssignableFrom( actual.getValueType() ) )
      {
        XmlElement actualElement = (XmlElement) actual.getValue();
        XmlElement expectedElement = (XmlElement) expected.getValue();
        AssertThat._xml( actualElement ).isEqualTo( expectedElement );
      }
      else if( listOfXmlElementType.isAssignableFrom( actual.getValueType() ) )
      {
        List<XmlElement> actualList = (List<XmlElement>) actual.getValue();
        List<XmlElement> expectedList = (List<XmlElement>) expected.getValue();
        AssertThat._list( actualList ).hasSize( expectedList.size() );
        for( int i = 0; i < actualList.size(); i++ )
        {
          XmlElement actualElement = actualList.get( i );
          XmlElement expectedElement = expectedList.get( i );
          AssertThat._xml( actualElement ).isEqualTo( expectedElement );
        }
      }
      else
      {
        AssertThat._object( actual.getValue() ).
          as( desc + " simple value" ).
          isEqualTo( expected.getValue() );
      }
    }
  }
}
