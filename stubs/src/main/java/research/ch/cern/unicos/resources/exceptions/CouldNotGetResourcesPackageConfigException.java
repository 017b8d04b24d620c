package research.ch.cern.unicos.resources.exceptions;

/**
 * Stand-in for the host framework's exception of an application whose resources package configuration cannot be read.
 */
public class CouldNotGetResourcesPackageConfigException extends Exception {
  private static final long serialVersionUID = 1L;

  /** @param message what failed */
  public CouldNotGetResourcesPackageConfigException(final String message) {
    super(message);
  }
}
