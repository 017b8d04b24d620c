package research.ch.cern.unicos.utilities;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.jxpath.JXPathContext;
import org.springframework.core.io.Resource;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import research.ch.cern.unicos.parametershandling.SchneiderPLC;

/**
 * Stand-in for the host framework's configuration mapper. It reads an application file
 * (ConfigurationRoot with ConfigInfo, PLCDeclarations and Parameters) and evaluates bean-style XPath with
 * commons-jxpath over a small bean view of its DOM; a value set is written back to the file.
 */
public class XMLConfigMapper {
  /** The application document */
  private final Document document;
  /** The file the document is written back to, or null when the resource is not a file */
  private final String filePath;
  /** The XPath context over the bean view of the document */
  private final JXPathContext context;

  /**
   * Reads a configuration.
   *
   * @param resource the application file or template
   */
  public XMLConfigMapper(final Resource resource) {
    this.document = read(resource);
    try {
      this.filePath = resource.isFile() ? resource.getFile().getPath() : null;
    } catch (final IOException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
    this.context = JXPathContext.newContext(new Root());
    this.context.setLenient(true);
  }

  /**
   * Parses an XML resource, namespaces included.
   *
   * @param resource the resource to parse
   * @return its document
   */
  public static Document read(final Resource resource) {
    final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    try (InputStream in = resource.getInputStream()) {
      return factory.newDocumentBuilder().parse(in);
    } catch (final IOException | SAXException | ParserConfigurationException e) {
      throw new IllegalStateException("Cannot read " + resource.getDescription() + ": " + e.getMessage(), e);
    }
  }

  /**
   * @param name the name of a ConfigInfo parameter (e.g. "name", "version")
   * @return its value, or null
   */
  public String getConfigInfoParameter(final String name) {
    return getNodeValue("/configInfo[name='" + name + "']");
  }

  /**
   * @param path the parameter's path below Parameters, separated by colons (e.g. "GeneralData:ApplicationName")
   * @return its value, or null
   */
  public String getApplicationParameter(final String path) {
    return getNodeValue("/parameters[name='" + path.replace(":", "']/*[name='") + "']");
  }

  /**
   * @param name the name of a list or parameter
   * @return true when TechnicalData holds it at any depth
   */
  public boolean doesTechnicalParameterExist(final String name) {
    return this.context.getValue("/parameters[name='TechnicalData']//*[name='" + name + "']") != null;
  }

  /**
   * @return one object per PLC declaration, of the parametershandling class named by its element
   */
  public List<Object> getPLCDeclarations() {
    final List<Object> declarations = new ArrayList<>();
    for (final Element element : children(first("PLCDeclarations"))) {
      final String className = SchneiderPLC.class.getPackageName() + "." + element.getLocalName();
      try {
        declarations.add(Class.forName(className).getDeclaredConstructor().newInstance());
      } catch (final ReflectiveOperationException e) {
        throw new IllegalArgumentException("Unknown PLC declaration " + element.getLocalName(), e);
      }
    }
    return declarations;
  }

  /**
   * @param xpath bean-style XPath of a list or parameter
   * @return its value, or null when there is none
   */
  public String getNodeValue(final String xpath) {
    return (String) this.context.getValue(xpath + "/value");
  }

  /**
   * Sets a parameter's value and writes the file.
   *
   * @param xpath bean-style XPath of the parameter
   * @param value its new value
   */
  public void setNodeValue(final String xpath, final String value) {
    this.context.setValue(xpath + "/value", value);
    save();
  }

  /**
   * @param xpath bean-style XPath of a list
   * @return the names of the lists and parameters it holds
   */
  public List<String> getChildNames(final String xpath) {
    final List<String> names = new ArrayList<>();
    for (final Iterator<?> it = this.context.iterate(xpath + "/children/name"); it.hasNext();) {
      names.add((String) it.next());
    }
    return names;
  }

  /**
   * @param xpath bean-style XPath of a list or parameter
   * @return its element, or null
   */
  public Element getElement(final String xpath) {
    final Node node = (Node) this.context.getValue(xpath);
    return node == null ? null : node.element;
  }

  /**
   * Writes the document back to its file.
   */
  public void save() {
    WriteOutputFile.WriteXmlFile(this.filePath, this.document);
  }

  /**
   * @param name local name of an element
   * @return the first element of that name, or null
   */
  private Element first(final String name) {
    return (Element) this.document.getElementsByTagNameNS("*", name).item(0);
  }

  /**
   * @param parent an element, or null
   * @return its child elements
   */
  private static List<Element> children(final Element parent) {
    final List<Element> elements = new ArrayList<>();
    for (org.w3c.dom.Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        elements.add((Element) n);
      }
    }
    return elements;
  }

  /**
   * @param parent an element, or null
   * @return the bean view of its child elements
   */
  private static List<Node> nodes(final Element parent) {
    final List<Node> nodes = new ArrayList<>();
    children(parent).forEach(element -> nodes.add(new Node(element)));
    return nodes;
  }

  /**
   * The root of the bean view.
   */
  public class Root {
    /** @return the ConfigInfo parameters */
    public List<Node> getConfigInfo() {
      return nodes(first("ConfigInfo"));
    }

    /** @return the top parameter lists */
    public List<Node> getParameters() {
      return nodes(first("Parameters"));
    }
  }

  /**
   * A list or parameter of the bean view: its Name attribute, its text and the lists and parameters it holds.
   */
  public static class Node {
    /** The element viewed */
    private final Element element;

    /** @param element the element viewed */
    Node(final Element element) {
      this.element = element;
    }

    /** @return the Name attribute */
    public String getName() {
      return this.element.getAttribute("Name");
    }

    /** @return the text */
    public String getValue() {
      return this.element.getTextContent();
    }

    /** @param value the new text */
    public void setValue(final String value) {
      this.element.setTextContent(value);
    }

    /** @return the lists and parameters held */
    public List<Node> getChildren() {
      return nodes(this.element);
    }
  }
}
