/*
 * Merge step shared by Siemens and Codesys applications, which runs the ReverseEngineeringMerger
 * plugin before the inherited GENERATE step. Unlike the Schneider panels, it overrides all three
 * navigation targets: button 1 goes to the Siemens reverse panel, button 2 to WinCCOADescriptor
 * and button 3 back to itself. aboutToDisplayPanel loads the matching actions from
 * ReverseActionMap.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.descriptors;

import research.ch.cern.unicos.cpc.model.CpcApplicationType;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.ReverseActionMap;
import research.ch.cern.unicos.wizard.components.WizardPanel;

public class SiemensMergeSpecificationsDescriptor extends ReverseEngineeringGeneratorPanelDescriptor {

    public static final String IDENTIFIER = "IncompleteMergeSpecifications";

    /**
     * Construct the basic GenerationPanelDescriptor with the identifier and the wizardPanel.
     * 
     * @param wizardPanel The panel
     */
    public SiemensMergeSpecificationsDescriptor(WizardPanel wizardPanel) {
        super(IDENTIFIER, wizardPanel);
    }

    public Object getNextPanelIdentifier() {
        return GENERATE;
    }


    public Object getBackPanelIdentifier() {
        // Back depends on the application type in the model. CODESYS returns to the Codesys
        // selection panel, SIEMENS returns to the Siemens one, and SCHNEIDER or any other type
        // gives null.
        CpcApplicationType appType= this.getModel().getApplicationType();
        switch (appType) {
            case SIEMENS:
                return SiemensGeneratorSelectionDescriptor.IDENTIFIER;
            case CODESYS:
                return CodesysGeneratorSelectionDescriptor.IDENTIFIER;
            default:
                return null;
        }

    }

    public String getPluginId() {
        return "ReverseEngineeringMerger";
    }

    public void aboutToDisplayPanel() {
        ReverseActionMap actionMap= ReverseActionMap.getInstance();
        // Codesys applications also get the Siemens reverse action, matching button 1's Siemens
        // target.
        this.getModel().setNavigationButton1Action(actionMap.get(ReverseActionMap.SIEMENS_REVERSE_ID));
        this.getModel().setNavigationButton1Enabled(true);
        this.getModel().setNavigationButton1Visible(true);
        this.getModel().setNavigationButton2Action(actionMap.get(ReverseActionMap.WINCCOA_REVERSE_ID));
        this.getModel().setNavigationButton2Enabled(true);
        this.getModel().setNavigationButton2Visible(true);
        this.getModel().setNavigationButton3Action(actionMap.get(ReverseActionMap.MERGE_ID));
        // Button 3 targets this panel, which is why it is the one disabled here.
        this.getModel().setNavigationButton3Enabled(false);
        this.getModel().setNavigationButton3Visible(true);
    }

    @Override
    public Object getNavigationButton1PanelIdentifier() {
        return SiemensReverseEngineeringDescriptor.IDENTIFIER;
    }

    @Override
    public Object getNavigationButton2PanelIdentifier() {
        return WinCCOADescriptor.IDENTIFIER;
    }

    @Override
    public Object getNavigationButton3PanelIdentifier() {
        return IDENTIFIER;
    }
}
