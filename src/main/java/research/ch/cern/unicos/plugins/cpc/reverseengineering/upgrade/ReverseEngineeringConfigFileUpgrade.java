/*
 * Removes the ReverseEngineering entry from the technical plugins list in the config document,
 * writes the upgraded XML to the output location, then loads that file as the active technical
 * configuration; any failure surfaces as ConfigFileUpgradeException.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.upgrade;

import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.utilities.WriteOutputFile;
import research.ch.cern.unicos.utilities.upgrade.ConfigFileUpgrade;
import research.ch.cern.unicos.utilities.upgrade.exception.ConfigFileUpgradeException;

/**
 * Upgrades the config file for the Reverse Engineering plugin.
 */
public class ReverseEngineeringConfigFileUpgrade extends ConfigFileUpgrade {

  @Override
  protected void run() throws ConfigFileUpgradeException {

    try {

      // Upgrade steps edit docToUpgrade in memory, so they must run before the write below.
      this.upgradeTo_1_7();

      // write everything in the file and apply config
      WriteOutputFile.WriteXmlFile(this.outputFileLocation, this.docToUpgrade);
      Resource configResource = new FileSystemResource(this.outputFileLocation);
      // Reads back the file just written, so it must follow the write.
      CoreManager.getITechnicalParameters().applyConfig(configResource);

    } catch (Exception e) {
      // Only the original message is passed on.
      throw new ConfigFileUpgradeException(e.getMessage());
    }
  }

  // Removes the ReverseEngineering entry from the plugins list
  private void upgradeTo_1_7() throws Exception {
    // Targets the ParameterList named ReverseEngineering inside PluginsList under TechnicalData.
    removeNode(
        this.docToUpgrade,
        this.modelDoc,
        "/default:ConfigurationRoot/default:Parameters/default:ParameterList[@Name = 'TechnicalData']/default:ParameterList[@Name = 'PluginsList']/default:ParameterList[@Name = 'ReverseEngineering']");
  }
}
