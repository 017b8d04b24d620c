/*
 * WinCC OA reverse-engineering step, run through the WinCCOAReverseEngineering plugin before the
 * inherited GENERATE step, and reachable for all three application types. The application type in
 * the model drives Back, the button setup on display and the targets of buttons 1 and 3, so it
 * must be set before this panel is shown. Schneider applications are linked to the Schneider
 * reverse and merge panels, while Siemens and Codesys both use the Siemens ones. Button 2 always
 * points to this panel.
 */
package research.ch.cern.unicos.plugins.cpc.reverseengineering.descriptors;

import research.ch.cern.unicos.cpc.model.CpcApplicationType;
import research.ch.cern.unicos.plugins.cpc.reverseengineering.ReverseActionMap;
import research.ch.cern.unicos.wizard.components.WizardPanel;

public class WinCCOADescriptor extends ReverseEngineeringGeneratorPanelDescriptor {

    /**
     * The identifier of this panel
     */
    @SuppressWarnings("hiding")
    public static final String IDENTIFIER = "WinCCOAReverse";

    /**
     * Construct the basic GenerationPanelDescriptor with the identifier and the wizardPanel.
     * 
     * @param wizardPanel The panel
     */
    public WinCCOADescriptor(WizardPanel wizardPanel) {
        super(IDENTIFIER, wizardPanel);
    }

    public Object getNextPanelIdentifier() {
        return GENERATE;
    }

    public Object getBackPanelIdentifier() {
        CpcApplicationType appType= this.getModel().getApplicationType();
        // Example: a CODESYS application goes back to CODESYS_GENERATOR_SELECTION_PANEL, and a
        // type outside the three cases gives null.
        switch (appType) {
            case SCHNEIDER:
                return SchneiderGeneratorSelectionDescriptor.IDENTIFIER;
            case SIEMENS:
                return SiemensGeneratorSelectionDescriptor.IDENTIFIER;
            case CODESYS:
                return CodesysGeneratorSelectionDescriptor.IDENTIFIER;
            default:
                return null;
        }
    }

    public String getPluginId() {
        return "WinCCOAReverseEngineering";
    }

    public void aboutToDisplayPanel() {
        CpcApplicationType appType= this.getModel().getApplicationType();
        // No button settings are written here for a type outside the three cases.
        switch (appType) {
            case SCHNEIDER:
                this.setSchneiderButtons();
                break;
            case SIEMENS:
                this.setSiemensAndCodesysButtons();
                break;
            case CODESYS:
                this.setSiemensAndCodesysButtons();
                break;

            default:
                break;
        }

    }

    /**
     * For Schneider
     */
    private void setSchneiderButtons() {
        ReverseActionMap actionMap= ReverseActionMap.getInstance();
        this.getModel().setNavigationButton1Action(actionMap.get(ReverseActionMap.SCHNEIDER_REVERSE_ID));
        this.getModel().setNavigationButton1Enabled(true);
        this.getModel().setNavigationButton1Visible(true);
        this.getModel().setNavigationButton2Action(actionMap.get(ReverseActionMap.WINCCOA_REVERSE_ID));
        // Button 2 targets this panel, so it is the disabled one; the Schneider reverse and merge
        // actions stay enabled.
        this.getModel().setNavigationButton2Enabled(false);
        this.getModel().setNavigationButton2Visible(true);
        this.getModel().setNavigationButton3Action(actionMap.get(ReverseActionMap.MERGE_ID));
        this.getModel().setNavigationButton3Enabled(true);
        this.getModel().setNavigationButton3Visible(true);
    }
    
    /**
     * For Siemens and Codesys
     */
    private void setSiemensAndCodesysButtons() {
        ReverseActionMap actionMap= ReverseActionMap.getInstance();
        // Siemens and Codesys share the Siemens reverse action, matching button 1's target for any
        // non-Schneider type.
        this.getModel().setNavigationButton1Action(actionMap.get(ReverseActionMap.SIEMENS_REVERSE_ID));
        this.getModel().setNavigationButton1Enabled(true);
        this.getModel().setNavigationButton1Visible(true);
        this.getModel().setNavigationButton2Action(actionMap.get(ReverseActionMap.WINCCOA_REVERSE_ID));
        this.getModel().setNavigationButton2Enabled(false);
        this.getModel().setNavigationButton2Visible(true);
        this.getModel().setNavigationButton3Action(actionMap.get(ReverseActionMap.MERGE_ID));
        this.getModel().setNavigationButton3Enabled(true);
        this.getModel().setNavigationButton3Visible(true);
    }

    @Override
    public Object getNavigationButton1PanelIdentifier() {
        CpcApplicationType appType= this.getModel().getApplicationType();
        // Any type other than SCHNEIDER, Codesys included, leads to the Siemens reverse panel; for
        // example, CODESYS returns SiemensReverseEngineering.
        if (appType.equals(CpcApplicationType.SCHNEIDER)) {
            return SchneiderReverseEngineeringDescriptor.IDENTIFIER;
        }
        else {
            return SiemensReverseEngineeringDescriptor.IDENTIFIER;
        }

    }

    @Override
    public Object getNavigationButton2PanelIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public Object getNavigationButton3PanelIdentifier() {
        CpcApplicationType appType= this.getModel().getApplicationType();
        // Same split as button 1: SCHNEIDER gives the Schneider merge panel (MergeSpecifications),
        // and every other type gives the Siemens merge panel (IncompleteMergeSpecifications).
        if (appType.equals(CpcApplicationType.SCHNEIDER)) {
            return SchneiderMergeSpecificationsDescriptor.IDENTIFIER;
        }
        else {
            return SiemensMergeSpecificationsDescriptor.IDENTIFIER;
        }
    }

}
