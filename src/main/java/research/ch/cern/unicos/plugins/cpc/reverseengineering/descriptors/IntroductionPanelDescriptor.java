/*
 * First wizard step, which collects the application path and enables Next once the path is
 * non-empty. The path reaches the model through two listener routes wired in the constructor: text
 * edits through the three document listener methods, and item selections. Action events only
 * re-check the button. Each route ends in setNextButton, and Next always leads to the application
 * configuration panel.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.descriptors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/**
 * This is the first panel of the Wizard. It asks the user to provide a valid path for
 * an Application
 * 
 * 
 */
public class IntroductionPanelDescriptor extends GenerationPanelDescriptor implements ActionListener, DocumentListener,
    ItemListener {
  public final static String IDENTIFIER = "INTRODUCTION_PANEL";

  /**
   * Constructor
   * 
   * @param thePanel pertinent Panel
   */
  public IntroductionPanelDescriptor(WizardPanel thePanel) {
    super(IDENTIFIER, thePanel);
    thePanel.addActionListener(this);
    thePanel.addDocumentListener(this);
    thePanel.addItemListener(this);
  }

  public Object getNextPanelIdentifier() {
    return AppConfigDescriptor.IDENTIFIER;
  }

  public Object getBackPanelIdentifier() {
    return null;
  }

  public void aboutToDisplayPanel() {
    // Sets the wizard mode each time the panel appears, then checks any path already held in the
    // model.
    this.getModel().setWizardMode("OPEN_APPLICATION");
    this.setNextButton();
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    this.setNextButton();
  }

  private void setNextButton() {
    // Only an exactly empty string disables Next; a path made of spaces still enables it.
    if ("".equals(this.getModel().getApplicationPath())) {
      this.getWizard().setNextFinishButtonEnabled(false);
    }
    else {
      this.getWizard().setNextFinishButtonEnabled(true);
    }

  }

  private void setSelectedDocument(DocumentEvent e) {
    try {
      // The whole document text, from offset 0 to its length, replaces the path on every insert,
      // remove or attribute change. If the read fails, the path and the button state stay as they
      // were.
      this.getModel().setApplicationPath(e.getDocument().getText(0, e.getDocument().getLength()));
      this.setNextButton();
    }
    catch (BadLocationException e1) {
      // ignored
    }
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
    this.setSelectedDocument(e);
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
    this.setSelectedDocument(e);

  }

  @Override
  public void removeUpdate(DocumentEvent e) {
    this.setSelectedDocument(e);
  }

  @Override
  public void itemStateChanged(ItemEvent e) {

    // Deselection events are skipped, so changing the selection updates the path once, from the
    // newly selected item.
    if (e.getStateChange() == ItemEvent.SELECTED) {

      this.getModel().setApplicationPath(e.getItem().toString());
      this.setNextButton();

    }

  }

}
