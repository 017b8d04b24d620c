package research.ch.cern.unicos.plugins.cpc.reverseengineering;

import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.logging.Level;

import javax.swing.ImageIcon;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;

import research.ch.cern.unicos.userreport.UABLogger;
import research.ch.cern.unicos.wizard.generation.GenerationGUI;
import research.ch.cern.unicos.wizard.generation.IGenerationController;
import research.ch.cern.unicos.wizard.generation.IGenerationModel;

/**
 * This class creates and manages the graphical interface of the Reverse Engineering Wizard. If
 * needed, use {@link Box} and {@link GridBagLayout} to nest the layouts
 *
 */
public class ReverseGUI extends GenerationGUI {

  static {
    
    // The icon is set once, when the class loads, on static GenerationGUI state.
    try {
      final Resource iconResource = new ClassPathResource("/research/ch/cern/unicos/gui/icons/rev.png");
      final URL loc = iconResource.getURL();
      GenerationGUI.setWizardIcon(new ImageIcon(loc));
    } catch (MissingResourceException mre) {
      UABLogger.getLogger("UABLogger").log(Level.WARNING, "Exception loading the wizard's image icon: " + mre.getMessage());
    } catch (IOException e) {
      UABLogger.getLogger("UABLogger").log(Level.WARNING, "Exception loading the wizard's image icon: " + e.getMessage());
    }
  }

  public ReverseGUI(IGenerationModel model, IGenerationController controller, int width, int height) {
    super(model, controller, width, height);
  }


  /**
   * <p>
   * {@inheritDoc}.
   * </p>
   * <p>
   * Also changes the size of the navigation buttons.
   * </p>
   */
  @Override
  protected void initComponents() {
    // The button sizes are set after super.initComponents so they override whatever the superclass
    // set.
    super.initComponents();

    // All four navigation buttons get the same 90x23 size.
    this.navigationButton1.setPreferredSize(new Dimension(90, 23));
    this.navigationButton2.setPreferredSize(new Dimension(90, 23));
    this.navigationButton3.setPreferredSize(new Dimension(90, 23));
    this.navigationButton4.setPreferredSize(new Dimension(90, 23));    
  }
}
