// Plain renderer stand-in: a text centred at (x, y).
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

public class ElementText extends Element {
  public String text = "";

  @Override
  void draw(Graphics2D g, DrawingPanel2D panel) {
    g.setColor(lineColor);
    g.drawString(text, (float) panel.xToPix(x) - g.getFontMetrics().stringWidth(text) / 2f,
        (float) panel.yToPix(y) + g.getFontMetrics().getAscent() / 2f);
  }
}
