package research.ch.cern.unicos.cpc.model.exceptions;

/**
 * Stand-in for the host framework's exception of a PLC declaration of an unknown manufacturer.
 */
public class UnknownPlcManufacturerException extends Exception {
  private static final long serialVersionUID = 1L;

  /** @param message what failed */
  public UnknownPlcManufacturerException(final String message) {
    super(message);
  }
}
