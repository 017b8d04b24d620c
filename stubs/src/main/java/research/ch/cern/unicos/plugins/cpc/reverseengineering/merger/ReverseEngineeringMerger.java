package research.ch.cern.unicos.plugins.cpc.reverseengineering.merger;

import research.ch.cern.unicos.reverseengineering.plugin.ReverseEngineeringPlugin;

/**
 * Stand-in for the sibling plug-in that merges the reverse engineered specifications, ID "ReverseEngineeringMerger": see {@link ReverseEngineeringPlugin}.
 */
public final class ReverseEngineeringMerger extends ReverseEngineeringPlugin {
  /** The plug-in */
  private static final ReverseEngineeringMerger PLUGIN = new ReverseEngineeringMerger();

  private ReverseEngineeringMerger() {
    super("ReverseEngineeringMerger");
  }

  /**
   * @return the plug-in
   */
  public static ReverseEngineeringMerger getPluginManager() {
    return PLUGIN;
  }
}
