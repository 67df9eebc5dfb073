// Plain renderer stand-in: what a drawn element keeps, in world units.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

public abstract class Element {
  public double x;
  public double y;
  public double sizeX;
  public double sizeY;
  public boolean visible = true;
  public Color lineColor = Color.BLACK;
  public Color fillColor = Color.BLUE;
  public float lineWidth = 1;
  public String position = "CENTERED";

  abstract void draw(Graphics2D g, DrawingPanel2D panel);
}
