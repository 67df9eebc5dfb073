// Stand-in for the simulation runtime library's window element.
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame(EjsControl.getDefaultScreen());
  private boolean visible;
  private boolean waitForReset;
  private boolean exit;

  /** Closing the window runs onExit, then ends the program when exit is true. */
  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        action("onExit");
        if (exit) System.exit(0);
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "title" -> frame.setTitle(value.toString());
      case "size" -> { // of the content, inside the window's borders
        frame.getContentPane().setPreferredSize(size(value));
        frame.pack();
      }
      case "background" -> frame.getContentPane().setBackground(color(value));
      case "exit" -> exit = bool(value);
      case "waitForReset" -> waitForReset = bool(value);
      case "visible" -> {
        visible = bool(value);
        show();
      }
      default -> { } // layout "border" is the content pane's own
    }
  }

  @Override
  protected void afterReset() { show(); }

  private void show() { frame.setVisible(visible && control.mayShow(name, waitForReset)); }
}
