// Plain renderer stand-in: a panel that maps its world box to pixels, paints its elements and lets
// a shape that is enabled be dragged along x.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  public double minimumX = -1;
  public double maximumX = 1;
  public double minimumY = -1;
  public double maximumY = 1;
  private final List<Element> elements = new ArrayList<>();
  private ElementShape grabbed;

  public DrawingPanel2D() {
    setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) {
        grabbed = null;
        for (Element element : elements) {
          if (element instanceof ElementShape shape && shape.enabledX && shape.oval(DrawingPanel2D.this).contains(event.getPoint())) grabbed = shape;
        }
      }

      @Override
      public void mouseDragged(MouseEvent event) {
        if (grabbed != null) grabbed.dragged.accept(minimumX + event.getX() * (maximumX - minimumX) / getWidth());
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addDrawable(Element element) { elements.add(element); }

  /**
   * Maps across the whole width with no gutters and returns a double, unlike the physics library's
   * panel, which leaves gutters and returns int pixels.
   */
  public double xToPix(double x) { return (x - minimumX) / (maximumX - minimumX) * getWidth(); }

  public double yToPix(double y) { return (maximumY - y) / (maximumY - minimumY) * getHeight(); }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : elements) {
      if (element.visible) element.draw(g2, this);
    }
    g2.dispose();
  }
}
