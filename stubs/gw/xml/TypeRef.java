/*
 * Stand-in for the XML data-binding library, which this repository tests but does not hold.
 */
package gw.xml;

import gw.internal.xml.ClassLoadingContext;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * A reference to a type by its class name, with optional type parameters.
 */
public final class TypeRef
{
  public static final TypeRef LIST = getByName( List.class.getName() );

  private final String _name;
  private final List<TypeRef> _parameters;

  private TypeRef( String name, List<TypeRef> parameters )
  {
    _name = name;
    _parameters = parameters;
  }

  public static TypeRef getByName( String className )
  {
    return new TypeRef( className, List.of() );
  }

  public TypeRef parameterize( TypeRef... parameters )
  {
    return new TypeRef( _name, Arrays.asList( parameters ) );
  }

  /**
   * Resolves both names through ClassLoadingContext; a parameterized ref is assignable only from one with equal parameters.
   */
  public boolean isAssignableFrom( TypeRef other )
  {
    if( !_parameters.isEmpty() && !_parameters.equals( other._parameters ) )
    {
      return false;
    }
    return resolve( _name ).isAssignableFrom( resolve( other._name ) );
  }

  private static Class<?> resolve( String name )
  {
    try
    {
      return Class.forName( name, false, ClassLoadingContext.getClassLoader() );
    }
    catch( ClassNotFoundException e )
    {
      throw new IllegalStateException( "Type not found: " + name, e );
    }
  }

  @Override
  public boolean equals( Object o )
  {
    return o instanceof TypeRef && _name.equals( ((TypeRef) o)._name ) && _parameters.equals( ((TypeRef) o)._parameters );
  }

  @Override
  public int hashCode()
  {
    return Objects.hash( _name, _parameters );
  }

  @Override
  public String toString()
  {
    return _parameters.isEmpty() ? _name : _name + _parameters.toString().replace( '[', '<' ).replace( ']', '>' );
  }
}
