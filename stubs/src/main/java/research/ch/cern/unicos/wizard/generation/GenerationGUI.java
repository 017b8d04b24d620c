package research.ch.cern.unicos.wizard.generation;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import research.ch.cern.unicos.wizard.AWizard;
import research.ch.cern.unicos.wizard.IWizardGUI;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/**
 * Stand-in for the host framework's GUI of a generation wizard: a frame with the registered panels in a card
 * layout, navigation buttons 1 to 4 and Back, Next and Exit. It follows the model for the title, the exit text
 * and the navigation buttons.
 */
public class GenerationGUI implements IWizardGUI {
  /** The icon of the wizard's frame */
  private static ImageIcon wizardIcon;
  /** Navigation button 1 */
  protected JButton navigationButton1;
  /** Navigation button 2 */
  protected JButton navigationButton2;
  /** Navigation button 3 */
  protected JButton navigationButton3;
  /** Navigation button 4 */
  protected JButton navigationButton4;
  /** The model */
  private final GenerationModel model;
  /** The controller */
  private final GenerationController controller;
  /** The frame */
  private final JFrame frame = new JFrame();
  /** The layout of the panels */
  private final CardLayout cards = new CardLayout();
  /** The panels */
  private final JPanel content = new JPanel(this.cards);
  /** The Back button */
  private final JButton backButton = new JButton("Back");
  /** The Next button */
  private final JButton nextButton = new JButton("Next");
  /** The Exit button */
  private final JButton exitButton = new JButton(getDefaultExitButtonString());
  /** The buttons' states kept while they are disabled */
  private final boolean[] enabledStates = new boolean[6];

  /**
   * Builds the frame.
   *
   * @param model the model
   * @param controller the controller
   * @param width the width of the frame
   * @param height the height of the frame
   */
  public GenerationGUI(final IGenerationModel model, final IGenerationController controller, final int width,
                       final int height) {
    this.model = (GenerationModel) model;
    this.controller = (GenerationController) controller;
    this.controller.wizard = this;
    this.frame.setSize(width, height);
    initComponents();
    this.model.addPropertyChangeListener(this::modelChanged);
  }

  /**
   * @param icon the icon of the wizard's frame
   */
  public static void setWizardIcon(final ImageIcon icon) {
    wizardIcon = icon;
  }

  /**
   * @return the text of the exit button
   */
  public static String getDefaultExitButtonString() {
    return "Exit";
  }

  /**
   * Lays out the frame.
   */
  protected void initComponents() {
    this.navigationButton1 = new JButton();
    this.navigationButton2 = new JButton();
    this.navigationButton3 = new JButton();
    this.navigationButton4 = new JButton();
    final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    for (final JButton button : buttons()) {
      button.setMargin(new Insets(2, 4, 2, 4));
      buttons.add(button);
    }
    buttons.add(this.exitButton);
    this.frame.add(this.content, BorderLayout.CENTER);
    this.frame.add(buttons, BorderLayout.SOUTH);
    this.frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    if (wizardIcon != null) {
      this.frame.setIconImage(wizardIcon.getImage());
    }
    this.navigationButton1.addActionListener(e -> showPanel(current().getNavigationButton1PanelIdentifier()));
    this.navigationButton2.addActionListener(e -> showPanel(current().getNavigationButton2PanelIdentifier()));
    this.navigationButton3.addActionListener(e -> showPanel(current().getNavigationButton3PanelIdentifier()));
    this.backButton.addActionListener(e -> showPanel(current().getBackPanelIdentifier()));
    this.nextButton.addActionListener(e -> next());
    this.exitButton.addActionListener(e -> System.exit(0));
  }

  /**
   * Registers a panel.
   *
   * @param identifier the identifier of the panel
   * @param descriptor its descriptor
   */
  public void registerWizardPanel(final Object identifier, final GenerationPanelDescriptor descriptor) {
    descriptor.setWizard(this);
    this.model.panelHashmap.put(identifier, descriptor);
    this.content.add(descriptor.getPanelComponent(), identifier.toString());
  }

  @Override
  public void showWizard(final Object panelIdentifier) {
    showPanel(panelIdentifier);
    this.frame.setLocationRelativeTo(null);
    this.frame.setVisible(true);
  }

  /**
   * @return the frame
   */
  public JFrame getFrame() {
    return this.frame;
  }

  /**
   * @return the model
   */
  public IGenerationModel getModel() {
    return this.model;
  }

  /**
   * @param enabled whether the Back button is enabled
   */
  public void setBackButtonEnabled(final boolean enabled) {
    this.backButton.setEnabled(enabled);
  }

  /**
   * @param enabled whether the Next button is enabled
   */
  public void setNextFinishButtonEnabled(final boolean enabled) {
    this.nextButton.setEnabled(enabled);
  }

  /**
   * @param enabled false disables the buttons but Exit, true gives them back their state
   */
  void setButtonsEnabled(final boolean enabled) {
    final JButton[] buttons = buttons();
    for (int i = 0; i < buttons.length; i++) {
      if (!enabled) {
        this.enabledStates[i] = buttons[i].isEnabled();
      }
      buttons[i].setEnabled(enabled && this.enabledStates[i]);
    }
  }

  /**
   * Next: opens the application on the first panel in OPEN_APPLICATION mode, then runs the panel's plug-in or
   * shows its next panel.
   */
  private void next() {
    if ("OPEN_APPLICATION".equals(this.model.getWizardMode())
        && AWizard.getWizardManager().getInitialPanelIdentifier().equals(current().getPanelDescriptorIdentifier())) {
      try {
        this.controller.loadApplication(this.model.getApplicationPath());
      } catch (final LoadApplicationException e) {
        JOptionPane.showMessageDialog(this.frame, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        return;
      }
    }
    final Object next = current().getNextPanelIdentifier();
    if (GenerationPanelDescriptor.GENERATE.equals(next)) {
      this.controller.generate();
    } else {
      showPanel(next);
    }
  }

  /**
   * Shows a panel: the buttons get their defaults, then the descriptor sets them.
   *
   * @param identifier the identifier of the panel
   */
  private void showPanel(final Object identifier) {
    final GenerationPanelDescriptor descriptor = this.model.panelHashmap.get(identifier);
    if (current() != null) {
      current().aboutToHidePanel();
    }
    this.model.currentPanelDescriptor = descriptor;
    this.backButton.setEnabled(descriptor.getBackPanelIdentifier() != null);
    this.nextButton.setEnabled(descriptor.getNextPanelIdentifier() != null);
    this.navigationButton1.setVisible(false);
    this.navigationButton2.setVisible(false);
    this.navigationButton3.setVisible(false);
    this.navigationButton4.setVisible(false);
    descriptor.aboutToDisplayPanel();
    this.cards.show(this.content, identifier.toString());
  }

  /**
   * @return the descriptor of the panel shown
   */
  private GenerationPanelDescriptor current() {
    return this.model.getCurrentPanelDescriptor();
  }

  /**
   * @return the buttons that the wizard disables during a run
   */
  private JButton[] buttons() {
    return new JButton[] {this.navigationButton1, this.navigationButton2, this.navigationButton3,
        this.navigationButton4, this.backButton, this.nextButton};
  }

  /**
   * Shows a change of the model: windowTitle, cancelButtonText or navigationButton[1-3](Action|Enabled|Visible).
   *
   * @param event the change
   */
  private void modelChanged(final PropertyChangeEvent event) {
    final String name = event.getPropertyName();
    final Object value = event.getNewValue();
    if ("windowTitle".equals(name)) {
      this.frame.setTitle((String) value);
    } else if ("cancelButtonText".equals(name)) {
      this.exitButton.setText((String) value);
    } else {
      final JButton button = buttons()[name.charAt("navigationButton".length()) - '1'];
      if (name.endsWith("Action")) {
        button.setAction((Action) value);
      } else if (name.endsWith("Enabled")) {
        button.setEnabled((Boolean) value);
      } else {
        button.setVisible((Boolean) value);
      }
    }
  }
}
