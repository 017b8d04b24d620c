package research.ch.cern.unicos.wizard.descriptors;

import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.generation.GenerationGUI;
import research.ch.cern.unicos.wizard.generation.IGenerationModel;

/**
 * Stand-in for the host framework's panel descriptor of a generation wizard: a panel, its identifier and where
 * the wizard's buttons lead from it. A subclass names its targets; by default there are none.
 */
public class GenerationPanelDescriptor implements IGenerationPanelDescriptor {
  /** The next panel identifier that runs the panel's plug-in */
  public static final String GENERATE = "GENERATE";
  /** The panel */
  private final WizardPanel panel;
  /** The identifier of the panel */
  private final Object identifier;
  /** The GUI the panel is registered with */
  private GenerationGUI wizard;

  /**
   * @param identifier the identifier of the panel
   * @param panel the panel
   */
  public GenerationPanelDescriptor(final Object identifier, final WizardPanel panel) {
    this.identifier = identifier;
    this.panel = panel;
  }

  @Override
  public Object getPanelDescriptorIdentifier() {
    return this.identifier;
  }

  @Override
  public WizardPanel getPanelComponent() {
    return this.panel;
  }

  @Override
  public String getPluginId() {
    return null;
  }

  @Override
  public Object getPanelType() {
    return null;
  }

  /** @return the GUI the panel is registered with */
  public GenerationGUI getWizard() {
    return this.wizard;
  }

  /** @param wizard the GUI the panel is registered with */
  public void setWizard(final GenerationGUI wizard) {
    this.wizard = wizard;
  }

  /** @return the model of the wizard */
  public IGenerationModel getModel() {
    return this.wizard.getModel();
  }

  /** @return the identifier of the panel Next leads to, GENERATE, or null */
  public Object getNextPanelIdentifier() {
    return null;
  }

  /** @return the identifier of the panel Back leads to, or null */
  public Object getBackPanelIdentifier() {
    return null;
  }

  /** @return the identifier of the panel navigation button 1 leads to */
  public Object getNavigationButton1PanelIdentifier() {
    return null;
  }

  /** @return the identifier of the panel navigation button 2 leads to */
  public Object getNavigationButton2PanelIdentifier() {
    return null;
  }

  /** @return the identifier of the panel navigation button 3 leads to */
  public Object getNavigationButton3PanelIdentifier() {
    return null;
  }

  /** Called before the panel is shown. */
  public void aboutToDisplayPanel() {
  }

  /** Called before another panel is shown. */
  public void aboutToHidePanel() {
  }
}
