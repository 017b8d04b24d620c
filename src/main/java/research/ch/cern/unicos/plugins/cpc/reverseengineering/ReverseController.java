package research.ch.cern.unicos.plugins.cpc.reverseengineering;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.JOptionPane;

import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.cpc.model.CpcApplicationType;
import research.ch.cern.unicos.cpc.model.exceptions.MissingPlcDeclarationException;
import research.ch.cern.unicos.cpc.model.exceptions.UnknownPlcManufacturerException;
import research.ch.cern.unicos.parametershandling.CodesysPLC;
import research.ch.cern.unicos.parametershandling.SchneiderPLC;
import research.ch.cern.unicos.parametershandling.SiemensPLC;
import research.ch.cern.unicos.parametershandling.TiaPLC;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.merger.ReverseEngineeringMerger;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.schneider.SCHReverseEngineering;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens.SiemensReverseEngineering;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.upgrade.ReverseEngineeringConfigFileUpgrade;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.winccoa.WinCCOAReverseEngineering;
import research.ch.cern.unicos.resources.IResourcesPackageConfig;
import research.ch.cern.unicos.resources.exceptions.CouldNotGetResourcesPackageConfigException;
import research.ch.cern.unicos.resources.exceptions.IncompatibleResourcesException;
import research.ch.cern.unicos.reverseengineering.plugin.IReverseEngineeringPlugin;
import research.ch.cern.unicos.userreport.UserReportGenerator;
import research.ch.cern.unicos.utilities.XMLConfigMapper;
import research.ch.cern.unicos.wizard.AWizard;
import research.ch.cern.unicos.wizard.SpecsChangeListener;
import research.ch.cern.unicos.wizard.descriptors.IGenerationPanelDescriptor;
import research.ch.cern.unicos.wizard.generation.AGenerationWizard;
import research.ch.cern.unicos.wizard.generation.GenerationController;
import research.ch.cern.unicos.wizard.generation.GenerationGUI;
import research.ch.cern.unicos.wizard.generation.LoadApplicationException;

/**
 * Class that handles the interaction with the user. It connects the model and the View (GenericGUI); and reacts to
 * events, updates the model, or updates the view.
 */
public class ReverseController extends GenerationController {
  /** Tag to be replaced with the ID of the PLC plugin */
  private static final String PLC_PLUGIN_ID_TAG = "$PlcRevEngPluginId$";
  
  /** Tag to be replaced with the ID of the PLC merge plugin */
  private static final String MERGE_PLUGIN_ID_TAG = "$MergePluginId$";
  
  /** XPath to the PLC folder node */
  private static final String MERGE_PLUGIN_PLC_FOLDER_XPATH = "/parameters//*[name='$MergePluginId$']/" +
                                                               "*[name='InputFileParameters']/*[name='PlcFolderPath']";
  
  /** XPath to the PLC file node */
  private static final String MERGE_PLUGIN_PLC_FILE_XPATH = "/parameters//*[name='$MergePluginId$']/" +
                                                             "*[name='InputFileParameters']/*[name='PlcFilePath']";

  /**
   * <p>
   * {@inheritDoc}.
   * </p>
   * <p>
   * Also add the plugin to the UnicosApplication.xml.
   * </p>
   * 
   * @param projectPath {@inheritDoc}
   * @throws LoadApplicationException {@inheritDoc}
   */
  @Override
  protected void loadApplication(String projectPath) throws LoadApplicationException {
    // Any failure is rethrown as a LoadApplicationException that carries only the original
    // message.
    try {
      checkPluginConfig(projectPath);
      // The PLC plugin config must be applied first, because getApplicationType reads the
      // configuration that checkPluginConfig just applied.
      getModel().setApplicationType(getApplicationType());
      super.loadApplication(projectPath);
      // This replaces the initial title set in the Wizard constructor, now that the application
      // name is known.
      getModel().setWindowTitle("CPC Reverse Engineering # " + getModel().getApplicationName() + " # Wizard "
                                + AWizard.getWizardManager().getVersionId());
      UserReportGenerator.getInstance().setFrameTitle("Rev # " + getModel().getApplicationName());
    } catch (final Exception e) {
      throw new LoadApplicationException(e.getMessage());
    }
  }

  /**
   * Checks if the UnicosApplication.xml contains the required plugin elements.
   * 
   * @param projectPath the path of the project
   * @throws Exception if any exception happens
   */
  private void checkPluginConfig(final String projectPath) throws Exception {
    final String applicationFilePath = projectPath + File.separator + "UnicosApplication.xml";
    final Resource configResource = new FileSystemResource(applicationFilePath);

    // 1) first define the sub-plugins
    // 1.1) WinCC OA
    CoreManager.getITechnicalParameters().applyConfig(configResource);
    WinCCOAReverseEngineering.getPluginManager().updatePluginConfiguration();

    // 1.2) Merge
    CoreManager.getITechnicalParameters().applyConfig(configResource);
    ReverseEngineeringMerger.getPluginManager().updatePluginConfiguration();

    // 1.3) PLC
    CoreManager.getITechnicalParameters().applyConfig(configResource);
    // This throws if the file declares no PLC or an unknown manufacturer, so loading stops before
    // the PLC plugin is updated.
    final Optional<IReverseEngineeringPlugin> pluginOptional = getPlcRevEngPlugin();
    
    // update the configuration with the PLC plugin, then point the merger's PLC paths at it
    pluginOptional.ifPresent(p -> {
      p.updatePluginConfiguration();
      final XMLConfigMapper mapper = CoreManager.getITechnicalParameters().getXMLConfigMapper();
      final String mergePluginId = ReverseEngineeringMerger.getPluginManager().getId();
      replacePlcPluginId(mapper, MERGE_PLUGIN_PLC_FOLDER_XPATH, mergePluginId, p.getId());
      replacePlcPluginId(mapper, MERGE_PLUGIN_PLC_FILE_XPATH, mergePluginId, p.getId());
    });

    // check if the ReverseEngineering tag is present => this means that the application was
    // created with an older wizard and its configuration has to be upgraded
    CoreManager.getITechnicalParameters().applyConfig(configResource);
    final XMLConfigMapper config = CoreManager.getITechnicalParameters().getXMLConfigMapper();
    // A ReverseEngineering parameter means the application has to be upgraded from the wizard's
    // template resource.
    if (config.doesTechnicalParameterExist("ReverseEngineering")) {
      final Resource configTemplate = ((AGenerationWizard) AWizard.getWizardManager()).getUnicosApplicationResource();
      new ReverseEngineeringConfigFileUpgrade().upgrade(() -> Optional.of(configTemplate), projectPath);
    }
  }

  /**
   * Replaces the merger ID and the PLC plugin ID in XML configuration files
   * 
   * @param config the XML configuration to replace the IDs into
   * @param paramXPath the parameter XPath to the parameter to change
   * @param mergePluginId the ID of the merger plugin
   * @param plcPluginId the ID of the PLC plugin
   */
  private void replacePlcPluginId(final XMLConfigMapper config, 
                                  final String paramXPath, 
                                  final String mergePluginId, 
                                  final String plcPluginId) {
    // The XPath is resolved for the merger ID first. The PLC plugin tag is then substituted inside
    // the node's value.
    String xPath = paramXPath.replace(MERGE_PLUGIN_ID_TAG, mergePluginId);
    String paramValue = config.getNodeValue(xPath);
    paramValue = paramValue.replace(PLC_PLUGIN_ID_TAG, plcPluginId);
    config.setNodeValue(xPath, paramValue);
  }

  /**
   * Gets the PLC reverse engineering plugin used for the current application.
   * @return the PLC reverse engineering plugin or empty in case of unknown plugin
   */
  private Optional<IReverseEngineeringPlugin> getPlcRevEngPlugin() throws MissingPlcDeclarationException,
                                                                         UnknownPlcManufacturerException {
    // Only SCHNEIDER and SIEMENS have a PLC plugin. Any other type yields empty.
    switch (getApplicationType()) {
      case SCHNEIDER:
        return Optional.of(SCHReverseEngineering.getPluginManager());
      case SIEMENS:
        return Optional.of(SiemensReverseEngineering.getPluginManager());
      default:
        return Optional.empty();
    }
  }

  /**
   * Check if the compatibility of the resources in the application.
   * 
   * @param projectPath path of the application
   * @throws IncompatibleResourcesException if the resources are not compatible with the wizard
   * @throws CouldNotGetResourcesPackageConfigException could not get resources package configuration
   */
  protected void checkResourcesCompatibility(final String projectPath) throws IncompatibleResourcesException,
                                                                              CouldNotGetResourcesPackageConfigException {
    final IResourcesPackageConfig resPackageConfig = getResourcesPackageConfig(projectPath);
    final String resourcesVersion = resPackageConfig.getResourcesVersion();

    // The last version segment is dropped, e.g. "1.8.3" gives "1.8". If the version has no dot,
    // lastIndexOf returns -1 and substring throws.
    final String currentAppResourcesPrefix = resourcesVersion.substring(0, resourcesVersion.lastIndexOf("."));

    final PathMatchingResourcePatternResolver resourcePatternResolver = new PathMatchingResourcePatternResolver();

    final Set<String> availableResources = getListOfAvailableResourcesVersions(resourcePatternResolver);

    // The dialog is shown before throwing so the user sees why loading stopped.
    if (!availableResources.contains(currentAppResourcesPrefix)) {
      JOptionPane.showMessageDialog(this.wizard.getFrame(),
                                        "The reverse engineering wizard cannot work with "
                                        + "applications created \nwith resources package v" + resourcesVersion + "."
                                        + "\nPlease install the latest version of the reverse "
                                        + "engineering wizard.", "Resources error",
                                        JOptionPane.ERROR_MESSAGE);
      throw new IncompatibleResourcesException("The wizard cannot work with an application "
                                               + "created with the resources package v" + resourcesVersion);
    }

  }

  /**
   * Gets list of available resources.
   * 
   * @param resourcePatternResolver the resource pattern resolver to find the resources in the jars
   * @return the list of available resources
   */
  private Set<String> getListOfAvailableResourcesVersions(final PathMatchingResourcePatternResolver resourcePatternResolver) {
    // classpath*: searches every jar on the classpath, not only the first match.
    final String path = "classpath*:WinCCOAReverseEngineering/*";
    try {
      // Both the plain pattern and the trailing-slash pattern are resolved so folder entries are
      // found either way. The set removes duplicates.
      return Stream
          .concat(Arrays.stream(resourcePatternResolver.getResources(path)),
                  Arrays.stream(resourcePatternResolver.getResources(path + "/")))
          .map(Resource::getFilename).filter(filename -> filename.contains("Rules"))
          .map(filename -> filename.substring("Rules-".length())).collect(Collectors.toSet());
    } catch (IOException e) {
      // An empty set makes every application count as incompatible.
      return Collections.emptySet();
    }
  }

  /**
   * Method used to obtain the CPC application type.
   *
   * @return a CPC application type used in the panels
   * @throws MissingPlcDeclarationException if the XML does not have the PLC declaration
   * @throws UnknownPlcManufacturerException if the PLC is unknown to the wizard
   */
  private CpcApplicationType getApplicationType() throws MissingPlcDeclarationException,
                                                         UnknownPlcManufacturerException {
    final XMLConfigMapper config = CoreManager.getITechnicalParameters().getXMLConfigMapper();
    // Only the first declaration decides the type. Null or empty leads to
    // MissingPlcDeclarationException.
    final List<?> plcDeclarations = config.getPLCDeclarations();

    if (plcDeclarations != null && !plcDeclarations.isEmpty()) {
      final Object plcDeclaration = plcDeclarations.get(0);
      
      if (plcDeclaration instanceof SchneiderPLC) {
        return CpcApplicationType.SCHNEIDER;
      } else if (plcDeclaration instanceof SiemensPLC) {
        return CpcApplicationType.SIEMENS;
      } else if (plcDeclaration instanceof TiaPLC) {
        return CpcApplicationType.SIEMENS;
      } else if (plcDeclaration instanceof CodesysPLC) {
        return CpcApplicationType.CODESYS;
      } else {
        throw new UnknownPlcManufacturerException("The PLC manufacturer " + plcDeclaration.getClass().getSimpleName() + " is unknown.");
      }
    } else {
      throw new MissingPlcDeclarationException("The UnicosApplication.xml does not have a PLC declaration.");
    }
  }

  /**
   * <p>
   * {@inheritDoc}.
   * </p>
   * 
   * @return {@inheritDoc}
   */
  @Override
  protected ICpcReverseEngineeringModel getModel() {
    return (ICpcReverseEngineeringModel) wizard.getModel();
  }

  /**
   * Starts a new thread that calls the method generate of {@link IGeneration}.
   */
  protected void generate() {
    final IGenerationPanelDescriptor descriptor =
                                                (IGenerationPanelDescriptor) getModel().getCurrentPanelDescriptor();

    final String pluginId = descriptor.getPluginId();

    // A null or empty plugin ID starts no thread, so nothing is generated.
    if (pluginId != null && !"".equals(pluginId)) {
      // Generation runs off the Swing event thread so the GUI stays responsive. The buttons are
      // disabled for the duration.
      mGenerationThread = new Thread(new Runnable() {
        @Override
        public void run() {
          setButtonsEnabled(false);
          wizard.getModel().setCancelButtonText(" Cancel ");

          String applicationType = getModel().getApplicationType().toString();
          // Only Schneider applications pass their type on. All other types pass an empty string.
          if (!CpcApplicationType.SCHNEIDER.toString().equals(applicationType)) {
            applicationType = "";
          }

          generate(pluginId, applicationType);

          // The default exit text and the buttons are restored only after generate returns.
          wizard.getModel().setCancelButtonText(GenerationGUI.getDefaultExitButtonString());
          setButtonsEnabled(true);
        }
      }, "WizardThread");
      
      mGenerationThread.start();
    }
  }

  /**
   * Return the specification validator depending on the application type.
   * 
   * @return the specification validator depending on the application type
   */
  protected SpecsChangeListener getSpecsChangeListener() {
    // This relies on loadApplication having set the type. A null type makes equals throw.
    final CpcApplicationType applicationType = getModel().getApplicationType();
    // Only Schneider gets a type-aware listener.
    if (applicationType.equals(CpcApplicationType.SCHNEIDER)) {
      return new SpecsChangeListener(getModel().getPluginIds(), applicationType);
    }
    return new SpecsChangeListener(getModel().getPluginIds());
  }
}
