// Plain renderer stand-in: an oval centred at (x, y) that can be dragged along x when enabled.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.util.function.DoubleConsumer;

public class ElementShape extends Element {
  public boolean enabledX;
  /** Told the new x while the shape is dragged. */
  public DoubleConsumer dragged = x -> { };

  Ellipse2D oval(DrawingPanel2D panel) {
    double left = panel.xToPix(x - sizeX / 2);
    double top = panel.yToPix(y + sizeY / 2);
    return new Ellipse2D.Double(left, top, panel.xToPix(x + sizeX / 2) - left, panel.yToPix(y - sizeY / 2) - top);
  }

  @Override
  void draw(Graphics2D g, DrawingPanel2D panel) {
    g.setColor(fillColor);
    g.fill(oval(panel));
    g.setColor(lineColor);
    g.draw(oval(panel));
  }
}
