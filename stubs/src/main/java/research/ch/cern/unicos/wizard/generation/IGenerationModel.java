package research.ch.cern.unicos.wizard.generation;

import java.util.Set;

import javax.swing.Action;

import research.ch.cern.unicos.wizard.IWizardModel;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/**
 * Stand-in for the host framework's interface of a generation wizard's model.
 */
public interface IGenerationModel extends IWizardModel {
  /** @param title the window title */
  void setWindowTitle(String title);

  /** @return the name of the application open */
  String getApplicationName();

  /** @param name the name of the application open */
  void setApplicationName(String name);

  /** @param name the project name of the application open */
  void setProjectName(String name);

  /** @param version the version of the application open */
  void setApplicationVersion(String version);

  /** @return the application folder */
  String getApplicationPath();

  /** @param path the application folder */
  void setApplicationPath(String path);

  /** @param mode the wizard mode, e.g. "OPEN_APPLICATION" */
  void setWizardMode(String mode);

  /** @return the descriptor of the panel shown */
  GenerationPanelDescriptor getCurrentPanelDescriptor();

  /** @param text the text of the exit button */
  void setCancelButtonText(String text);

  /** @return the IDs of the wizard's plug-ins */
  Set<String> getPluginIds();

  /** Loads the data of the panels from the application open. */
  void loadPanelData();

  /** @param action the action of navigation button 1 */
  void setNavigationButton1Action(Action action);

  /** @param enabled whether navigation button 1 is enabled */
  void setNavigationButton1Enabled(boolean enabled);

  /** @param visible whether navigation button 1 is visible */
  void setNavigationButton1Visible(boolean visible);

  /** @param action the action of navigation button 2 */
  void setNavigationButton2Action(Action action);

  /** @param enabled whether navigation button 2 is enabled */
  void setNavigationButton2Enabled(boolean enabled);

  /** @param visible whether navigation button 2 is visible */
  void setNavigationButton2Visible(boolean visible);

  /** @param action the action of navigation button 3 */
  void setNavigationButton3Action(Action action);

  /** @param enabled whether navigation button 3 is enabled */
  void setNavigationButton3Enabled(boolean enabled);

  /** @param visible whether navigation button 3 is visible */
  void setNavigationButton3Visible(boolean visible);
}
