/*
 * Tests XmlSchemaTestUtil.runWithResources. During the run, generated classes and written schemas
 * load through the context's class loader, which is also installed in ClassLoadingContext.
 * Afterwards that loader is reset and the temporary files are gone, also when the consumer throws.
 * Further tests check that resource paths leaving the resource directory or colliding are refused,
 * and that eval sees generated classes, AssertThat and bound names.
 */
package gw.internal.xml.testframework.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import gw.internal.xml.ClassLoadingContext;
import gw.internal.xml.testframework.example.OrderExample;
import gw.xml.XmlElement;
import gw.xml.XmlSerializationOptions;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class XmlSchemaTestUtilTest
{
  @Test
  public void runLoadsGeneratedClassesAndSchemasThroughTheContextLoader() throws Exception
  {
    // A one-element array lets the lambda pass the schema URL out for the checks made after the
    // run.
    URL[] schemaUrl = new URL[1];
    XmlSchemaTestUtil.runWithResources( context -> {
      // The context loader is what ClassLoadingContext returns during the run, so type lookups
      // through it find the generated classes.
      assertSame( context.getClassLoader(), ClassLoadingContext.getClassLoader() );
      Class<?> orderClass = context.getClassLoader().loadClass( "example.order.Order" );
      // A generated element class extends XmlElement directly.
      assertSame( XmlElement.class, orderClass.getSuperclass() );
      schemaUrl[0] = context.getClassLoader().getResource( "example/order.xsd" );
      // The schema resource is written with the given serialization options, so the ISO-8859-1
      // encoding appears in its XML declaration.
      assertTrue( new String( schemaUrl[0].openStream().readAllBytes(), StandardCharsets.ISO_8859_1 ).contains( "encoding=\"ISO-8859-1\"" ) );
    }, OrderExample.orderSchema().withXmlSerializationOptions( new XmlSerializationOptions().withEncoding( StandardCharsets.ISO_8859_1 ) ) );
    // After the run, ClassLoadingContext falls back to the thread's context class loader again, so
    // the per-thread loader was cleared.
    assertSame( Thread.currentThread().getContextClassLoader(), ClassLoadingContext.getClassLoader() );
    // The schema lies at example/order.xsd, so two parents up is the resource directory, which
    // must no longer exist after the run.
    assertFalse( Files.exists( Paths.get( schemaUrl[0].toURI() ).getParent().getParent() ) );
  }

  @Test
  public void classLoadingContextIsResetWhenTheConsumerThrows()
  {
    // The consumer's exception reaches the caller with its message intact, and the loader is still
    // reset.
    IllegalStateException e = assertThrows( IllegalStateException.class, () -> XmlSchemaTestUtil.runWithResources( context -> {
      throw new IllegalStateException( "consumer failed" );
    } ) );
    assertEquals( "consumer failed", e.getMessage() );
    assertSame( Thread.currentThread().getContextClassLoader(), ClassLoadingContext.getClassLoader() );
  }

  @Test
  public void resourcePathsOutsideTheResourceDirOrTakenAreRefused()
  {
    XmlElement xml = OrderExample.orderSchema().getXml();
    String absolute = Paths.get( "order.xsd" ).toAbsolutePath().toString();
    // The three cases are an absolute path, a path climbing out with .., and two paths that both
    // normalize to a/order.xsd. The consumer is null, so each case must fail with AssertionError
    // without ever using it.
    for( XmlTestResource[] resources : new XmlTestResource[][] {
      { new XmlTestResource( absolute, xml ) },
      { new XmlTestResource( "../order.xsd", xml ) },
      { new XmlTestResource( "a/order.xsd", xml ), new XmlTestResource( "a/../a/order.xsd", xml ) } } )
    {
      assertThrows( AssertionError.class, () -> XmlSchemaTestUtil.runWithResources( null, resources ) );
    }
  }

  @Test
  public void evalUsesGeneratedClassesAssertThatAndBoundSymbols() throws Exception
  {
    XmlSchemaTestUtil.runWithResources( context -> {
      // Bound names become script variables, so customer reads Ada inside the script.
      context.bind( "customer", "Ada" );
      Object result = context.eval(
        "def order = new example.order.Order()",
        "order.setCustomer( customer )",
        "AssertThat._string( order.getCustomer() ).isEqualTo( 'Ada' )",
        "order.getCustomer() + '!'" );
      assertEquals( "Ada!", result );
      // eval throws IllegalArgumentException for these arguments, the second of which holds a line
      // break.
      assertThrows( IllegalArgumentException.class, () -> context.eval( "def a = 1", "def b = 2\nb" ) );
    }, OrderExample.orderSchema() );
  }
}
