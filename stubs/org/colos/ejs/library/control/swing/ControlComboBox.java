// Stand-in for the simulation runtime library's combo box element.
package org.colos.ejs.library.control.swing;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlComboBox extends ControlElement {
  private final JComboBox<String> combo = new JComboBox<>();
  private String options = "";
  private boolean setting;

  /** Choosing an entry writes the variable and runs the action. */
  public ControlComboBox() {
    combo.addActionListener(event -> {
      if (!setting) userChange("variable", combo.getSelectedItem());
    });
  }

  @Override
  public Object getObject() { return combo; }

  /** "options" are "a;b;c". The callers give "value" only as "null", no start value, so it is left alone. */
  @Override
  protected void set(String property, Object value) {
    setting = true;
    switch (property) {
      case "options" -> {
        if (!options.equals(value)) combo.setModel(new DefaultComboBoxModel<>(value.toString().split(";")));
        options = value.toString();
      }
      case "variable" -> combo.setSelectedItem(value); // an entry that is not in the list changes nothing
      default -> super.set(property, value);
    }
    setting = false;
  }
}
