package gw.internal.xml;

/**
 * The class loader through which the XML library resolves types, held per thread.
 */
public final class ClassLoadingContext
{
  private static final ThreadLocal<ClassLoader> _classLoader = new ThreadLocal<>();

  private ClassLoadingContext()
  {
  }

  public static void setClassLoader( ClassLoader classLoader )
  {
    _classLoader.set( classLoader );
  }

  public static void reset()
  {
    _classLoader.remove();
  }

  /**
   * Returns the class loader set on this thread, else the thread's context class loader.
   */
  public static ClassLoader getClassLoader()
  {
    ClassLoader classLoader = _classLoader.get();
    return classLoader != null ? classLoader : Thread.currentThread().getContextClassLoader();
  }
}
