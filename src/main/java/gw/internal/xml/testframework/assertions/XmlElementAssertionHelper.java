/*
 * Compares an actual XmlElement against an expected one for tests and turns nested mismatches into
 * one readable failure. _isEqualTo checks intrinsic type data, then the QName, then hands the type
 * instance to XmlTypeInstanceAssertionHelper, which recurses into the children. Each level wraps
 * any failure in an XmlAssertionError. isEqualTo is the public entry point: it flattens that chain
 * through combineAssertionFailures into an AssertionFailedError whose message starts with the
 * element path.
 */
package gw.internal.xml.testframework.assertions;

import gw.xml.XmlElement;
import gw.xml.XmlElementTypeData;

import javax.xml.namespace.QName;

import junit.framework.AssertionFailedError;

public class XmlElementAssertionHelper
{
  private final XmlElement _actual;

  public XmlElementAssertionHelper( XmlElement actual )
  {
    _actual = actual;
  }

  public void isEqualTo( XmlElement expected )
  {
    try
    {
      _isEqualTo( expected );
    }
    catch( XmlAssertionError e )
    {
      throw new AssertionFailedError( combineAssertionFailures( e ) );
    }
  }

  /**
   * Walks the cause chain from the outermost error to the innermost and builds a path as it goes.
   * A child-number error is held and added as [n] to the next element step. Each element step is
   * joined with '/', and its namespace is shown in braces only when it differs from the previous
   * step. The method always ends by throwing an AssertionFailedError with the innermost message,
   * so it never returns normally. Example: root {ns1}order, then child number 1, then {ns1}item
   * gives "At {ns1}order/item[1], " followed by the message.
   */
  static String combineAssertionFailures( XmlAssertionError e )
  {
    String lastNamespaceUri = null;
    StringBuilder path = new StringBuilder();
    Throwable t = e;
    Integer childNumber = null;
    while( true )
    {
      if( t instanceof XmlAssertionError )
      {
        XmlAssertionError xe = (XmlAssertionError) t;
        if( xe.getChildNumber() != null )
        {
          childNumber = xe.getChildNumber();
        }
        else
        {
          if( path.length() > 0 )
          {
            path.append( "/" );
          }
          QName pathComponent = xe.getPathComponent();
          String namespaceUri = pathComponent.getNamespaceURI();
          if( !namespaceUri.equals( lastNamespaceUri ) )
          {
            path.append( "{" ).append( namespaceUri ).append( "}" );
            lastNamespaceUri = namespaceUri;
          }
          path.append( pathComponent.getLocalPart() );
          if( childNumber != null )
          {
            path.append( '[' ).append( childNumber ).append( ']' );
          }
        }
      }
      if( t.getCause() == null )
      {
        AssertionFailedError assertionFailedError = new AssertionFailedError( "At " + path + ", " + t.getMessage() );
        assertionFailedError.initCause( t );
        throw assertionFailedError;
      }
      t = t.getCause();
    }
  }

  /**
   * Wraps a failure from any of the three checks in an XmlAssertionError that carries this
   * element's QName, so each element level adds one step to the path that combineAssertionFailures
   * builds.
   */
  void _isEqualTo( XmlElement expected )
  {
    try
    {
      XmlElementTypeData actualTypeData = _actual.get$TypeData();
      XmlElementTypeData expectedTypeData = expected.get$TypeData();
      if( !ObjectUtil.isEqual( actualTypeData, expectedTypeData ) )
      {
        String expectedTypeDataName = expectedTypeData == null ? null : expectedTypeData.getName();
        String actualTypeDataName = actualTypeData == null ? null : actualTypeData.getName();
        throw new AssertionFailedError( "Element intrinsic type does not match. " +
                                                        "Expected: " + expectedTypeDataName + ", " +
                                                        "Actual: " + actualTypeDataName );
      }

      if( !_actual.get$QName().equals( expected.get$QName() ) )
      {
        throw new AssertionFailedError( "Element QName type does not match. " +
                                                        "Expected: " + expected.get$QName() + ", " +
                                                        "Actual: " + _actual.get$QName() );
      }

      new XmlTypeInstanceAssertionHelper( _actual.get$TypeInstance() )._isEqualTo( expected.get$TypeInstance() );
    }
    catch( AssertionError e )
    {
      XmlAssertionError ex = new XmlAssertionError( _actual.get$QName() );
      ex.initCause( e );
      throw ex;
    }
  }
}
