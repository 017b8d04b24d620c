package research.ch.cern.unicos.plugins.cpc.reverseengineering.descriptors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/**
 * This is the panel after the {@link AppConfigDescriptor}. The user can select
 * between a reverse engineering or a merge.
 * 
 * 
 */
public class SchneiderGeneratorSelectionDescriptor extends GenerationPanelDescriptor implements ActionListener {

    /**
     * The identifier of this panel
     */
    public static final String IDENTIFIER = "SCHNEIDER_GENERATOR_SELECTION_PANEL";

    /**
     * This stays null until the user picks an option. Each action command is taken as the next
     * panel identifier.
     */
    private String nextPanelIdentifier;

    public SchneiderGeneratorSelectionDescriptor(WizardPanel thePanel) {
        super(IDENTIFIER, thePanel);
        thePanel.addActionListener(this);
    }

    /**
     * Return the identifier based on the selection
     */
    public Object getNextPanelIdentifier() {
        return this.nextPanelIdentifier;
    }

    /* This panel always points back to AppConfigPanel */
    public Object getBackPanelIdentifier() {
        return AppConfigDescriptor.IDENTIFIER;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.setNextPanelIdentifier(e.getActionCommand());
    }

    private void setNextPanelIdentifier(String id) {
        this.nextPanelIdentifier = id;
        // Next is only enabled once an action has stored a selection.
        this.getWizard().setNextFinishButtonEnabled(true);
    }

}
