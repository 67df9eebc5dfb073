// Stand-in for the simulation runtime library's view base: it keeps the view's elements and
// variables, binds element properties to variables and model methods, and hands user changes on.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class EjsControl {
  private static int defaultScreen;
  private final Simulation simulation;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, String> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private String capturedWindow;
  private boolean updateSimulation = true;
  private boolean resetDone;

  /** With a window name and a frame, that window does not open: its content goes into the frame. */
  public EjsControl(Simulation simulation, String windowName, Frame frame) {
    this.simulation = simulation;
    if (frame != null) capturedWindow = windowName;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** The screen that windows open on, or null for the default one when that screen does not exist. */
  public static GraphicsConfiguration getDefaultScreen() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    return defaultScreen >= 0 && defaultScreen < screens.length ? screens[defaultScreen].getDefaultConfiguration() : null;
  }

  /** Runs the task on the Swing event thread and waits for it. */
  public static void onEventThread(Runnable task) {
    if (SwingUtilities.isEventDispatchThread()) task.run();
    else try {
      SwingUtilities.invokeAndWait(task);
    } catch (InterruptedException | InvocationTargetException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Copies the model's variables into the view. */
  public abstract void propagateValues();

  /** Copies one variable of the view into the model. */
  public abstract void read(String variable);

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** Nothing is kept before the elements exist. */
  public void initialize() { }

  /** While off, a variable that an element writes does not reach the model. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  /** Copies the model into the view and every bound property into its element. */
  public void update() {
    onEventThread(() -> {
      propagateValues();
      for (ControlElement element : elements.values()) element.refresh();
      for (ControlElement element : elements.values()) {
        if (element.getObject() instanceof Component component) component.repaint();
      }
    });
  }

  public void updateAfterModelAction() { update(); }

  /** Gives every element the simulation's menu of description pages. */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof JComponent component) component.setComponentPopupMenu(simulation.getPagesMenu());
    }
  }

  /** The code runs when an element writes the variable. */
  public void addListener(String variable, String code) { listeners.put(variable, code); }

  public void apply(String variable) { read(variable); }

  public double getDouble(String variable) { return ((Number) values.get(variable)).doubleValue(); }

  public String getString(String variable) { return (String) values.get(variable); }

  public void setValue(String variable, double value) { values.put(variable, value); }

  public void setValue(String variable, boolean value) { values.put(variable, value); }

  public void setValue(String variable, String value) { values.put(variable, value); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** The element's component; a window's is its content pane. */
  public Component getComponent(String name) {
    Object object = getElement(name).getObject();
    return object instanceof RootPaneContainer window ? window.getContentPane() : (Component) object;
  }

  /** Lets the windows that wait for the first reset open. */
  public void reset() {
    resetDone = true;
    for (ControlElement element : elements.values()) element.afterReset();
  }

  /** Keeps the window from opening and hands on its content. */
  public Component captureWindow(String windowName) {
    capturedWindow = windowName;
    ((Component) getElement(windowName).getObject()).setVisible(false);
    return getComponent(windowName);
  }

  /** Whether a window may open: not a captured one, and not before the first reset when it waits for it. */
  public boolean mayShow(String window, boolean waitForReset) {
    return !window.equals(capturedWindow) && (resetDone || !waitForReset);
  }

  /** A variable's value, or what a call such as "_model._method()" returns. */
  Object evaluate(String source) { return source.contains("(") ? call(source) : values.get(source); }

  void variableChanged(String variable, Object value) {
    values.put(variable, value);
    if (updateSimulation && listeners.containsKey(variable)) call(listeners.get(variable));
  }

  /** Runs "target.method()" on a target, or "method()" and "method(\"text\")" on this view. */
  Object call(String code) {
    int open = code.indexOf('(');
    int dot = code.lastIndexOf('.', open);
    Object target = dot < 0 ? this : targets.get(code.substring(0, dot));
    String method = code.substring(dot + 1, open);
    String argument = code.substring(open + 1, code.lastIndexOf(')')).replace("\"", "");
    try {
      return argument.isEmpty() ? target.getClass().getMethod(method).invoke(target)
          : target.getClass().getMethod(method, String.class).invoke(target, argument);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(code, e);
    }
  }
}
