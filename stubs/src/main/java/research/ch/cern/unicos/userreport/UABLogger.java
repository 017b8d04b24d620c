package research.ch.cern.unicos.userreport;

import java.util.logging.Logger;

/**
 * Stand-in for the host framework's logger: a java.util.logging logger.
 */
public final class UABLogger {

  private UABLogger() {
  }

  /**
   * @param name the name of the logger
   * @return the logger
   */
  public static Logger getLogger(final String name) {
    return Logger.getLogger(name);
  }
}
