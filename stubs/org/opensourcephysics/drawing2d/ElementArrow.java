// Plain renderer stand-in: an arrow from (x, y) over (sizeX, sizeY), its head at the far end;
// at SOUTH_WEST the head is at (x, y).
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

public class ElementArrow extends Element {
  @Override
  void draw(Graphics2D g, DrawingPanel2D panel) {
    boolean back = position.equals("SOUTH_WEST");
    double tailX = panel.xToPix(back ? x + sizeX : x), tailY = panel.yToPix(back ? y + sizeY : y);
    double headX = panel.xToPix(back ? x : x + sizeX), headY = panel.yToPix(back ? y : y + sizeY);
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    g.draw(new Line2D.Double(tailX, tailY, headX, headY));
    double length = Math.hypot(headX - tailX, headY - tailY);
    if (length == 0) return;
    double ux = (headX - tailX) / length, uy = (headY - tailY) / length, h = 6 + 2 * lineWidth;
    Path2D head = new Path2D.Double();
    head.moveTo(headX, headY);
    head.lineTo(headX - h * ux + h / 2 * uy, headY - h * uy - h / 2 * ux);
    head.lineTo(headX - h * ux - h / 2 * uy, headY - h * uy + h / 2 * ux);
    head.closePath();
    g.fill(head);
  }
}
