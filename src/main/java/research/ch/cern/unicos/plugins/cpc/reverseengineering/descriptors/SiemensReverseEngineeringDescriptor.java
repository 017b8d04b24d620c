/*
 * Siemens reverse-engineering step that runs the SiemensReverseEngineering plugin and then moves
 * to the inherited GENERATE identifier. It overrides the three navigation targets so that button 1
 * is this panel, button 2 is WinCCOADescriptor and button 3 is the Siemens merge panel. Its
 * display hook binds the matching actions from ReverseActionMap. Back is fixed to the Siemens
 * selection panel whatever the application type, including a Codesys application sent here by
 * button 1 of WinCCOADescriptor.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.descriptors;

import research.ch.cern.unicos.plugins.cpc.reverseengineering.ReverseActionMap;
import research.ch.cern.unicos.wizard.components.WizardPanel;

public class SiemensReverseEngineeringDescriptor extends ReverseEngineeringGeneratorPanelDescriptor {

    /**
     * The identifier of this panel
     */
    public static final String IDENTIFIER = "SiemensReverseEngineering";

    /**
     * Construct the basic GenerationPanelDescriptor with the identifier and the wizardPanel.
     * 
     * @param wizardPanel The panel
     */
    public SiemensReverseEngineeringDescriptor(WizardPanel wizardPanel) {
        super(IDENTIFIER, wizardPanel);
    }


    public Object getNextPanelIdentifier() {
        return GENERATE;
    }

    public Object getBackPanelIdentifier() {
        return SiemensGeneratorSelectionDescriptor.IDENTIFIER;
    }

    public String getPluginId() {
        return "SiemensReverseEngineering";
    }

    public void aboutToDisplayPanel() {
        ReverseActionMap actionMap= ReverseActionMap.getInstance();
        this.getModel().setNavigationButton1Action(actionMap.get(ReverseActionMap.SIEMENS_REVERSE_ID));
        // Button 1 leads back to this panel, so it is disabled while buttons 2 and 3 stay enabled.
        this.getModel().setNavigationButton1Enabled(false);
        this.getModel().setNavigationButton1Visible(true);
        this.getModel().setNavigationButton2Action(actionMap.get(ReverseActionMap.WINCCOA_REVERSE_ID));
        this.getModel().setNavigationButton2Enabled(true);
        this.getModel().setNavigationButton2Visible(true);
        this.getModel().setNavigationButton3Action(actionMap.get(ReverseActionMap.MERGE_ID));
        this.getModel().setNavigationButton3Enabled(true);
        this.getModel().setNavigationButton3Visible(true);
    }

    @Override
    public Object getNavigationButton1PanelIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public Object getNavigationButton2PanelIdentifier() {
        return WinCCOADescriptor.IDENTIFIER;
    }

    @Override
    public Object getNavigationButton3PanelIdentifier() {
        return SiemensMergeSpecificationsDescriptor.IDENTIFIER;
    }
}
