package research.ch.cern.unicos.plugins.cpc.reverseengineering.descriptors;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.ICpcReverseEngineeringModel;
import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/**
 * The base generator panel used for the ReverseEngineering
 * 
 */
public abstract class ReverseEngineeringGeneratorPanelDescriptor extends GenerationPanelDescriptor {

  /**
   * Returns the model that is used for this component.
   * 
   * @return the model that is used for this component
   */
  @Override
  public ICpcReverseEngineeringModel getModel() {
    // The cast assumes the wizard was built with an ICpcReverseEngineeringModel. Any other model
    // throws ClassCastException.
    return (ICpcReverseEngineeringModel) super.getWizard().getModel();
  }

  /**
   * Construct the basic GenerationPanelDescriptor with the identifier and the
   * wizardPanel.
   * 
   * @param panelDescriptorIdentifier The identifier of the panel
   * @param wizardPanel The panel
   */
  public ReverseEngineeringGeneratorPanelDescriptor(Object panelDescriptorIdentifier, WizardPanel wizardPanel) {
    super(panelDescriptorIdentifier, wizardPanel);
  }

  /**
   * These defaults are the Schneider panel identifiers. The Siemens and WinCCOA descriptors
   * override all three.
   */
  public Object getNavigationButton1PanelIdentifier() {
    return SchneiderReverseEngineeringDescriptor.IDENTIFIER;
  }

  public Object getNavigationButton2PanelIdentifier() {
    return WinCCOADescriptor.IDENTIFIER;
  }

  public Object getNavigationButton3PanelIdentifier() {
    return SchneiderMergeSpecificationsDescriptor.IDENTIFIER;
  }

}
