// Stand-in for the simulation runtime library's panel element.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void set(String property, Object value) {
    String text = value.toString();
    switch (property) {
      case "layout" -> { // "border" or "FLOW:align,hgap,vgap"
        String[] flow = text.replaceFirst("^FLOW:", "").split(",");
        // Any layout text not starting with FLOW: gives a border layout here, while the runtime
        // library also knows grid and box layouts.
        panel.setLayout(text.startsWith("FLOW:") ? new FlowLayout(List.of("left", "center", "right").indexOf(flow[0]),
            Integer.parseInt(flow[1]), Integer.parseInt(flow[2])) : new BorderLayout());
      }
      case "borderType" -> panel.setBorder(BorderFactory.createEtchedBorder(
          text.startsWith("LOWERED") ? EtchedBorder.LOWERED : EtchedBorder.RAISED));
      default -> super.set(property, value);
    }
  }
}
