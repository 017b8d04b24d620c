package research.ch.cern.unicos.wizard.descriptors;

import research.ch.cern.unicos.wizard.components.WizardPanel;

/**
 * Stand-in for the host framework's interface of a generation wizard's panel descriptor.
 */
public interface IGenerationPanelDescriptor {
  /** @return the ID of the plug-in the panel runs, or null */
  String getPluginId();

  /** @return the application type the panel is for, or null for all */
  Object getPanelType();

  /** @return the panel */
  WizardPanel getPanelComponent();

  /** @return the identifier of the panel */
  Object getPanelDescriptorIdentifier();
}
