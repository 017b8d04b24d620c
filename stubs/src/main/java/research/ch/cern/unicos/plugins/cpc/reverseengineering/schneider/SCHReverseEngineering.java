package research.ch.cern.unicos.plugins.cpc.reverseengineering.schneider;

import research.ch.cern.unicos.reverseengineering.plugin.ReverseEngineeringPlugin;

/**
 * Stand-in for the sibling Schneider PLC reverse engineering plug-in, ID "SCHReverseEngineering": see {@link ReverseEngineeringPlugin}.
 */
public final class SCHReverseEngineering extends ReverseEngineeringPlugin {
  /** The plug-in */
  private static final SCHReverseEngineering PLUGIN = new SCHReverseEngineering();

  private SCHReverseEngineering() {
    super("SCHReverseEngineering");
  }

  /**
   * @return the plug-in
   */
  public static SCHReverseEngineering getPluginManager() {
    return PLUGIN;
  }
}
