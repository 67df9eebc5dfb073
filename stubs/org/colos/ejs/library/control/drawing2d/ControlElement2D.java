// Stand-in for the simulation runtime library's drawn element: the properties that every drawn
// element shares.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

public abstract class ControlElement2D extends ControlElement {
  protected final Element element;

  protected ControlElement2D(Element element) { this.element = element; }

  @Override
  public Object getObject() { return element; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "x" -> element.x = number(value);
      case "y" -> element.y = number(value);
      case "sizeX" -> element.sizeX = number(value);
      case "sizeY" -> element.sizeY = number(value);
      case "visible" -> element.visible = bool(value);
      case "lineColor" -> element.lineColor = color(value);
      case "fillColor" -> element.fillColor = color(value);
      case "lineWidth" -> element.lineWidth = (float) number(value);
      case "elementposition" -> element.position = value.toString();
      default -> { } // style ARROW and drawingFill: every arrow is drawn so
    }
  }
}
