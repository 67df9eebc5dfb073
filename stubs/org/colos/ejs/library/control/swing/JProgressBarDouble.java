// Stand-in for the simulation runtime library's bar of double values, from 0 to 1.
package org.colos.ejs.library.control.swing;

import javax.swing.JProgressBar;

public class JProgressBarDouble extends JProgressBar {
  private static final int STEPS = 1000;

  JProgressBarDouble() {
    super(0, STEPS);
    setStringPainted(true);
  }

  void setDoubleValue(double value) { setValue((int) Math.round(value * STEPS)); }
}
