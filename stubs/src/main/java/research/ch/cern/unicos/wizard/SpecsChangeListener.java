package research.ch.cern.unicos.wizard;

import java.util.Set;

import research.ch.cern.unicos.cpc.model.CpcApplicationType;

/**
 * Stand-in for the host framework's listener of specification changes: it holds the plug-ins, and the type of
 * application, whose specifications it watches.
 */
public class SpecsChangeListener {
  /** The IDs of the plug-ins watched */
  private final Set<String> pluginIds;
  /** The application type, or null for any */
  private final CpcApplicationType applicationType;

  /** @param pluginIds the IDs of the plug-ins watched */
  public SpecsChangeListener(final Set<String> pluginIds) {
    this(pluginIds, null);
  }

  /**
   * @param pluginIds the IDs of the plug-ins watched
   * @param applicationType the application type
   */
  public SpecsChangeListener(final Set<String> pluginIds, final CpcApplicationType applicationType) {
    this.pluginIds = pluginIds;
    this.applicationType = applicationType;
  }
}
