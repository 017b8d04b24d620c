package research.ch.cern.unicos.wizard.generation;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.Action;

import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/**
 * Stand-in for the host framework's model of a generation wizard. What the GUI shows (title, exit text,
 * navigation buttons) reaches it as property changes named after the setters.
 */
public abstract class GenerationModel implements IGenerationModel {
  /** The registered panel descriptors, by identifier */
  protected final Map<Object, GenerationPanelDescriptor> panelHashmap = new HashMap<>();
  /** The descriptor of the panel shown */
  GenerationPanelDescriptor currentPanelDescriptor;
  /** The listeners of what the GUI shows */
  private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
  /** The IDs of the wizard's plug-ins */
  private final Set<String> pluginIds;
  /** The application folder */
  private String applicationPath = "";
  /** The name of the application open */
  private String applicationName;
  /** The project name of the application open */
  private String projectName;
  /** The version of the application open */
  private String applicationVersion;
  /** The wizard mode */
  private String wizardMode;

  /**
   * @param pluginIds the IDs of the wizard's plug-ins
   */
  public GenerationModel(final Set<String> pluginIds) {
    this.pluginIds = pluginIds;
  }

  /** @param listener a listener of what the GUI shows */
  void addPropertyChangeListener(final PropertyChangeListener listener) {
    this.changes.addPropertyChangeListener(listener);
  }

  /** @return the wizard mode */
  String getWizardMode() {
    return this.wizardMode;
  }

  @Override
  public void setWindowTitle(final String title) {
    this.changes.firePropertyChange("windowTitle", null, title);
  }

  @Override
  public String getApplicationName() {
    return this.applicationName;
  }

  @Override
  public void setApplicationName(final String name) {
    this.applicationName = name;
  }

  @Override
  public void setProjectName(final String name) {
    this.projectName = name;
  }

  @Override
  public void setApplicationVersion(final String version) {
    this.applicationVersion = version;
  }

  @Override
  public String getApplicationPath() {
    return this.applicationPath;
  }

  @Override
  public void setApplicationPath(final String path) {
    this.applicationPath = path;
  }

  @Override
  public void setWizardMode(final String mode) {
    this.wizardMode = mode;
  }

  @Override
  public GenerationPanelDescriptor getCurrentPanelDescriptor() {
    return this.currentPanelDescriptor;
  }

  @Override
  public void setCancelButtonText(final String text) {
    this.changes.firePropertyChange("cancelButtonText", null, text);
  }

  @Override
  public Set<String> getPluginIds() {
    return this.pluginIds;
  }

  @Override
  public void setNavigationButton1Action(final Action action) {
    this.changes.firePropertyChange("navigationButton1Action", null, action);
  }

  @Override
  public void setNavigationButton1Enabled(final boolean enabled) {
    this.changes.firePropertyChange("navigationButton1Enabled", null, enabled);
  }

  @Override
  public void setNavigationButton1Visible(final boolean visible) {
    this.changes.firePropertyChange("navigationButton1Visible", null, visible);
  }

  @Override
  public void setNavigationButton2Action(final Action action) {
    this.changes.firePropertyChange("navigationButton2Action", null, action);
  }

  @Override
  public void setNavigationButton2Enabled(final boolean enabled) {
    this.changes.firePropertyChange("navigationButton2Enabled", null, enabled);
  }

  @Override
  public void setNavigationButton2Visible(final boolean visible) {
    this.changes.firePropertyChange("navigationButton2Visible", null, visible);
  }

  @Override
  public void setNavigationButton3Action(final Action action) {
    this.changes.firePropertyChange("navigationButton3Action", null, action);
  }

  @Override
  public void setNavigationButton3Enabled(final boolean enabled) {
    this.changes.firePropertyChange("navigationButton3Enabled", null, enabled);
  }

  @Override
  public void setNavigationButton3Visible(final boolean visible) {
    this.changes.firePropertyChange("navigationButton3Visible", null, visible);
  }
}
