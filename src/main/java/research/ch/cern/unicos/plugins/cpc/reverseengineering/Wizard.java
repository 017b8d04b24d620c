package research.ch.cern.unicos.plugins.cpc.reverseengineering;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.descriptors.AppConfigDescriptor;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.descriptors.CodesysGeneratorSelectionDescriptor;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.descriptors.IntroductionPanelDescriptor;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.descriptors.SchneiderGeneratorSelectionDescriptor;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.descriptors.SchneiderMergeSpecificationsDescriptor;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.descriptors.SchneiderReverseEngineeringDescriptor;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.descriptors.SiemensGeneratorSelectionDescriptor;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.descriptors.SiemensMergeSpecificationsDescriptor;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.descriptors.SiemensReverseEngineeringDescriptor;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.descriptors.WinCCOADescriptor;
import research.ch.cern.unicos.wizard.IWizardGUI;
import research.ch.cern.unicos.wizard.IWizardModel;
import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.generation.AGenerationWizard;
import research.ch.cern.unicos.wizard.generation.GenerationGUI;
import research.ch.cern.unicos.wizard.generation.IGenerationController;
import research.ch.cern.unicos.wizard.generation.IGenerationModel;

/**
 * The Wizard class holds all the objects (instances) needed by the Wizard, and manages task called
 * from the Wizard Manager
 */
public class Wizard extends AGenerationWizard {
  /**
   * This is the value returned by getId.
   */
  private static final String PLUGIN_ID = "reverse-engineering-wizard";
  /**
   * GUI object
   */
  private final GenerationGUI wizardGUI;
  /**
   * Model object
   */
  private final IGenerationModel model;
  /**
   * Controller object
   */
  private final IGenerationController controller;
  /**
   * This wizard
   */
  private static Wizard wizard = null;

  /**
   * Constructor of the Wizard, called by the singleton method
   */
  public Wizard() {
    //Register reverse action map
    ReverseActionMap.getInstance();

    //Do not check resources for this wizard
    super.checkResourcesCompatibility = false;

    // The model and controller are built before the GUI, which takes both of them.
    model = new ReverseEngineeringModel(super.getPluginsSet());
    controller = new ReverseController();
    // The window is 725 wide by 770 high.
    wizardGUI = new ReverseGUI(model, controller, 725, 770);

    // Each panel is registered under its identifier, with its view (resource <plugin ID>/<view>.view).
    wizardGUI.registerWizardPanel(IntroductionPanelDescriptor.IDENTIFIER,
                                  new IntroductionPanelDescriptor(view("Introduction")));
    wizardGUI.registerWizardPanel(AppConfigDescriptor.IDENTIFIER, new AppConfigDescriptor(view("AppConfig")));
    wizardGUI.registerWizardPanel(SchneiderGeneratorSelectionDescriptor.IDENTIFIER,
                                  new SchneiderGeneratorSelectionDescriptor(view("SchneiderSelection")));
    wizardGUI.registerWizardPanel(SiemensGeneratorSelectionDescriptor.IDENTIFIER,
                                  new SiemensGeneratorSelectionDescriptor(view("SiemensSelection")));
    wizardGUI.registerWizardPanel(CodesysGeneratorSelectionDescriptor.IDENTIFIER,
                                  new CodesysGeneratorSelectionDescriptor(view("CodesysSelection")));
    wizardGUI.registerWizardPanel(SchneiderReverseEngineeringDescriptor.IDENTIFIER,
                                  new SchneiderReverseEngineeringDescriptor(view("SchneiderReverseEngineering")));
    wizardGUI.registerWizardPanel(SiemensReverseEngineeringDescriptor.IDENTIFIER,
                                  new SiemensReverseEngineeringDescriptor(view("SiemensReverseEngineering")));
    wizardGUI.registerWizardPanel(WinCCOADescriptor.IDENTIFIER, new WinCCOADescriptor(view("WinCCOAReverse")));
    wizardGUI.registerWizardPanel(SchneiderMergeSpecificationsDescriptor.IDENTIFIER,
                                  new SchneiderMergeSpecificationsDescriptor(view("MergeSpecifications")));
    wizardGUI.registerWizardPanel(SiemensMergeSpecificationsDescriptor.IDENTIFIER,
                                  new SiemensMergeSpecificationsDescriptor(view("MergeSpecifications")));

    // This is a provisional title. ReverseController.loadApplication replaces it with one that
    // includes the application name.
    model.setWindowTitle("Rev. Eng. # Wizard v" + getVersionId());
  }

  /**
   * Create a panel from its view.
   * @param name the name of the view
   * @return the panel
   */
  private static WizardPanel view(final String name) {
    return new WizardPanel(PLUGIN_ID + "/" + name + ".view");
  }

  /**
   * Return the instance of the wizard (singleton method)
   * @return this wizard
   */
  public static Wizard getPluginManager() {
    // The wizard is created lazily on the first call. Later calls return the same instance.
    if (wizard == null) {
      wizard = new Wizard();
    }
    return wizard;
  }

  /**
   * Return the GUI of the wizard
   * @return the GUI of the wizard
   */
  public IWizardGUI getWizardGUI() {
    return wizardGUI;
  }

  /**
   * Return the model of the wizard
   * @return the model of the wizard
   */
  public IWizardModel getWizardModel() {
    return model;
  }

  /**
   * Return the controller of the wizard
   * @return the controller of the wizard
   */
  protected IGenerationController getWizardController() {
    return controller;
  }

  /**
   * Return the identifier of the initial panel
   * @return the identifier of the initial panel
   */
  public Object getInitialPanelIdentifier() {
    // This is the ID of the first panel shown.
    return IntroductionPanelDescriptor.IDENTIFIER;
  }

  /**
   * Return the plugin ID of the wizard.
   * 
   * @return the plugin ID of the wizard.
   */
  public String getId() {
    // This returns the fixed ID "reverse-engineering-wizard".
    return PLUGIN_ID;
  }

}
