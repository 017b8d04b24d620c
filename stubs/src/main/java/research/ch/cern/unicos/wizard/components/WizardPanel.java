package research.ch.cern.unicos.wizard.components;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import org.springframework.core.io.ClassPathResource;

/**
 * Stand-in for the host framework's wizard panel, built from a view resource of one line per row,
 * {@code kind|label|value}: {@code text|label}, {@code path|label} (an editable folder combo box with Browse),
 * {@code option|label|action command} (one of a group) or {@code field|label|bean-style XPath} (a value of the
 * application file, loaded by {@link #loadData()} and written back on edit). The property dataValid is true
 * when no field is empty.
 */
public class WizardPanel extends JPanel {
  private static final long serialVersionUID = 1L;
  /** The folder combo boxes */
  private final List<JComboBox<String>> paths = new ArrayList<>();
  /** The options */
  private final List<AbstractButton> options = new ArrayList<>();
  /** The fields, with their XPath */
  private final Map<JTextField, String> fields = new LinkedHashMap<>();
  /** True while the fields are loaded from the file */
  private boolean loading;

  /**
   * Builds the panel.
   *
   * @param view the class path of the view resource
   */
  public WizardPanel(final String view) {
    super(new BorderLayout());
    setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    final JPanel rows = new JPanel(new GridLayout(0, 1, 0, 6));
    final ButtonGroup group = new ButtonGroup();
    try (BufferedReader reader = new BufferedReader(
        new InputStreamReader(new ClassPathResource(view).getInputStream(), StandardCharsets.UTF_8))) {
      for (String line = reader.readLine(); line != null; line = reader.readLine()) {
        final String[] row = line.split("\\|");
        if ("text".equals(row[0])) {
          rows.add(new JLabel(row[1]));
        } else if ("option".equals(row[0])) {
          final JRadioButton option = new JRadioButton(row[1]);
          option.setActionCommand(row[2]);
          group.add(option);
          this.options.add(option);
          rows.add(option);
        } else if ("path".equals(row[0])) {
          final JComboBox<String> path = new JComboBox<>();
          path.setEditable(true);
          final JButton browse = new JButton("Browse...");
          browse.addActionListener(e -> browse(path));
          this.paths.add(path);
          rows.add(row(row[1], path, browse));
        } else if ("field".equals(row[0])) {
          final JTextField field = new JTextField();
          field.getDocument().addDocumentListener(new FieldListener(field));
          this.fields.put(field, row[2]);
          rows.add(row(row[1], field, null));
        }
      }
    } catch (final IOException e) {
      throw new UncheckedIOException(e);
    }
    add(rows, BorderLayout.NORTH);
  }

  /**
   * @param label the label of the row
   * @param component its component
   * @param button a button after it, or null
   * @return the row
   */
  private static JPanel row(final String label, final java.awt.Component component, final JButton button) {
    final JPanel row = new JPanel(new BorderLayout(6, 0));
    final JLabel name = new JLabel(label);
    name.setPreferredSize(new Dimension(180, 24));
    row.add(name, BorderLayout.WEST);
    row.add(component, BorderLayout.CENTER);
    if (button != null) {
      row.add(button, BorderLayout.EAST);
    }
    return row;
  }

  /**
   * Lets the user choose a folder for a combo box.
   *
   * @param path the combo box
   */
  private void browse(final JComboBox<String> path) {
    final JFileChooser chooser = new JFileChooser();
    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
      path.setSelectedItem(chooser.getSelectedFile().getPath());
    }
  }

  /** @param listener a listener of the combo boxes and options */
  public void addActionListener(final ActionListener listener) {
    this.paths.forEach(path -> path.addActionListener(listener));
    this.options.forEach(option -> option.addActionListener(listener));
  }

  /** @param listener a listener of the text of the combo boxes */
  public void addDocumentListener(final DocumentListener listener) {
    this.paths.forEach(path -> ((JTextComponent) path.getEditor().getEditorComponent()).getDocument()
        .addDocumentListener(listener));
  }

  /** @param listener a listener of the selection of the combo boxes */
  public void addItemListener(final ItemListener listener) {
    this.paths.forEach(path -> path.addItemListener(listener));
  }

  /** @return true when no field is empty */
  public boolean isDataValid() {
    return this.fields.keySet().stream().noneMatch(field -> field.getText().isEmpty());
  }

  /**
   * Loads the fields from the application open.
   */
  public void loadData() {
    this.loading = true;
    this.fields.forEach((field, xpath) -> field.setText(Component.getConfigMapper().getNodeValue(xpath)));
    this.loading = false;
    firePropertyChange("dataValid", !isDataValid(), isDataValid());
  }

  /**
   * Writes an edited field to the application file.
   */
  private final class FieldListener implements DocumentListener {
    /** The field */
    private final JTextField field;

    FieldListener(final JTextField field) {
      this.field = field;
    }

    private void edited() {
      if (!WizardPanel.this.loading) {
        Component.getConfigMapper().setNodeValue(WizardPanel.this.fields.get(this.field), this.field.getText());
      }
      firePropertyChange("dataValid", !isDataValid(), isDataValid());
    }

    @Override
    public void insertUpdate(final DocumentEvent e) {
      edited();
    }

    @Override
    public void removeUpdate(final DocumentEvent e) {
      edited();
    }

    @Override
    public void changedUpdate(final DocumentEvent e) {
      edited();
    }
  }
}
