package research.ch.cern.unicos.utilities.upgrade;

import java.io.File;
import java.util.Iterator;
import java.util.Optional;
import java.util.function.Supplier;

import javax.xml.namespace.NamespaceContext;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import research.ch.cern.unicos.utilities.XMLConfigMapper;
import research.ch.cern.unicos.utilities.upgrade.exception.ConfigFileUpgradeException;

/**
 * Stand-in for the host framework's application file upgrade: it reads the application file and the model
 * (template) document, then lets the subclass change the first and write it.
 */
public abstract class ConfigFileUpgrade {
  /** The application document being upgraded */
  protected Document docToUpgrade;
  /** The model document the application is upgraded to */
  protected Document modelDoc;
  /** The application file */
  protected String outputFileLocation;

  /**
   * Upgrades the UnicosApplication.xml of an application.
   *
   * @param modelResource gives the model document
   * @param projectPath the application folder
   * @throws ConfigFileUpgradeException if the files cannot be read or upgraded
   */
  public void upgrade(final Supplier<Optional<Resource>> modelResource, final String projectPath)
      throws ConfigFileUpgradeException {
    try {
      this.outputFileLocation = projectPath + File.separator + "UnicosApplication.xml";
      this.docToUpgrade = XMLConfigMapper.read(new FileSystemResource(this.outputFileLocation));
      this.modelDoc = XMLConfigMapper.read(modelResource.get()
          .orElseThrow(() -> new IllegalStateException("No model to upgrade to")));
    } catch (final IllegalStateException e) {
      throw new ConfigFileUpgradeException(e.getMessage());
    }
    run();
  }

  /**
   * Upgrades {@link #docToUpgrade} and writes it to {@link #outputFileLocation}.
   *
   * @throws ConfigFileUpgradeException if the upgrade fails
   */
  protected abstract void run() throws ConfigFileUpgradeException;

  /**
   * Removes the nodes an XPath selects from a document, when the model has none there. The prefix "default"
   * stands for the namespace of each document.
   *
   * @param doc the document to change
   * @param model the model document
   * @param xpath the nodes to remove
   * @throws XPathExpressionException if the XPath is wrong
   */
  protected void removeNode(final Document doc, final Document model, final String xpath)
      throws XPathExpressionException {
    if (select(model, xpath).getLength() == 0) {
      final NodeList nodes = select(doc, xpath);
      for (int i = 0; i < nodes.getLength(); i++) {
        nodes.item(i).getParentNode().removeChild(nodes.item(i));
      }
    }
  }

  /**
   * @param doc a document
   * @param expression an XPath whose prefix "default" stands for the document's namespace
   * @return the nodes selected
   * @throws XPathExpressionException if the XPath is wrong
   */
  private static NodeList select(final Document doc, final String expression) throws XPathExpressionException {
    final XPath xpath = XPathFactory.newInstance().newXPath();
    xpath.setNamespaceContext(new NamespaceContext() {
      @Override
      public String getNamespaceURI(final String prefix) {
        return doc.getDocumentElement().getNamespaceURI();
      }

      @Override
      public String getPrefix(final String namespaceURI) {
        return null;
      }

      @Override
      public Iterator<String> getPrefixes(final String namespaceURI) {
        return null;
      }
    });
    return (NodeList) xpath.evaluate(expression, doc, XPathConstants.NODESET);
  }
}
