package research.ch.cern.unicos.utilities;

import java.io.File;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Stand-in for the host framework's output writer: it writes a DOM document to a file.
 */
public final class WriteOutputFile {

  private WriteOutputFile() {
  }

  /**
   * Writes an XML document.
   *
   * @param path the file to write
   * @param document the document
   */
  public static void WriteXmlFile(final String path, final Document document) {
    try {
      TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document),
                                                                  new StreamResult(new File(path)));
    } catch (final TransformerException e) {
      throw new IllegalStateException("Cannot write " + path + ": " + e.getMessage(), e);
    }
  }
}
