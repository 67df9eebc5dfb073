// Stand-in for the simulation runtime library's slider of double values.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
  static final int STEPS = 1000;
  double minimum = 0.0;
  double maximum = 1.0;
  double value;

  JSliderDouble() { super(0, STEPS, 0); }

  void setDoubleValue(double value) {
    this.value = value;
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
  }

  /** The value at the knob's place. */
  double knobValue() { return minimum + (maximum - minimum) * getValue() / STEPS; }
}
