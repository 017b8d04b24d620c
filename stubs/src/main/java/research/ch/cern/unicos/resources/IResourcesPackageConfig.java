package research.ch.cern.unicos.resources;

/**
 * Stand-in for the host framework's configuration of an application's resources package.
 */
public interface IResourcesPackageConfig {
  /**
   * @return the version of the resources package
   */
  String getResourcesVersion();
}
