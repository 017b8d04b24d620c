package research.ch.cern.unicos.plugins.cpc.reverseengineering;

import java.util.Iterator;
import java.util.Set;

import research.ch.cern.unicos.cpc.model.CpcApplicationType;
import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.descriptors.IGenerationPanelDescriptor;
import research.ch.cern.unicos.wizard.generation.GenerationModel;

/**
 * Class that provides the model for the reverse engineering wizard.
 */
public class ReverseEngineeringModel extends GenerationModel implements ICpcReverseEngineeringModel {
  /** Holds the value of the CPC application type */
  private CpcApplicationType applicationType;

  /**
   * Constructor of the model.
   * 
   * @param generationPlugins list of IDs of the generation plugins used by the wizard
   */
  public ReverseEngineeringModel(final Set<String> generationPlugins) {
    super(generationPlugins);
  }

  /**
   * <p>
   * {@inheritDoc}.
   * </p>
   * 
   * @param type {@inheritDoc}
   */
  @Override
  public void setApplicationType(final CpcApplicationType type) {
    this.applicationType = type;
  }

  /**
   * <p>
   * {@inheritDoc}.
   * </p>
   * 
   * @return {@inheritDoc}
   */
  @Override
  public CpcApplicationType getApplicationType() {
    return this.applicationType;
  }

  /**
   * <p>
   * {@inheritDoc}.
   * </p>
   * <p>
   * Take into consideration the fact that some panels of the wizard are only for a given application type.
   * </p>
   * 
   */
  public void loadPanelData() {
    // Each panel loads its data only if its type is null, meaning shared by all types, or matches
    // the current application type.
    final Iterator<Object> iterator = panelHashmap.keySet().iterator();
    final CpcApplicationType applicationType = getApplicationType();
    while (iterator.hasNext()) {
      final IGenerationPanelDescriptor descriptor =
                                                  (IGenerationPanelDescriptor) panelHashmap.get(iterator.next());
      final CpcApplicationType panelType = (CpcApplicationType) descriptor.getPanelType();
      // The class must be exactly WizardPanel, so subclasses of WizardPanel are skipped.
      if (descriptor.getPanelComponent().getClass().equals(WizardPanel.class)) {
        if (panelType == null || panelType.equals(applicationType)) {
          final WizardPanel panel = descriptor.getPanelComponent();
          panel.loadData();
        }
      }
    }
  }
}
