/*
 * Stand-in for the XML data-binding library, which this repository tests but does not hold.
 */
package gw.xml;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class XmlSerializationOptions
{
  private Charset _encoding = StandardCharsets.UTF_8;

  public XmlSerializationOptions withEncoding( Charset encoding )
  {
    _encoding = encoding;
    return this;
  }

  public Charset getEncoding()
  {
    return _encoding;
  }
}
