package research.ch.cern.unicos.wizard;

/**
 * Stand-in for the host framework's interface of a wizard's model.
 */
public interface IWizardModel {
}
