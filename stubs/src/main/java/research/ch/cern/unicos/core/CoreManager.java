package research.ch.cern.unicos.core;

import org.springframework.core.io.Resource;

import research.ch.cern.unicos.utilities.XMLConfigMapper;

/**
 * Stand-in for the host framework's core manager: it holds the application configuration applied last.
 */
public final class CoreManager {
  /** The technical parameters of the host */
  private static final CoreManager TECHNICAL_PARAMETERS = new CoreManager();
  /** The configuration applied last */
  private XMLConfigMapper configMapper;

  private CoreManager() {
  }

  /**
   * @return the technical parameters of the host
   */
  public static CoreManager getITechnicalParameters() {
    return TECHNICAL_PARAMETERS;
  }

  /**
   * Reads an application file, which becomes the configuration.
   *
   * @param configResource the application file
   */
  public void applyConfig(final Resource configResource) {
    this.configMapper = new XMLConfigMapper(configResource);
  }

  /**
   * @return the configuration applied last
   */
  public XMLConfigMapper getXMLConfigMapper() {
    return this.configMapper;
  }
}
