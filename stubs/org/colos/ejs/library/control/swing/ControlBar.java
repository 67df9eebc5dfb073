// Stand-in for the simulation runtime library's bar element: shows its variable as a bar and a text.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import org.colos.ejs.library.control.ControlElement;

public class ControlBar extends ControlElement {
  private final JProgressBarDouble bar = new JProgressBarDouble();
  private DecimalFormat format = new DecimalFormat("0.00");

  @Override
  public Object getObject() { return bar; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "variable" -> {
        bar.setDoubleValue(number(value));
        bar.setString(format.format(number(value)));
      }
      case "format" -> format = new DecimalFormat(value.toString());
      default -> super.set(property, value);
    }
  }
}
