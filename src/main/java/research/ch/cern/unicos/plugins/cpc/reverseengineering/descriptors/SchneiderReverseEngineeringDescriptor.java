/*
 * Schneider reverse-engineering step that runs the SCHReverseEngineering plugin, then moves to the
 * inherited GENERATE identifier; Back returns to the Schneider selection panel. Its display hook
 * binds the same three actions as the other reverse-engineering panels. It relies on the base
 * class to map button 1 to this panel, button 2 to WinCCOADescriptor and button 3 to the Schneider
 * merge panel.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.descriptors;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.ReverseActionMap;
import research.ch.cern.unicos.wizard.components.WizardPanel;

public class SchneiderReverseEngineeringDescriptor extends ReverseEngineeringGeneratorPanelDescriptor {

    /**
     * The identifier of this panel
     */
    public static final String IDENTIFIER = "SchneiderReverseEngineering";

    /**
     * Construct the basic GenerationPanelDescriptor with the identifier and the wizardPanel.
     * 
     * @param wizardPanel The panel
     */
    public SchneiderReverseEngineeringDescriptor(WizardPanel wizardPanel) {
        super(IDENTIFIER, wizardPanel);
    }

    public Object getNextPanelIdentifier() {
        return GENERATE;
    }

    public Object getBackPanelIdentifier() {
        return SchneiderGeneratorSelectionDescriptor.IDENTIFIER;
    }

    public String getPluginId() {
        return "SCHReverseEngineering";
    }

    public void aboutToDisplayPanel() {
        ReverseActionMap actionMap= ReverseActionMap.getInstance();
        this.getModel().setNavigationButton1Action(actionMap.get(ReverseActionMap.SCHNEIDER_REVERSE_ID));
        // Button 1 points to this panel itself, so it alone is disabled.
        this.getModel().setNavigationButton1Enabled(false);
        this.getModel().setNavigationButton1Visible(true);
        this.getModel().setNavigationButton2Action(actionMap.get(ReverseActionMap.WINCCOA_REVERSE_ID));
        this.getModel().setNavigationButton2Enabled(true);
        this.getModel().setNavigationButton2Visible(true);
        this.getModel().setNavigationButton3Action(actionMap.get(ReverseActionMap.MERGE_ID));
        this.getModel().setNavigationButton3Enabled(true);
        this.getModel().setNavigationButton3Visible(true);
    }

}
