package research.ch.cern.unicos.wizard.actions;

import javax.swing.ActionMap;

/**
 * Stand-in for the host framework's action map of a generation wizard.
 */
public class GenerationActionMap extends ActionMap {
  private static final long serialVersionUID = 1L;

  /** The wizard's action map */
  protected static GenerationActionMap myself;
}
