/*
 * Stand-in for the XML data-binding library, which this repository tests but does not hold.
 */
package gw.xml.codegen;

import gw.xml.XmlElement;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A plain code generator: for each top-level named xs:element of each .xsd under the resource dir, an XmlElement
 * subclass with a String getter and setter for each named xs:attribute of its inline xs:complexType, compiled into
 * the classes dir. Nothing else of XSD is read.
 */
public final class XmlCodeGenerator
{
  private static final String CLASS_TEMPLATE = """
    package %1$s;

    public class %2$s extends gw.xml.XmlElement
    {
      public %2$s()
      {
        super( new javax.xml.namespace.QName( "%3$s", "%4$s" ), new gw.xml.XmlElementTypeData( "%1$s.%2$s" ),
               new gw.xml.XmlTypeInstance( new gw.xml.XmlTypeInstanceTypeData( "%1$s.%2$s" ) ) );
      }
    %5$s}
    """;

  private static final String ATTRIBUTE_TEMPLATE = """

      public String get%1$s()
      {
        return getAttributeValue( "%2$s" );
      }

      public void set%1$s( String value )
      {
        setAttributeValue( "%2$s", value );
      }
    """;

  private XmlCodeGenerator()
  {
  }

  public static void generateCode( XmlCodeGeneratorOptions options ) throws Exception
  {
    Path resourcesDir = options.getResourcesDir();
    Element module = parse( resourcesDir.resolve( "gwxmlmodule.xml" ) );
    List<String> dependencies = new ArrayList<>();
    NodeList dependencyNodes = module.getElementsByTagNameNS( "*", "Dependency" );
    for( int i = 0; i < dependencyNodes.getLength(); i++ )
    {
      dependencies.add( ((Element) dependencyNodes.item( i )).getAttribute( "name" ) );
    }
    if( options.isVerbose() )
    {
      System.out.println( "Module " + module.getAttribute( "name" ) + ", dependencies " + dependencies +
                          ", additional mapped types " + options.getAdditionalMappedTypes() );
    }

    List<Path> schemas;
    try( Stream<Path> walk = Files.walk( resourcesDir ) )
    {
      schemas = walk.filter( path -> path.toString().endsWith( ".xsd" ) ).sorted().collect( Collectors.toList() );
    }
    List<Path> sources = new ArrayList<>();
    for( Path schema : schemas )
    {
      String relativePath = resourcesDir.relativize( schema ).toString();
      String packageName = relativePath.substring( 0, relativePath.length() - ".xsd".length() ).replace( File.separatorChar, '.' );
      Element root = parse( schema );
      for( Element element : xsdChildren( root, "element" ) )
      {
        if( !element.getAttribute( "name" ).isEmpty() )
        {
          sources.add( writeClass( options, packageName, root.getAttribute( "targetNamespace" ), element ) );
        }
      }
    }
    if( !sources.isEmpty() )
    {
      compile( options.getClassesDir(), sources );
    }
  }

  private static Path writeClass( XmlCodeGeneratorOptions options, String packageName, String namespace, Element element ) throws Exception
  {
    String name = element.getAttribute( "name" );
    String className = capitalize( name );
    StringBuilder accessors = new StringBuilder();
    for( Element complexType : xsdChildren( element, "complexType" ) )
    {
      for( Element attribute : xsdChildren( complexType, "attribute" ) )
      {
        String attributeName = attribute.getAttribute( "name" );
        if( !attributeName.isEmpty() )
        {
          accessors.append( ATTRIBUTE_TEMPLATE.formatted( capitalize( attributeName ), attributeName ) );
        }
      }
    }
    Path source = options.getSourcesDir().resolve( packageName.replace( '.', File.separatorChar ) ).resolve( className + ".java" );
    Files.createDirectories( source.getParent() );
    Files.writeString( source, CLASS_TEMPLATE.formatted( packageName, className, namespace, name, accessors ) );
    if( options.isVerbose() )
    {
      System.out.println( "Generated " + packageName + "." + className + " for {" + namespace + "}" + name );
    }
    return source;
  }

  private static void compile( Path classesDir, List<Path> sources ) throws Exception
  {
    JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
    DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
    String classPath = Paths.get( XmlElement.class.getProtectionDomain().getCodeSource().getLocation().toURI() ).toString();
    try( StandardJavaFileManager fileManager = compiler.getStandardFileManager( diagnostics, null, StandardCharsets.UTF_8 ) )
    {
      List<String> arguments = List.of( "-d", classesDir.toString(), "-classpath", classPath );
      if( !compiler.getTask( null, fileManager, diagnostics, arguments, null, fileManager.getJavaFileObjectsFromPaths( sources ) ).call() )
      {
        throw new IllegalStateException( "Compiling the generated classes failed: " + diagnostics.getDiagnostics() );
      }
    }
  }

  private static Element parse( Path path ) throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware( true );
    return factory.newDocumentBuilder().parse( path.toFile() ).getDocumentElement();
  }

  private static List<Element> xsdChildren( Element parent, String localName )
  {
    List<Element> children = new ArrayList<>();
    for( Node node = parent.getFirstChild(); node != null; node = node.getNextSibling() )
    {
      if( node instanceof Element && XMLConstants.W3C_XML_SCHEMA_NS_URI.equals( node.getNamespaceURI() ) && localName.equals( node.getLocalName() ) )
      {
        children.add( (Element) node );
      }
    }
    return children;
  }

  private static String capitalize( String name )
  {
    return Character.toUpperCase( name.charAt( 0 ) ) + name.substring( 1 );
  }
}
