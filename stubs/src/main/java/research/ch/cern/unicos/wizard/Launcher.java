package research.ch.cern.unicos.wizard;

import javax.swing.SwingUtilities;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.Wizard;

/**
 * Stand-in for the host program's start of the wizard plug-in: it gets the wizard and shows it on its first
 * panel.
 */
public final class Launcher {

  private Launcher() {
  }

  /**
   * @param args not used
   */
  public static void main(final String[] args) {
    SwingUtilities.invokeLater(() -> {
      final Wizard wizard = Wizard.getPluginManager();
      wizard.getWizardGUI().showWizard(wizard.getInitialPanelIdentifier());
    });
  }
}
