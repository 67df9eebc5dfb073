// Stand-in for the simulation runtime library's view interface: what callers reach through a View.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  ControlElement getElement(String name);
  Component getComponent(String name);
  void reset();
  void update();
}
