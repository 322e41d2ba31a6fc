/*
 * An assertion failure that records where in an XML tree it occurred, either by element name or by
 * child number; whichever was not given stays null.
 */
package gw.internal.xml.testframework.assertions;

import javax.xml.namespace.QName;

import junit.framework.AssertionFailedError;

public class XmlAssertionError extends AssertionFailedError {
  private QName _pathComponent;
  private Integer _childNumber;

  public XmlAssertionError(QName pathComponent) {
    _pathComponent = pathComponent;
  }

  public XmlAssertionError(int childNumber) {
    _childNumber = childNumber;
  }

  public QName getPathComponent() {
    return _pathComponent;
  }

  public Integer getChildNumber() {
    return _childNumber;
  }
  
}
