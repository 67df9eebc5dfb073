// Stand-in for the simulation runtime library's drawn text element.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementText;

public class ControlText2D extends ControlElement2D {
  public ControlText2D() { super(new ElementText()); }

  @Override
  protected void set(String property, Object value) {
    if (property.equals("text")) ((ElementText) element).text = value.toString();
    else super.set(property, value);
  }
}
