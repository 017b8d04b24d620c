/*
 * Walks the generator panels of Schneider, Siemens and Codesys applications and checks what each
 * run reports. openAndChoose opens a fresh application and passes through its selection panel.
 * WizardSupport.run then clicks Next, waits for the WizardThread and returns the lines the run
 * printed through the user report. Buttons named after other generators switch panels directly,
 * and in every case tested Back returns to the type selection panel.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static research.ch.cern.unicos.plugins.cpc.reverseengineering.WizardSupport.application;
import static research.ch.cern.unicos.plugins.cpc.reverseengineering.WizardSupport.button;
import static research.ch.cern.unicos.plugins.cpc.reverseengineering.WizardSupport.click;
import static research.ch.cern.unicos.plugins.cpc.reverseengineering.WizardSupport.open;
import static research.ch.cern.unicos.plugins.cpc.reverseengineering.WizardSupport.panel;
import static research.ch.cern.unicos.plugins.cpc.reverseengineering.WizardSupport.run;

import java.awt.Dimension;

import org.junit.jupiter.api.Test;

/**
 * The runs of the generator panels, and the navigation among them.
 */
class RunTest {

  /**
   * Opens an application and chooses a target on its selection panel.
   *
   * @param plc the PLC declaration
   * @param target the action command of the option
   */
  private static void openAndChoose(final String plc, final String target) throws Exception {
    // open leaves the configuration panel shown; its Next leads to the selection panel.
    open(application("<" + plc + "/>", ""));
    click("Next");
    // Next stays disabled on the selection panel until an option is chosen.
    assertFalse(button("Next").isEnabled());
    // The option's action command is also the identifier of the panel it leads to, which the last
    // assertion checks.
    click(target);
    click("Next");
    assertEquals(target, panel());
  }

  @Test
  void aSchneiderApplicationPassesItsTypeToEachRun() throws Exception {
    openAndChoose("SchneiderPLC", "SchneiderReverseEngineering");
    // run captures standard output only while the generator runs, so report holds only this run's
    // lines.
    String report = run();
    // Each line starts with the user report's frame title, here Rev # Cooling, followed by the
    // plug-in ID, the application name and the type in quotes.
    assertTrue(report.contains("Rev # Cooling: SCHReverseEngineering runs on Cooling with type 'SCHNEIDER'"), report);
    assertTrue(button("Next").isEnabled());
    assertTrue(button("Exit").isEnabled());
    // The Schneider button leads to the panel already shown, so it is disabled here; it opens that
    // panel again once another generator panel is shown.
    assertFalse(button("Schneider").isEnabled());
    // The navigation button's preferred size is fixed at 90 by 23 pixels.
    assertEquals(new Dimension(90, 23), button("Schneider").getPreferredSize());

    click("WinCCOA");
    assertEquals("WinCCOAReverse", panel());
    report = run();
    // The type found at opening is passed to every plug-in run, not only to the Schneider one.
    assertTrue(report.contains("WinCCOAReverseEngineering runs on Cooling with type 'SCHNEIDER'"), report);

    click("Merge");
    assertEquals("MergeSpecifications", panel());
    report = run();
    assertTrue(report.contains("ReverseEngineeringMerger runs on Cooling with type 'SCHNEIDER'"), report);
    // The merger's input parameters are reported after its runs-on line; for Schneider its
    // PlcFolderPath is the Schneider plug-in folder.
    assertTrue(report.contains("ReverseEngineeringMerger PlcFolderPath = Reverse/SCHReverseEngineering"), report);
    click("Schneider");
    assertEquals("SchneiderReverseEngineering", panel());
    // Back from a generator panel returns to the selection panel, not to the previous generator
    // panel.
    click("Back");
    assertEquals("SCHNEIDER_GENERATOR_SELECTION_PANEL", panel());
  }

  @Test
  void aSiemensApplicationPassesNoType() throws Exception {
    openAndChoose("SiemensPLC", "SiemensReverseEngineering");
    String report = run();
    // Siemens runs receive an empty type, shown as '' in the report.
    assertTrue(report.contains("SiemensReverseEngineering runs on Cooling with type ''"), report);

    click("WinCCOA");
    report = run();
    assertTrue(report.contains("WinCCOAReverseEngineering runs on Cooling with type ''"), report);
    click("Back");
    assertEquals("SIEMENS_GENERATOR_SELECTION_PANEL", panel());

    // IncompleteMergeSpecifications is an option on the selection panel, not a navigation button,
    // so Next is needed to show its panel.
    click("IncompleteMergeSpecifications");
    click("Next");
    report = run();
    assertTrue(report.contains("ReverseEngineeringMerger runs on Cooling with type ''"), report);
    // For Siemens the merger gets a file path, Specs.xml in the Siemens plug-in folder, instead of
    // a folder path.
    assertTrue(report.contains("ReverseEngineeringMerger PlcFilePath = Reverse/SiemensReverseEngineering/Specs.xml"),
               report);
    click("Back");
    assertEquals("SIEMENS_GENERATOR_SELECTION_PANEL", panel());
  }

  @Test
  void aCodesysApplicationRunsWinCCOAAndTheMerge() throws Exception {
    // A Codesys selection starts on WinCCOAReverse, and Codesys runs also receive an empty type.
    openAndChoose("CodesysPLC", "WinCCOAReverse");
    String report = run();
    assertTrue(report.contains("WinCCOAReverseEngineering runs on Cooling with type ''"), report);
    click("Back");
    assertEquals("CODESYS_GENERATOR_SELECTION_PANEL", panel());

    click("IncompleteMergeSpecifications");
    click("Next");
    report = run();
    assertTrue(report.contains("ReverseEngineeringMerger runs on Cooling with type ''"), report);
    click("Back");
    assertEquals("CODESYS_GENERATOR_SELECTION_PANEL", panel());

    // Back from the merge panel leaves the selection panel ready, so choosing WinCCOAReverse again
    // leads back to a generator panel.
    click("WinCCOAReverse");
    click("Next");
    // Even in a Codesys application the Siemens generator button is offered and opens the Siemens
    // panel.
    click("Siemens");
    assertEquals("SiemensReverseEngineering", panel());
  }
}
