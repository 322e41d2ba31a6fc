/*
 * Lets a test generate and load code from XML schema resources in an isolated temporary setup.
 * runWithResources writes a module descriptor under a random name that depends on the default test
 * module. It then writes each resource into both a resource directory and an output class
 * directory, runs XmlCodeGenerator over them, and builds a URLClassLoader over the generated
 * classes and sources. The consumer runs with that loader installed in ClassLoadingContext and
 * reachable through XmlSchemaTestUtilContext. The loader setting is reset afterwards, even if the
 * consumer throws.
 */
package gw.internal.xml.testframework.xml;

import gw.internal.xml.ClassLoadingContext;
import gw.internal.xml.testframework.assertions.AssertThat;
import gw.internal.xml.util.FileUtil;
import gw.internal.xml.util.TemporaryPathReference;
import gw.xml.XmlElement;
import gw.xml.codegen.XmlCodeGenerator;
import gw.xml.codegen.XmlCodeGeneratorOptions;
import gw.xsd.config.xml.gwxmlmodule.Module;
import gw.xsd.config.xml.gwxmlmodule.anonymous.elements.Module_Dependencies;
import gw.xsd.config.xml.gwxmlmodule.anonymous.elements.Module_Dependencies_Dependency;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

public class XmlSchemaTestUtil
{
  private static final String _moduleName;
  private static final String DEFAULT_XML_MODULE_PROVIDER_CLASS_NAME = "gw.internal.xml.DefaultXmlModuleProviderForTesting";

  /**
   * The default module name is fetched by reflection when the class loads. If the provider class
   * or its static method is absent, the RuntimeException makes class initialization fail, and no
   * method of this class can then be used.
   */
  static
  {
    try
    {
      Class<?> defaultXmlModuleProviderClass = Class.forName( DEFAULT_XML_MODULE_PROVIDER_CLASS_NAME );
      _moduleName = (String) defaultXmlModuleProviderClass.getMethod( "getDefaultXmlModuleNameForTesting" ).invoke( null );
    }
    catch( Exception ex )
    {
      throw new RuntimeException( "Unable to load " + DEFAULT_XML_MODULE_PROVIDER_CLASS_NAME, ex );
    }
  }

  private static final Random random = new Random();

  @FunctionalInterface
  public static interface ConsumerThatCanThrow<T>
  {
    void accept( T t ) throws Exception;
  }

  public static void runWithResources( ConsumerThatCanThrow<XmlSchemaTestUtilContext> consumer, XmlTestResource... resources ) throws Exception
  {
    runWithResources( new XmlSchemaTestUtilOptions(), consumer, resources );
  }

  private static Module createModule( String name, Module_Dependencies dependencies )
  {
    Module m = new Module();
    m.setName( name );
    m.setDependencies( dependencies );
    return m;
  }

  private static Module_Dependencies createModule_Dependencies( String... moduleNames )
  {
    Module_Dependencies md = new Module_Dependencies();
    for( String moduleName : moduleNames )
    {
      Module_Dependencies_Dependency mdd = new Module_Dependencies_Dependency();
      mdd.setName( moduleName );
      md.addChild( mdd );
    }
    return md;
  }

  /**
   * 130 random bits printed in base 32 give at most 26 characters, so each generated module name
   * is distinct in practice.
   */
  private static String randomString()
  {
    return new BigInteger( 130, random ).toString( 32 );
  }

  public static void runWithResources( XmlSchemaTestUtilOptions options, ConsumerThatCanThrow<XmlSchemaTestUtilContext> consumer, XmlTestResource... resources ) throws Exception
  {
    // The three temporary directories are nested try-with-resources, so they are closed in reverse
    // order once code generation and the consumer finish or fail.
    try( TemporaryPathReference resourceTempDirRef = FileUtil.createTempDirectory( "xmlschematestutil-resources-" ) )
    {
      try( TemporaryPathReference outputClassesTempDirRef = FileUtil.createTempDirectory( "xmlschematestutil-classes-" ) )
      {
        try( TemporaryPathReference outputSourcesTempDirRef = FileUtil.createTempDirectory( "xmlschematestutil-sources-" ) )
        {
          Module moduleXml = createModule( "testmodule" + randomString(), createModule_Dependencies( _moduleName ) );
          try( OutputStream out = Files.newOutputStream( resourceTempDirRef.getPath().resolve( "gwxmlmodule.xml" ) ) )
          {
            moduleXml.writeTo( out );
          }

          for( XmlTestResource resource : resources )
          {
            Path relativePath = resource.getRelativePath();
            // Each relative path must stay inside both temporary roots after normalization, so a
            // path such as ../a.xsd fails startsWith. It must also not already exist, so a second
            // resource with the same path fails here.
            AssertThat._path( relativePath ).isRelative();

            Path resolvedSourcePath = resourceTempDirRef.getPath().resolve( relativePath ).normalize();
            AssertThat._path( resolvedSourcePath ).startsWith( resourceTempDirRef.getPath() );
            AssertThat._path( resolvedSourcePath ).doesNotExist();

            Path resolvedTargetPath = outputClassesTempDirRef.getPath().resolve( relativePath ).normalize();
            AssertThat._path( resolvedTargetPath ).startsWith( outputClassesTempDirRef.getPath() );
            AssertThat._path( resolvedTargetPath ).doesNotExist();

            XmlElement xml = resource.getXml();

            // This first copy lands in the resource directory, which is the directory given to the
            // code generator options below.
            Files.createDirectories( resolvedSourcePath.getParent() );
            try( OutputStream sourceOs = Files.newOutputStream( resolvedSourcePath ) )
            {
              System.out.println( "copied to: " + resolvedSourcePath );
              xml.writeTo( sourceOs, resource.getXmlSerializationOptions() );
            }

            // The second copy goes under the output class directory, which the class loader below
            // serves, so the schema can also be found through that loader at the same relative
            // path. It is echoed to standard output first for the test log.
            Files.createDirectories( resolvedTargetPath.getParent() );
            try( OutputStream targetOs = Files.newOutputStream( resolvedTargetPath ) )
            {
              System.out.println( "Generating test schema: " + resolvedTargetPath );
              xml.writeTo( System.out, resource.getXmlSerializationOptions() );
              System.out.println();
              xml.writeTo( targetOs, resource.getXmlSerializationOptions() );
            }
          }

          XmlCodeGeneratorOptions codeGenOptions = new XmlCodeGeneratorOptions(
            outputClassesTempDirRef.getPath(),
            outputSourcesTempDirRef.getPath(),
            resourceTempDirRef.getPath()
          ).withVerbose( true );
          // Mapped types from the options are passed on one at a time; because they come from a
          // set, no name repeats.
          for( String additionalMappedType : options.getAdditionalMappedTypes() )
          {
            codeGenOptions.withAdditionalMappedType( additionalMappedType );
          }
          XmlCodeGenerator.generateCode( codeGenOptions );

          URLClassLoader classLoader = URLClassLoader.newInstance( new URL[] {
            outputClassesTempDirRef.getPath().toUri().toURL(),
            outputSourcesTempDirRef.getPath().toUri().toURL(),
          }, options.getParentClassLoader() );

          // With a null consumer, the call only writes resources and generates code.
          if( consumer != null )
          {
            try
            {
              ClassLoadingContext.setClassLoader( classLoader );
              consumer.accept( new XmlSchemaTestUtilContext( classLoader ) );
            }
            finally
            {
              ClassLoadingContext.reset();
            }
          }
        }
      }
    }
  }
}
