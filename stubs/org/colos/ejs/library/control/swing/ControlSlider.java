// Stand-in for the simulation runtime library's slider element.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.plaf.UIResource;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private DecimalFormat format = new DecimalFormat("0.00");
  private int ticks;
  private boolean closest;
  private boolean setting;

  /** A move of the knob writes the variable, at the closest tick when "closest" is on. */
  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (setting) return;
      double value = slider.knobValue();
      if (closest && ticks > 1) {
        double step = (slider.maximum - slider.minimum) / (ticks - 1);
        value = slider.minimum + Math.round((value - slider.minimum) / step) * step;
      }
      show(value);
      userChange("variable", value);
    });
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "variable" -> show(number(value));
      case "value" -> { // the start value, handed to the variable
        show(number(value));
        write("variable", number(value));
      }
      case "minimum" -> {
        slider.minimum = number(value);
        show(slider.value);
      }
      case "maximum" -> {
        slider.maximum = number(value);
        show(slider.value);
      }
      case "format" -> {
        format = new DecimalFormat(value.toString());
        show(slider.value);
      }
      case "ticks" -> {
        ticks = (int) number(value);
        slider.setMajorTickSpacing(ticks > 1 ? JSliderDouble.STEPS / (ticks - 1) : 0);
        slider.setPaintTicks(ticks > 1);
      }
      case "closest" -> closest = bool(value);
      default -> super.set(property, value);
    }
  }

  /** Puts the knob at the value and shows it, in the format, above the slider. */
  private void show(double value) {
    setting = true;
    slider.setDoubleValue(value);
    slider.setBorder(BorderFactory.createTitledBorder(null, format.format(value), 0, 0, null,
        slider.getForeground() instanceof UIResource ? null : slider.getForeground()));
    setting = false;
  }
}
