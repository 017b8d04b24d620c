package research.ch.cern.unicos.wizard.generation;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.resources.IResourcesPackageConfig;
import research.ch.cern.unicos.resources.exceptions.CouldNotGetResourcesPackageConfigException;
import research.ch.cern.unicos.resources.exceptions.IncompatibleResourcesException;
import research.ch.cern.unicos.reverseengineering.plugin.ReverseEngineeringPlugin;
import research.ch.cern.unicos.userreport.UserReportGenerator;
import research.ch.cern.unicos.utilities.XMLConfigMapper;
import research.ch.cern.unicos.wizard.AWizard;
import research.ch.cern.unicos.wizard.SpecsChangeListener;

/**
 * Stand-in for the host framework's controller of a generation wizard: the host's part of opening an
 * application and of running a plug-in.
 */
public abstract class GenerationController implements IGenerationController {
  /** The GUI of the wizard, set by the GUI */
  protected GenerationGUI wizard;
  /** The thread of the run in progress */
  protected Thread mGenerationThread;
  /** The listener of the open application's specifications */
  private SpecsChangeListener specsChangeListener;

  /**
   * Opens the application whose configuration was applied last.
   *
   * @param projectPath the application folder
   * @throws LoadApplicationException if its resources are not compatible with the wizard
   */
  protected void loadApplication(final String projectPath) throws LoadApplicationException {
    try {
      if (((AGenerationWizard) AWizard.getWizardManager()).checkResourcesCompatibility) {
        checkResourcesCompatibility(projectPath);
      }
    } catch (final IncompatibleResourcesException | CouldNotGetResourcesPackageConfigException e) {
      throw new LoadApplicationException(e.getMessage());
    }
    final XMLConfigMapper config = CoreManager.getITechnicalParameters().getXMLConfigMapper();
    getModel().setApplicationPath(projectPath);
    getModel().setApplicationName(config.getApplicationParameter("GeneralData:ApplicationName"));
    getModel().loadPanelData();
    this.specsChangeListener = getSpecsChangeListener();
  }

  /**
   * Checks that the wizard can work with the resources of an application.
   *
   * @param projectPath the application folder
   * @throws IncompatibleResourcesException if it cannot
   * @throws CouldNotGetResourcesPackageConfigException if the resources cannot be read
   */
  protected abstract void checkResourcesCompatibility(String projectPath)
      throws IncompatibleResourcesException, CouldNotGetResourcesPackageConfigException;

  /**
   * @param projectPath the application folder
   * @return the configuration of its resources package: the version in GeneralData:ResourcesVersion
   * @throws CouldNotGetResourcesPackageConfigException if the application has none
   */
  protected IResourcesPackageConfig getResourcesPackageConfig(final String projectPath)
      throws CouldNotGetResourcesPackageConfigException {
    final String version = CoreManager.getITechnicalParameters().getXMLConfigMapper()
        .getApplicationParameter("GeneralData:ResourcesVersion");
    if (version == null) {
      throw new CouldNotGetResourcesPackageConfigException("No resources version in " + projectPath);
    }
    return () -> version;
  }

  /**
   * @return the listener of the open application's specifications
   */
  protected abstract SpecsChangeListener getSpecsChangeListener();

  /**
   * Runs the plug-in of the panel shown.
   */
  protected abstract void generate();

  /**
   * Runs a plug-in; a failure is reported to the user report.
   *
   * @param pluginId the plug-in ID
   * @param applicationType the application type passed to the plug-in
   */
  protected void generate(final String pluginId, final String applicationType) {
    try {
      ReverseEngineeringPlugin.getPlugin(pluginId).generate(applicationType);
    } catch (final RuntimeException e) {
      UserReportGenerator.getInstance().addLine(pluginId + " failed: " + e.getMessage());
    }
  }

  /**
   * @param enabled false disables the wizard's buttons, true gives them back their state
   */
  protected void setButtonsEnabled(final boolean enabled) {
    this.wizard.setButtonsEnabled(enabled);
  }

  /**
   * @return the model of the wizard
   */
  protected IGenerationModel getModel() {
    return this.wizard.getModel();
  }
}
