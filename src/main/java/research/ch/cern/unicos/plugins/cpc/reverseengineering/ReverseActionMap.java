package research.ch.cern.unicos.plugins.cpc.reverseengineering;

import java.awt.event.KeyEvent;

import research.ch.cern.unicos.wizard.actions.GenerationActionMap;
import research.ch.cern.unicos.wizard.actions.KeyboardAction;

/**
 * This class provides an Action map. The string identifier for the actions uses the label of the
 * action.
 *
 */
public final class ReverseActionMap extends GenerationActionMap {

  /** serial version UID */
  private static final long serialVersionUID = -3327238345680942288L;

  /** identifier for WinCC OA reverse engineering */
  public static final String WINCCOA_REVERSE_ID = "WinCCOAReverse";

  /** identifier for Siemens reverse engineering */
  public static final String SIEMENS_REVERSE_ID = "SiemensReverse";

  /** identifier for Schneider reverse engineering */
  public static final String SCHNEIDER_REVERSE_ID = "SchneiderReverse";
  
  /** identifier for the merge function of the spec files */
  public static final String MERGE_ID = "Merge";

  /**
   * Private constructor to force singleton.
   */
  private ReverseActionMap() {
    // The actions are keyed by the ID constants. Siemens and Schneider both use the Alt-S
    // mnemonic.
    super();
    put(WINCCOA_REVERSE_ID, new KeyboardAction("WinCCOA", WINCCOA_REVERSE_ID, "Alt-W", KeyEvent.VK_W));
    put(SIEMENS_REVERSE_ID, new KeyboardAction("Siemens", SIEMENS_REVERSE_ID, "Alt-S", KeyEvent.VK_S));
    put(SCHNEIDER_REVERSE_ID, new KeyboardAction("Schneider", SCHNEIDER_REVERSE_ID, "Alt-S", KeyEvent.VK_S));
    // The description passed here is "Merge specification files", not MERGE_ID.
    put(MERGE_ID, new KeyboardAction("Merge", "Merge specification files", "Alt-M", KeyEvent.VK_M));
  }

  /**
   * Get an ReverseActionMap instance.
   * 
   * @return ReverseActionMap
   */
  public static ReverseActionMap getInstance() {
    // The instance is created lazily on the first call. The cast below assumes the inherited
    // myself field holds this map.
    if (myself == null) {
      myself = new ReverseActionMap();
    }
    return (ReverseActionMap) myself;
  }
}
