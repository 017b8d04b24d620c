package research.ch.cern.unicos.plugins.cpc.reverseengineering;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import research.ch.cern.unicos.wizard.generation.GenerationGUI;

/**
 * Drives the wizard as a user does: application folders, the widgets shown, clicks and the user report.
 */
final class WizardSupport {

  private WizardSupport() {
  }

  /**
   * Starts the wizard as the launcher does.
   *
   * @return the wizard
   */
  static Wizard start() throws Exception {
    final Wizard wizard = Wizard.getPluginManager();
    onEdt(() -> wizard.getWizardGUI().showWizard(wizard.getInitialPanelIdentifier()));
    return wizard;
  }

  /** @return the wizard's model */
  static ReverseEngineeringModel model() {
    return (ReverseEngineeringModel) Wizard.getPluginManager().getWizardModel();
  }

  /** @return the identifier of the panel shown */
  static Object panel() {
    return model().getCurrentPanelDescriptor().getPanelDescriptorIdentifier();
  }

  /** @return the wizard's frame */
  static JFrame frame() {
    return ((GenerationGUI) Wizard.getPluginManager().getWizardGUI()).getFrame();
  }

  /**
   * Makes an application folder.
   *
   * @param declarations the elements under PLCDeclarations
   * @param pluginLists the lists under TechnicalData/PluginsList
   * @return the folder
   */
  static Path application(final String declarations, final String pluginLists) throws IOException {
    final Path folder = Files.createTempDirectory("app");
    Files.writeString(folder.resolve("UnicosApplication.xml"), """
        <ConfigurationRoot xmlns="urn:unicos:application">
          <ConfigInfo><Parameter Name="name">Plant</Parameter><Parameter Name="version">1.2</Parameter></ConfigInfo>
          <PLCDeclarations>%s</PLCDeclarations>
          <Parameters>
            <ParameterList Name="GeneralData"><Parameter Name="ApplicationName">Cooling</Parameter></ParameterList>
            <ParameterList Name="TechnicalData"><ParameterList Name="PluginsList">%s</ParameterList></ParameterList>
          </Parameters>
        </ConfigurationRoot>
        """.formatted(declarations, pluginLists));
    return folder;
  }

  /** @return the application file of a folder */
  static String file(final Path folder) throws IOException {
    return Files.readString(folder.resolve("UnicosApplication.xml"));
  }

  /**
   * Types a folder on the introduction and clicks Next.
   *
   * @param folder the application folder
   */
  static void open(final Path folder) throws Exception {
    start();
    type(folder.toString());
    click("Next");
  }

  /** @param text the text typed in the introduction's folder box */
  static void type(final String text) throws Exception {
    final JComboBox<?> path = find(JComboBox.class).get(0);
    onEdt(() -> ((JTextComponent) path.getEditor().getEditorComponent()).setText(text));
  }

  /** @param text the text of a button shown, or the action command of an option shown */
  static void click(final String text) throws Exception {
    final AbstractButton button = button(text);
    onEdt(button::doClick);
  }

  /** @return the button shown whose text or action command is given */
  static AbstractButton button(final String text) {
    return find(AbstractButton.class).stream()
        .filter(b -> text.equals(b.getText()) || text.equals(b.getActionCommand())).findFirst().orElseThrow();
  }

  /**
   * Clicks Next on a generator panel and waits for the run.
   *
   * @return what the run reported
   */
  static String run() throws Exception {
    final PrintStream out = System.out;
    final ByteArrayOutputStream report = new ByteArrayOutputStream();
    System.setOut(new PrintStream(report, true, StandardCharsets.UTF_8));
    try {
      click("Next");
      for (final Thread thread : Thread.getAllStackTraces().keySet()) {
        if ("WizardThread".equals(thread.getName())) {
          thread.join();
        }
      }
    } finally {
      System.setOut(out);
    }
    return report.toString(StandardCharsets.UTF_8);
  }

  /** @return the components of a type that are shown */
  static <T> List<T> find(final Class<T> type) {
    final List<T> found = new ArrayList<>();
    collect(frame().getContentPane(), type, found);
    return found;
  }

  private static <T> void collect(final Container container, final Class<T> type, final List<T> found) {
    for (final Component component : container.getComponents()) {
      if (component.isShowing() && type.isInstance(component)) {
        found.add(type.cast(component));
      }
      if (component instanceof Container) {
        collect((Container) component, type, found);
      }
    }
  }

  /** @param action what to do on the event thread */
  static void onEdt(final Runnable action) throws InterruptedException, InvocationTargetException {
    SwingUtilities.invokeAndWait(action);
  }
}
