package research.ch.cern.unicos.wizard;

/**
 * Stand-in for the host framework's interface of a wizard's GUI.
 */
public interface IWizardGUI {
  /**
   * Shows the wizard on a panel.
   *
   * @param panelIdentifier the identifier of the panel
   */
  void showWizard(Object panelIdentifier);
}
