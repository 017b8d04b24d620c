package research.ch.cern.unicos.reverseengineering.plugin;

/**
 * Stand-in for the host framework's interface of a reverse engineering plug-in.
 */
public interface IReverseEngineeringPlugin {
  /**
   * @return the plug-in ID
   */
  String getId();

  /**
   * Adds the plug-in's configuration to the application file when it has none.
   */
  void updatePluginConfiguration();
}
