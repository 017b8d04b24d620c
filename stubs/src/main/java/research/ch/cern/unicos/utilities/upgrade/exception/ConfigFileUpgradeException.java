package research.ch.cern.unicos.utilities.upgrade.exception;

/**
 * Stand-in for the host framework's exception of a failed application file upgrade.
 */
public class ConfigFileUpgradeException extends Exception {
  private static final long serialVersionUID = 1L;

  /** @param message what failed */
  public ConfigFileUpgradeException(final String message) {
    super(message);
  }
}
