// Stand-in for the simulation runtime library's view element: the property rules that every
// element shares, and the settings of a Swing component.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ControlElement {
  private static final List<String> ACTIONS = List.of("action", "onExit", "_ejs_SecondAction_");
  private static final List<String> COORDINATES = List.of("x", "y", "sizeX", "sizeY");
  protected EjsControl control;
  protected String name;
  private String position;
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private final Map<String, String> actions = new HashMap<>();

  /** The widget or drawn element. */
  public abstract Object getObject();

  /**
   * A value in %…% is bound to a variable, or to a call when it has parentheses; "variable" always
   * names a variable, and so does a coordinate that is not a number. Bound properties follow their
   * source at every update. The rest are constants.
   */
  public ControlElement setProperty(String property, String value) {
    boolean percent = value.length() > 1 && value.startsWith("%") && value.endsWith("%");
    String source = percent ? value.substring(1, value.length() - 1) : value;
    if (ACTIONS.contains(property)) actions.put(property, source);
    else if (percent || property.equals("variable") || (COORDINATES.contains(property) && !isNumber(value))) {
      bindings.put(property, source);
      Object current = control.evaluate(source);
      if (current != null) set(property, current);
    } else {
      bindings.remove(property);
      if (property.equals("position")) position = value.substring(0, 1).toUpperCase() + value.substring(1); // "Center"
      else if (property.equals("parent")) control.getElement(value).add(this);
      else set(property, value);
    }
    return this;
  }

  void refresh() {
    bindings.forEach((property, source) -> {
      Object current = control.evaluate(source);
      if (current != null) set(property, current);
    });
  }

  /** Writes the variable bound to the property; this never runs an action. */
  protected void write(String property, Object value) {
    String variable = bindings.get(property);
    if (variable != null) control.variableChanged(variable, value);
  }

  /** A change made by the user: the bound variable is written, then the actions run. */
  protected void userChange(String property, Object value) {
    write(property, value);
    action("action");
    action("_ejs_SecondAction_");
  }

  protected void action(String kind) {
    if (actions.containsKey(kind)) control.call(actions.get(kind));
  }

  protected void afterReset() { }

  /** Puts a child element inside this one. */
  protected void add(ControlElement child) {
    ((Container) control.getComponent(name)).add((Component) child.getObject(), child.position);
  }

  /** Shows one property's value; a property that the element has no use for is left alone. */
  protected void set(String property, Object value) {
    Component component = (Component) getObject();
    switch (property) {
      case "size" -> component.setPreferredSize(size(value));
      case "background" -> component.setBackground(color(value));
      case "foreground" -> component.setForeground(color(value));
      case "visible" -> component.setVisible(bool(value));
      default -> { }
    }
  }

  protected static double number(Object value) {
    return value instanceof Number n ? n.doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean bool(Object value) { return Boolean.parseBoolean(value.toString()); }

  /** "w,h" */
  protected static Dimension size(Object value) {
    String[] wh = value.toString().split(",");
    return new Dimension(Integer.parseInt(wh[0].trim()), Integer.parseInt(wh[1].trim()));
  }

  /** A colour name such as RED, green or LIGHTGRAY, or "r,g,b". */
  protected static Color color(Object value) {
    String text = value.toString();
    if (text.contains(",")) {
      String[] rgb = text.split(",");
      return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
    }
    for (Field field : Color.class.getFields()) {
      if (field.getName().replace("_", "").equalsIgnoreCase(text)) try {
        return (Color) field.get(null);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    throw new IllegalArgumentException("Unknown colour: " + text);
  }

  private static boolean isNumber(String value) {
    try {
      Double.parseDouble(value);
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }
}
