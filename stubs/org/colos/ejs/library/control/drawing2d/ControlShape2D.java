// Stand-in for the simulation runtime library's drawn shape element.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement2D {
  /** A drag moves the shape and is a user change of its x. */
  public ControlShape2D() {
    super(new ElementShape());
    ((ElementShape) element).dragged = x -> {
      element.x = x;
      userChange("x", x);
    };
  }

  @Override
  protected void set(String property, Object value) {
    if (property.equals("enabledPosition")) ((ElementShape) element).enabledX = value.equals("ENABLED_X");
    else super.set(property, value);
  }
}
