package research.ch.cern.unicos.plugins.cpc.reverseengineering.siemens;

import research.ch.cern.unicos.reverseengineering.plugin.ReverseEngineeringPlugin;

/**
 * Stand-in for the sibling Siemens PLC reverse engineering plug-in, ID "SiemensReverseEngineering": see {@link ReverseEngineeringPlugin}.
 */
public final class SiemensReverseEngineering extends ReverseEngineeringPlugin {
  /** The plug-in */
  private static final SiemensReverseEngineering PLUGIN = new SiemensReverseEngineering();

  private SiemensReverseEngineering() {
    super("SiemensReverseEngineering");
  }

  /**
   * @return the plug-in
   */
  public static SiemensReverseEngineering getPluginManager() {
    return PLUGIN;
  }
}
