package research.ch.cern.unicos.wizard.generation;

/**
 * Stand-in for the host framework's interface of a generation wizard's controller.
 */
public interface IGenerationController {
}
