package research.ch.cern.unicos.wizard.generation;

import java.util.LinkedHashSet;
import java.util.Set;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;

import research.ch.cern.unicos.utilities.XMLConfigMapper;
import research.ch.cern.unicos.wizard.AWizard;

/**
 * Stand-in for the host framework's base of a generation wizard. Its template application file is the resource
 * UnicosApplication.xml in the folder named after the wizard's ID.
 */
public abstract class AGenerationWizard extends AWizard {
  /** Whether the host checks the resources of an application it opens */
  protected boolean checkResourcesCompatibility = true;

  /**
   * @return the wizard's template application file
   */
  public Resource getUnicosApplicationResource() {
    return new ClassPathResource(getId() + "/UnicosApplication.xml");
  }

  /**
   * @return the IDs of the plug-ins listed in the wizard's template
   */
  protected Set<String> getPluginsSet() {
    return new LinkedHashSet<>(new XMLConfigMapper(getUnicosApplicationResource())
        .getChildNames("/parameters[name='TechnicalData']/*[name='PluginsList']"));
  }
}
