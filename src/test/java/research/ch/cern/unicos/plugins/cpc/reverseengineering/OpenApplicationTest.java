/*
 * Checks what loading an application folder does to the wizard and to its UnicosApplication.xml.
 * Each test builds a fresh temporary folder with WizardSupport.application, whose file always
 * names the application Cooling. It then opens the folder either by typing its path on the
 * introduction or by calling the controller's loadApplication directly. The assertions read back
 * the model, the panel shown and the rewritten file, so they check both the wizard's state and
 * what was saved.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static research.ch.cern.unicos.plugins.cpc.reverseengineering.WizardSupport.application;
import static research.ch.cern.unicos.plugins.cpc.reverseengineering.WizardSupport.button;
import static research.ch.cern.unicos.plugins.cpc.reverseengineering.WizardSupport.click;
import static research.ch.cern.unicos.plugins.cpc.reverseengineering.WizardSupport.file;
import static research.ch.cern.unicos.plugins.cpc.reverseengineering.WizardSupport.find;
import static research.ch.cern.unicos.plugins.cpc.reverseengineering.WizardSupport.frame;
import static research.ch.cern.unicos.plugins.cpc.reverseengineering.WizardSupport.model;
import static research.ch.cern.unicos.plugins.cpc.reverseengineering.WizardSupport.onEdt;
import static research.ch.cern.unicos.plugins.cpc.reverseengineering.WizardSupport.open;
import static research.ch.cern.unicos.plugins.cpc.reverseengineering.WizardSupport.panel;

import java.nio.file.Path;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import research.ch.cern.unicos.cpc.model.CpcApplicationType;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.descriptors.AppConfigDescriptor;
import research.ch.cern.unicos.wizard.generation.LoadApplicationException;

/**
 * Opening an application: its type, the plug-ins' configuration, the upgrade and the configuration panel.
 */
class OpenApplicationTest {

  /** @return the controller of the wizard, started on its introduction */
  private static ReverseController controller() throws Exception {
    // The wizard is shown first, so each direct loadApplication call runs against a wizard on its
    // introduction, as it does when a user opens the folder.
    WizardSupport.start();
    return (ReverseController) Wizard.getPluginManager().getWizardController();
  }

  @Test
  void opensAnApplicationFromTheIntroduction() throws Exception {
    // The empty second argument leaves PluginsList with no lists, so every plug-in list found in
    // the file afterwards was added on opening.
    final Path folder = application("<SiemensPLC Name=\"PLC1\"/>", "");
    open(folder);

    assertEquals(AppConfigDescriptor.IDENTIFIER, panel());
    // The title carries the application name read from the file, Cooling, between the wizard's
    // name and its version.
    assertEquals("CPC Reverse Engineering # Cooling # Wizard " + Wizard.getPluginManager().getVersionId(),
                 frame().getTitle());
    assertEquals(folder.toString(), model().getApplicationPath());
    final String file = file(folder);
    // The WinCCOA and Siemens plug-in lists are expected but the Schneider one is not, because the
    // only declaration is SiemensPLC.
    assertTrue(file.contains("\"WinCCOAReverseEngineering\"") && file.contains("\"SiemensReverseEngineering\""));
    assertFalse(file.contains("SCHReverseEngineering"));
    // For a Siemens application the merger is given both the Siemens plug-in's folder and its
    // Specs.xml file under Reverse.
    assertTrue(file.contains(">Reverse/SiemensReverseEngineering<"), file);
    assertTrue(file.contains(">Reverse/SiemensReverseEngineering/Specs.xml<"), file);
    // The configuration panel offers no way back to the introduction, while Next is open because
    // the application name is already filled in.
    assertFalse(button("Back").isEnabled());
    assertTrue(button("Next").isEnabled());
  }

  @ParameterizedTest
  @CsvSource({"TiaPLC, SIEMENS, SiemensReverseEngineering", "SchneiderPLC, SCHNEIDER, SCHReverseEngineering",
      "CodesysPLC, CODESYS, $PlcRevEngPluginId$"})
  void theFirstDeclarationGivesTheTypeAndTheMergersPlcPaths(final String plc, final String type,
                                                            final String plcPlugin) throws Exception {
    // Two declarations are written and the second is always SiemensPLC. For the row TiaPLC,
    // SIEMENS the first declaration gives SIEMENS; for SchneiderPLC, SCHNEIDER the trailing
    // SiemensPLC is ignored and the type is SCHNEIDER.
    final Path folder = application("<" + plc + "/><SiemensPLC/>", "");
    controller().loadApplication(folder.toString());

    assertEquals(CpcApplicationType.valueOf(type), model().getApplicationType());
    // The merger's PLC path follows the type of the first declaration; for Codesys the file is
    // expected to hold $PlcRevEngPluginId$ as it stands in that path.
    assertTrue(file(folder).contains(">Reverse/" + plcPlugin + "<"), file(folder));
  }

  @Test
  void anApplicationWithNoPlcDeclarationIsNotOpened() throws Exception {
    // With no element under PLCDeclarations, loading fails with the exact message checked below.
    final String folder = application("", "").toString();
    final LoadApplicationException e =
        assertThrows(LoadApplicationException.class, () -> controller().loadApplication(folder));
    assertEquals("The UnicosApplication.xml does not have a PLC declaration.", e.getMessage());
  }

  @Test
  void anOldApplicationFileIsUpgraded() throws Exception {
    // ReverseEngineering is the list the upgrade replaces; Kept is an unrelated list that must
    // survive it.
    final Path folder = application("<SiemensPLC/>", "<ParameterList Name=\"ReverseEngineering\"/>"
                                                     + "<ParameterList Name=\"Kept\"/>");
    controller().loadApplication(folder.toString());

    final String file = file(folder);
    // The quotes are part of the search so that ReverseEngineeringMerger and the plug-in IDs
    // containing ReverseEngineering do not match.
    assertFalse(file.contains("\"ReverseEngineering\""), file);
    assertTrue(file.contains("\"Kept\"") && file.contains("\"ReverseEngineeringMerger\""), file);
  }

  @ParameterizedTest
  @CsvSource({"SiemensPLC, SIEMENS_GENERATOR_SELECTION_PANEL", "SchneiderPLC, SCHNEIDER_GENERATOR_SELECTION_PANEL",
      "CodesysPLC, CODESYS_GENERATOR_SELECTION_PANEL"})
  void theConfigurationPanelKeepsItsValuesAndLeadsToTheTypesSelection(final String plc, final String selection)
      throws Exception {
    final Path folder = application("<" + plc + "/>", "");
    open(folder);
    // find lists the shown text fields in the order of the content pane's component tree; the
    // application name is the second of them.
    final JTextField applicationName = find(JTextField.class).get(1);
    assertEquals("Cooling", applicationName.getText());

    // invokeAndWait returns only after the text has changed on the event thread, so the Next check
    // below sees the panel's reaction.
    onEdt(() -> applicationName.setText(""));
    // An empty application name blocks the move to the type selection.
    assertFalse(button("Next").isEnabled());
    onEdt(() -> applicationName.setText("Heating"));
    assertTrue(button("Next").isEnabled());
    // The selection panel reached depends only on the PLC declaration, for example CodesysPLC
    // leads to CODESYS_GENERATOR_SELECTION_PANEL.
    click("Next");

    assertEquals(selection, panel());
    // Leaving the panel stores the typed name both in the model and in the file, where it replaces
    // Cooling.
    assertEquals("Heating", model().getApplicationName());
    assertTrue(file(folder).contains(">Heating<"));
  }
}
