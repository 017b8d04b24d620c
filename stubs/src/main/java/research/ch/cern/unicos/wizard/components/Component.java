package research.ch.cern.unicos.wizard.components;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.utilities.XMLConfigMapper;

/**
 * Stand-in for the host framework's base of wizard components: the configuration they show.
 */
public final class Component {

  private Component() {
  }

  /**
   * @return the configuration of the application open
   */
  public static XMLConfigMapper getConfigMapper() {
    return CoreManager.getITechnicalParameters().getXMLConfigMapper();
  }
}
