package research.ch.cern.unicos.cpc.model;

/**
 * Stand-in for the host framework's CPC application types.
 */
public enum CpcApplicationType {
  /** Schneider PLC application */
  SCHNEIDER,
  /** Siemens PLC application (S7 or TIA) */
  SIEMENS,
  /** Codesys PLC application */
  CODESYS
}
