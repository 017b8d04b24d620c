package research.ch.cern.unicos.wizard;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the host framework's base of a wizard plug-in. The wizard created last is the wizard manager.
 */
public abstract class AWizard {
  /** The wizard created last */
  private static AWizard wizardManager;

  /**
   * Creates the wizard, which becomes the wizard manager.
   */
  protected AWizard() {
    wizardManager = this;
  }

  /**
   * @return the wizard created last
   */
  public static AWizard getWizardManager() {
    return wizardManager;
  }

  /**
   * @return the build's version
   */
  public String getVersionId() {
    final Properties properties = new Properties();
    try (InputStream in = AWizard.class.getResourceAsStream("wizard.properties")) {
      properties.load(in);
    } catch (final IOException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
    return properties.getProperty("version");
  }

  /**
   * @return the plug-in ID of the wizard
   */
  public abstract String getId();

  /**
   * @return the GUI of the wizard
   */
  public abstract IWizardGUI getWizardGUI();

  /**
   * @return the identifier of the first panel shown
   */
  public abstract Object getInitialPanelIdentifier();
}
