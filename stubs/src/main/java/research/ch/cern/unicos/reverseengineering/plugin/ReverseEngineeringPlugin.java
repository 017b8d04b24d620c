package research.ch.cern.unicos.reverseengineering.plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Element;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.userreport.UserReportGenerator;
import research.ch.cern.unicos.utilities.XMLConfigMapper;
import research.ch.cern.unicos.wizard.AWizard;
import research.ch.cern.unicos.wizard.generation.AGenerationWizard;

/**
 * Stand-in base of the four sibling reverse engineering plug-ins (WinCC OA, Siemens, Schneider, merger). Their
 * configuration is a list of that ID under TechnicalData/PluginsList, copied from the wizard's template. A run
 * does no reverse engineering: it reports what it was given to the user report.
 */
public abstract class ReverseEngineeringPlugin implements IReverseEngineeringPlugin {
  /** Bean-style XPath of the plug-in lists */
  private static final String PLUGINS_LIST = "/parameters[name='TechnicalData']/*[name='PluginsList']";
  /** The plug-ins loaded, by ID */
  private static final Map<String, ReverseEngineeringPlugin> PLUGINS = new ConcurrentHashMap<>();
  /** The plug-in ID */
  private final String id;

  /**
   * Loads a plug-in.
   *
   * @param id the plug-in ID
   */
  protected ReverseEngineeringPlugin(final String id) {
    this.id = id;
    PLUGINS.put(id, this);
  }

  /**
   * @param id a plug-in ID
   * @return the plug-in of that ID
   */
  public static ReverseEngineeringPlugin getPlugin(final String id) {
    final ReverseEngineeringPlugin plugin = PLUGINS.get(id);
    if (plugin == null) {
      throw new IllegalArgumentException("No plug-in " + id + " is loaded.");
    }
    return plugin;
  }

  @Override
  public String getId() {
    return this.id;
  }

  @Override
  public void updatePluginConfiguration() {
    final XMLConfigMapper config = CoreManager.getITechnicalParameters().getXMLConfigMapper();
    if (!config.doesTechnicalParameterExist(this.id)) {
      final XMLConfigMapper template =
          new XMLConfigMapper(((AGenerationWizard) AWizard.getWizardManager()).getUnicosApplicationResource());
      final Element list = config.getElement(PLUGINS_LIST);
      list.appendChild(list.getOwnerDocument().importNode(template.getElement(listPath()), true));
      config.save();
    }
  }

  /**
   * Runs the plug-in on the application applied last.
   *
   * @param applicationType the application type given by the wizard
   */
  public void generate(final String applicationType) {
    final XMLConfigMapper config = CoreManager.getITechnicalParameters().getXMLConfigMapper();
    final UserReportGenerator report = UserReportGenerator.getInstance();
    final String inputs = listPath() + "/*[name='InputFileParameters']";
    report.addLine(this.id + " runs on " + config.getApplicationParameter("GeneralData:ApplicationName")
                   + " with type '" + applicationType + "'");
    for (final String name : config.getChildNames(inputs)) {
      report.addLine(this.id + " " + name + " = " + config.getNodeValue(inputs + "/*[name='" + name + "']"));
    }
  }

  /**
   * @return bean-style XPath of the plug-in's list
   */
  private String listPath() {
    return PLUGINS_LIST + "/*[name='" + this.id + "']";
  }
}
