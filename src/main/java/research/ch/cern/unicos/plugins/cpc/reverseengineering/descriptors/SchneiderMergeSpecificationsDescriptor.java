/*
 * Schneider merge step, reached from the Schneider selection panel, which runs the
 * ReverseEngineeringMerger plugin and then hands off to the inherited GENERATE identifier. On
 * display it fills the three navigation buttons from ReverseActionMap. The base class maps those
 * buttons to the Schneider reverse panel, WinCCOADescriptor and this merge panel.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.descriptors;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.ReverseActionMap;
import research.ch.cern.unicos.wizard.components.WizardPanel;

public class SchneiderMergeSpecificationsDescriptor extends ReverseEngineeringGeneratorPanelDescriptor {

    public static final String IDENTIFIER = "MergeSpecifications";

    /**
     * Construct the basic GenerationPanelDescriptor with the identifier and the wizardPanel.
     * 
     * @param wizardPanel The panel
     */
    public SchneiderMergeSpecificationsDescriptor(WizardPanel wizardPanel) {
        super(IDENTIFIER, wizardPanel);
    }

    public Object getNextPanelIdentifier() {
        return GENERATE;
    }

    public Object getBackPanelIdentifier() {
        return SchneiderGeneratorSelectionDescriptor.IDENTIFIER;
    }

    public String getPluginId() {
        return "ReverseEngineeringMerger";
    }

    public void aboutToDisplayPanel() {
        // Actions come from the shared ReverseActionMap instance, keyed by the same ids that the
        // other reverse-engineering panels use.
        ReverseActionMap actionMap= ReverseActionMap.getInstance();
        this.getModel().setNavigationButton1Action(actionMap.get(ReverseActionMap.SCHNEIDER_REVERSE_ID));
        this.getModel().setNavigationButton1Enabled(true);
        this.getModel().setNavigationButton1Visible(true);
        this.getModel().setNavigationButton2Action(actionMap.get(ReverseActionMap.WINCCOA_REVERSE_ID));
        this.getModel().setNavigationButton2Enabled(true);
        this.getModel().setNavigationButton2Visible(true);
        this.getModel().setNavigationButton3Action(actionMap.get(ReverseActionMap.MERGE_ID));
        // Button 3 leads to this same panel, so it is disabled while the other two stay usable.
        this.getModel().setNavigationButton3Enabled(false);
        this.getModel().setNavigationButton3Visible(true);
    }
}
