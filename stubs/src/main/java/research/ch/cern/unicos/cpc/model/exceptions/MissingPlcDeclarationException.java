package research.ch.cern.unicos.cpc.model.exceptions;

/**
 * Stand-in for the host framework's exception of an application file with no PLC declaration.
 */
public class MissingPlcDeclarationException extends Exception {
  private static final long serialVersionUID = 1L;

  /** @param message what failed */
  public MissingPlcDeclarationException(final String message) {
    super(message);
  }
}
