package research.ch.cern.unicos.wizard.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

/**
 * Stand-in for the host framework's action of a wizard button: label, description, accelerator and mnemonic.
 * What a click does is the GUI's: the action itself does nothing.
 */
public class KeyboardAction extends AbstractAction {
  private static final long serialVersionUID = 1L;

  /**
   * @param name the label
   * @param description the description
   * @param accelerator the accelerator, e.g. "Alt-W"
   * @param mnemonic the mnemonic key code
   */
  public KeyboardAction(final String name, final String description, final String accelerator,
                        final int mnemonic) {
    super(name);
    putValue(SHORT_DESCRIPTION, description);
    putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(accelerator.replace("Alt-", "alt ")));
    putValue(MNEMONIC_KEY, mnemonic);
  }

  @Override
  public void actionPerformed(final ActionEvent e) {
  }
}
