package research.ch.cern.unicos.plugins.cpc.reverseengineering;

import research.ch.cern.unicos.cpc.model.CpcApplicationType;
import research.ch.cern.unicos.wizard.generation.IGenerationModel;

/**
 * Extension of the generation model that holds information that is related to the CPC framework.
 */
public interface ICpcReverseEngineeringModel extends IGenerationModel {
  /**
   * Set the CPC application type (e.g., Siemens or Schneider).
   * 
   * @param applicationType the application type
   */
  public void setApplicationType(CpcApplicationType applicationType);

  /**
   * Retrieve the CPC application type (e.g., Siemens or Schneider).
   * 
   * @return the application type
   */
  public CpcApplicationType getApplicationType();
}
