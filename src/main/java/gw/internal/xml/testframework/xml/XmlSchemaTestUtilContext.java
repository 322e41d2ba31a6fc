/*
 * Gives a consumer of runWithResources the class loader over the generated code and a way to
 * evaluate Groovy snippets against it, with named values bound in advance through bind.
 */
package gw.internal.xml.testframework.xml;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;

import gw.internal.xml.testframework.assertions.AssertThat;

import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

public final class XmlSchemaTestUtilContext
{
  private final URLClassLoader _classLoader;
  private Map<String, Object> _symbols;

  XmlSchemaTestUtilContext( URLClassLoader classLoader )
  {
    _classLoader = classLoader;
  }

  public URLClassLoader getClassLoader()
  {
    return _classLoader;
  }

  /**
   * Each argument must be a single line with no CR or LF, and the lines are joined with newlines
   * into one script. Every call builds a fresh Binding holding AssertThat and then each bound
   * symbol, so a symbol named AssertThat replaces it. The shell uses the generated class loader to
   * resolve types.
   */
  public Object eval( String... code )
  {
    StringBuilder sb = new StringBuilder();
    for( int i = 0; i < code.length; i++ )
    {
      if( i > 0 )
      {
        sb.append( '\n' );
      }
      String line = code[i];
      if( line.indexOf( '\n' ) >= 0 || line.indexOf( '\r' ) >= 0 )
      {
        throw new IllegalArgumentException( "code should not contain line endings" );
      }
      sb.append( line );
    }
    Binding binding = new Binding();
    binding.setVariable( "AssertThat", new AssertThat() );
    if( _symbols != null )
    {
      for( Map.Entry<String, Object> entry : _symbols.entrySet() )
      {
        binding.setVariable( entry.getKey(), entry.getValue() );
      }
    }
    return new GroovyShell( _classLoader, binding ).evaluate( sb.toString() );
  }

  public void bind( String symbol, Object value )
  {
    if( _symbols == null )
    {
      _symbols = new HashMap<>();
    }
    _symbols.put( symbol, value );
  }
}
