/*
 * Stand-in for the XML data-binding library, which this repository tests but does not hold.
 */
package gw.internal.xml;

public final class DefaultXmlModuleProviderForTesting
{
  private DefaultXmlModuleProviderForTesting()
  {
  }

  /**
   * The name of the library's own module, on which each test module depends.
   */
  public static String getDefaultXmlModuleNameForTesting()
  {
    return "gw.xml";
  }
}
