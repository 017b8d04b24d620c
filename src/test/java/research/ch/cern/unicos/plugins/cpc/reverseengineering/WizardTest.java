/*
 * Starts the wizard and checks its frame and its introduction panel, whose rule is that Next needs
 * a non-empty application path. The path is set two ways, by typing in the combo box editor and by
 * selecting an item. Each way must reach the model and enable Next.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static research.ch.cern.unicos.plugins.cpc.reverseengineering.WizardSupport.button;
import static research.ch.cern.unicos.plugins.cpc.reverseengineering.WizardSupport.find;
import static research.ch.cern.unicos.plugins.cpc.reverseengineering.WizardSupport.frame;
import static research.ch.cern.unicos.plugins.cpc.reverseengineering.WizardSupport.model;
import static research.ch.cern.unicos.plugins.cpc.reverseengineering.WizardSupport.onEdt;
import static research.ch.cern.unicos.plugins.cpc.reverseengineering.WizardSupport.start;
import static research.ch.cern.unicos.plugins.cpc.reverseengineering.WizardSupport.type;

import java.awt.Dimension;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.descriptors.IntroductionPanelDescriptor;

/**
 * The start of the wizard and its introduction panel.
 */
class WizardTest {

  @Test
  void startsOnTheIntroductionWhoseNextNeedsAPath() throws Exception {
    start();

    // Before any application is opened the title has no application name, only the wizard's short
    // name and a three-part version.
    assertTrue(frame().getTitle().matches("Rev\\. Eng\\. # Wizard v\\d+\\.\\d+\\.\\d+"), frame().getTitle());
    assertEquals(new Dimension(725, 770), frame().getSize());
    assertNotNull(frame().getIconImage());
    assertEquals(IntroductionPanelDescriptor.IDENTIFIER, WizardSupport.panel());
    // the buttons shown, but the combo box's arrow
    final List<String> shown = find(AbstractButton.class).stream().map(AbstractButton::getText)
        .filter(text -> !text.isEmpty()).collect(Collectors.toList());
    // The list follows the order of the content pane's component tree, so moving these buttons in
    // the layout changes it.
    assertEquals(List.of("Browse...", "Back", "Next", "Exit"), shown);
    assertFalse(button("Next").isEnabled());

    // No folder is made for this path; Next is enabled on any non-empty text as it is typed, and
    // the model follows.
    type("/plant/app");
    assertTrue(button("Next").isEnabled());
    assertEquals("/plant/app", model().getApplicationPath());
    // Clearing the text disables Next again.
    type("");
    assertFalse(button("Next").isEnabled());

    final JComboBox<Object> path = find(JComboBox.class).get(0);
    // Selecting an item instead of typing must update the model and Next in the same way.
    onEdt(() -> path.setSelectedItem("/plant/other"));
    assertTrue(button("Next").isEnabled());
    assertEquals("/plant/other", model().getApplicationPath());
  }
}
