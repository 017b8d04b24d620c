package research.ch.cern.unicos.wizard.generation;

/**
 * Stand-in for the host framework's exception of an application that cannot be opened.
 */
public class LoadApplicationException extends Exception {
  private static final long serialVersionUID = 1L;

  /** @param message what failed */
  public LoadApplicationException(final String message) {
    super(message);
  }
}
