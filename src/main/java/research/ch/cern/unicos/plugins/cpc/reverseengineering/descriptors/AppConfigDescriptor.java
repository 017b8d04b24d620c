/*
 * Wizard step shown after the introduction that reads project data from the shared XML
 * configuration and routes to a vendor-specific selection panel. The constructor subscribes to the
 * panel's dataValid property, and propertyChange mirrors that flag onto the Next/Finish button
 * while this panel is current. aboutToDisplayPanel caches the configuration mapper and must run
 * before aboutToHidePanel, which reads the project name, application name and version from it and
 * copies them into the wizard model.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.descriptors;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import research.ch.cern.unicos.cpc.model.CpcApplicationType;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.ICpcReverseEngineeringModel;
import research.ch.cern.unicos.utilities.XMLConfigMapper;
import research.ch.cern.unicos.wizard.components.Component;
import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/**
 * The Config Descriptor panel that is displayed right after the introduction panel
 * 
 * 
 */
public class AppConfigDescriptor extends GenerationPanelDescriptor implements PropertyChangeListener {

  public static final String IDENTIFIER = "APPLICATION_CONFIG_PANEL";

  private XMLConfigMapper config;

  public AppConfigDescriptor(WizardPanel thePanel) {
    super(IDENTIFIER, thePanel);
    // Listens for the dataValid property so that the Next button can follow the panel's validation
    // state.
    thePanel.addPropertyChangeListener("dataValid", this);
  }

  // return identifier based on the application type
  public Object getNextPanelIdentifier() {
    // Any other application type gives null.
    ICpcReverseEngineeringModel model = (ICpcReverseEngineeringModel) this.getModel();
    CpcApplicationType appType = model.getApplicationType();
    // Example: a SIEMENS application returns SIEMENS_GENERATOR_SELECTION_PANEL, so Next leads to
    // the Siemens selection step.
    switch (appType) {
      case SCHNEIDER:
        return SchneiderGeneratorSelectionDescriptor.IDENTIFIER;
      case SIEMENS:
        return SiemensGeneratorSelectionDescriptor.IDENTIFIER;
      case CODESYS:
        return CodesysGeneratorSelectionDescriptor.IDENTIFIER;
      default:
        return null;
    }
  }

  /**
   * This panel is the first one to be displayed after the introduction so
   * getBackPanelIdentifier returns null.
   */
  public Object getBackPanelIdentifier() {
    return null;
  }

  public void aboutToDisplayPanel() {
    this.config = Component.getConfigMapper();
    // Back stays disabled because getBackPanelIdentifier names no earlier panel. Next starts from
    // the panel's current validity instead of waiting for a change event.
    this.getWizard().setBackButtonEnabled(false);
    this.getWizard().setNextFinishButtonEnabled(this.getPanelComponent().isDataValid());
  }

  public void aboutToHidePanel() {
    // Extract values for all necessary parameters
    String projectName = this.config.getConfigInfoParameter("name");
    String appName = config.getApplicationParameter("GeneralData:ApplicationName");
    String appVersion = this.config.getConfigInfoParameter("version");

    // Store the values in the model
    this.getModel().setProjectName(projectName);
    this.getModel().setApplicationName(appName);
    this.getModel().setApplicationVersion(appVersion);

  }

  @Override
  @SuppressWarnings("boxing")
  public void propertyChange(PropertyChangeEvent evt) {

    // The panel may fire dataValid while another descriptor is shown; this guard keeps such events
    // from toggling that other panel's Next button.
    if (!IDENTIFIER.equals(this.getWizard().getModel().getCurrentPanelDescriptor().getPanelDescriptorIdentifier())) {
      return;
    }

    String propertyName = evt.getPropertyName();
    Object propertyValue = evt.getNewValue();

    if (propertyName != null) {

      if ("dataValid".equals(propertyName)) {
        boolean value = (Boolean) propertyValue;
        this.getWizard().setNextFinishButtonEnabled(value);
      }

    }

  }

}
