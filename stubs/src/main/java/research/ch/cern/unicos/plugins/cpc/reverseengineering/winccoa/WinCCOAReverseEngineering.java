package research.ch.cern.unicos.plugins.cpc.reverseengineering.winccoa;

import research.ch.cern.unicos.reverseengineering.plugin.ReverseEngineeringPlugin;

/**
 * Stand-in for the sibling WinCC OA reverse engineering plug-in, ID "WinCCOAReverseEngineering": see {@link ReverseEngineeringPlugin}.
 */
public final class WinCCOAReverseEngineering extends ReverseEngineeringPlugin {
  /** The plug-in */
  private static final WinCCOAReverseEngineering PLUGIN = new WinCCOAReverseEngineering();

  private WinCCOAReverseEngineering() {
    super("WinCCOAReverseEngineering");
  }

  /**
   * @return the plug-in
   */
  public static WinCCOAReverseEngineering getPluginManager() {
    return PLUGIN;
  }
}
