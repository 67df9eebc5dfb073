// Stand-in for the simulation runtime library's applet base class.
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.EjsControl;

@SuppressWarnings("removal")
public abstract class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame that holds this applet, or null when it is not in one yet. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** Shows the content of the model's window inside the applet; that window no longer opens. */
  public void captureWindow(Model model, String windowName) {
    setContentPane((Container) ((EjsControl) model._getView()).captureWindow(windowName));
    validate();
  }

  public abstract void _reset();

  public abstract void _initialize();
}
