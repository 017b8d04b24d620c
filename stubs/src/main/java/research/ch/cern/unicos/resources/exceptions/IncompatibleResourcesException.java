package research.ch.cern.unicos.resources.exceptions;

/**
 * Stand-in for the host framework's exception of an application whose resources package the wizard cannot work with.
 */
public class IncompatibleResourcesException extends Exception {
  private static final long serialVersionUID = 1L;

  /** @param message what failed */
  public IncompatibleResourcesException(final String message) {
    super(message);
  }
}
