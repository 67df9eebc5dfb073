/*
 * Drives the coulombLaw simulation as a user would, after start() runs the same two steps as main.
 * The tests move sliders, pick charge signs, drag a charge, click menu entries and close the
 * window, then check the model's variables and the view's elements. Every Swing change goes
 * through edt so that it runs on the event thread, the thread where the simulation's timer also
 * steps the model. frame() steps once by hand instead of waiting for that timer. The @After step
 * ends the simulation and disposes all windows, so each test starts with none showing.
 */
package users.mmaloney.source.coulombLaw_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.control.swing.JProgressBarDouble;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

public class coulombLawTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  /**
   * Set by each test that starts a program so that closeAll can end it; it stays null in the tests
   * that build none.
   */
  private coulombLaw model;

  /** Runs the task on the Swing event thread, where the program runs its frames and user changes. */
  static <T> T edt(Callable<T> task) throws Exception {
    FutureTask<T> future = new FutureTask<>(task);
    SwingUtilities.invokeLater(future);
    // get blocks the test thread until the task has run. A failed assertion or an exception inside
    // the task comes back wrapped in an ExecutionException, and the exit test relies on that.
    return future.get();
  }

  static long showingWindows() { return Arrays.stream(Window.getWindows()).filter(Window::isShowing).count(); }

  /** As main starts the program. */
  private static coulombLaw start(String... args) {
    // Both steps get the same arguments; the options test depends on start() having applied
    // -_lookAndFeel and -_doNotDecorateWindows.
    coulombLaw._common_initialization(args);
    return new coulombLaw(args);
  }

  private void frame() throws Exception {
    edt(() -> {
      // One step and one view refresh, without _updateModel and without waiting for the one-second
      // timer, so the test decides exactly when the model moves.
      model._stepModel();
      model._view.update();
      return null;
    });
  }

  private static void slide(JSliderDouble slider, double fraction) {
    // The integer value is truncated: 0.38 gives the spot the test marks as 5.04 cm, and 1 gives
    // the maximum.
    slider.setValue((int) (slider.getMaximum() * fraction));
  }

  @After
  public void closeAll() throws Exception {
    // _onExit pauses the timer before the windows are disposed, so no tick steps a model whose
    // view is gone.
    if (model != null) model._onExit();
    edt(() -> {
      Arrays.stream(Window.getWindows()).forEach(Window::dispose);
      return null;
    });
  }

  @Test
  public void startOpensTheWindowAndPlaysOnceASecond() throws Exception {
    model = start();
    JFrame frame = (JFrame) model._view.drawingFrame;
    assertTrue(frame.isShowing());
    assertEquals("Electrostatic Force", frame.getTitle());
    assertEquals(new Dimension(700, 300), frame.getContentPane().getSize());
    assertTrue(model._simulation.isPlaying());
    Thread.sleep(2200); // more than one frame
    edt(() -> {
      // The expected forces keep the ratio of q1·q2/r²: here 1·1/2², against 5000·5000/5² in the
      // slider test, and 2.25e-5 × 4e6 = 90.
      assertEquals(2.25e-5, model.F, 0.2e-5);
      assertEquals("0.0 N", model._view.F1.getString());
      assertEquals(-1, model._view.leftcharge.x, 0);
      assertEquals(1, model._view.rightcharge.x, 0);
      assertEquals(-2, model._view.F1label.x, 0);
      assertEquals(model.F1 / 7, model._view.F1_arrow.sizeX, 0);
      assertEquals("r", model._view.r_label.text);
      return null;
    });
  }

  @Test
  public void optionsSetTheLookAndFeelAndAPlaceForResources() throws Exception {
    Path codebase = folder.newFolder().toPath();
    Files.writeString(codebase.resolve("extra.html"), "<html></html>");
    // The codebase folder holds extra.html so that the resource lookup can be checked. Both
    // properties are cleared in finally, and Metal is restored so that later tests do not run
    // under Nimbus.
    System.setProperty("jnlp.codebase", codebase.toUri().toString());
    System.setProperty("screen", "none");
    try {
      model = start("-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows");
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      assertNotNull(ResourceLoader.getResource("extra.html"));
      assertTrue(model._view.drawingFrame.isShowing());
    } finally {
      System.clearProperty("jnlp.codebase");
      System.clearProperty("screen");
      UIManager.setLookAndFeel(new MetalLookAndFeel());
    }
  }

  @Test
  public void slidersSnapToTicksAndChangeTheForce() throws Exception {
    model = start();
    edt(() -> {
      slide(model._view.rslider, 0.38); // 5.04 cm
      slide(model._view.q1slider, 1);
      slide(model._view.q2slider, 1);
      assertEquals("r = 5 cm", ((TitledBorder) model._view.rslider.getBorder()).getTitle());
      return null;
    });
    frame();
    // The model snaps r to the slider's tick, so 5.04 cm reads back as 5 after one frame.
    assertEquals(5, model.r, 0);
    assertEquals(5000, model.q1, 0);
    assertEquals(5000, model.q2, 0);
    // The timer also ticks on the event thread, so F and the bar's text read in one task come from
    // the same frame.
    edt(() -> { // read between frames
      assertTrue(model.F > 0.94 * 90 && model.F < 1.08 * 90); // 90 N, varied by -6% to +8% each frame
      assertEquals(model.F, Double.parseDouble(model._view.F1.getString().replace(" N", "")), 0.05);
      return null;
    });
  }

  @Test
  public void signChoosersMakeOppositeChargesAttract() throws Exception {
    model = start();
    assertEquals(3, model._view.q1sign.getItemCount());
    assertEquals("", model.q1sign); // filling the options chose nothing
    assertEquals(1, model.force_sign, 0);
    // + and - give a force_sign of -1, and after a frame the two arrows point toward each other.
    choose("[+]", "[-]");
    assertEquals("[+]", model.q1sign);
    assertEquals(-1, model.force_sign, 0);
    frame();
    assertTrue(model.F1 > 0);
    assertTrue(model._view.F1_arrow.sizeX > 0 && model._view.F1_arrow2.sizeX < 0);
    model.q2sign = "[+]";
    frame();
    assertEquals(-1, model.force_sign, 0); // an update runs no action
    choose("[-]", "[+]");
    assertEquals(-1, model.force_sign, 0);
    // Only a change in a chooser recomputes the sign: - and + keeps -1, - and - gives 1, and the
    // next frame turns F1 negative.
    choose("[-]", "[-]");
    assertEquals(1, model.force_sign, 0);
    frame();
    assertTrue(model.F1 < 0);
  }

  private void choose(String q1, String q2) throws Exception {
    edt(() -> {
      model._view.q1sign.setSelectedItem(q1);
      model._view.q2sign.setSelectedItem(q2);
      return null;
    });
  }

  @Test
  public void draggingTheRightChargeMovesItAlongX() throws Exception {
    model = start();
    drag(model._view.leftcharge.x, 4); // the left charge is not enabled
    assertEquals(0, model.x1, 0);
    drag(model._view.rightcharge.x, 4);
    // The drag also moved 30 pixels down, yet the charge stays at y = 0, so it follows the mouse
    // along x only; the tolerance allows for pixel rounding.
    assertEquals(4, model.x2, 0.1);
    assertEquals(model.x2, model._view.rightcharge.x, 0);
    assertEquals(0, model._view.rightcharge.y, 0);
    frame();
    // The step puts the right charge back at r/2: r = 2 gives 1, just as r = 6 gives 3 in the page
    // test.
    assertEquals(1, model.x2, 0);
  }

  private void drag(double from, double to) throws Exception {
    edt(() -> {
      DrawingPanel2D panel = model._view.drawingPanel;
      int y = (int) panel.yToPix(0);
      // The points are converted with xToPix and yToPix so the press lands on the charge whatever
      // the panel's scale; the button-down mask makes the second event a drag.
      panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, (int) panel.xToPix(from), y, 1, false, MouseEvent.BUTTON1));
      panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, (int) panel.xToPix(to), y + 30, 0, false, MouseEvent.BUTTON1));
      return null;
    });
  }

  @Test
  public void closingTheWindowStopsThePlayAndExits() throws Exception {
    model = start();
    Frame frame = (Frame) model._view.drawingFrame;
    SecurityManager before = System.getSecurityManager();
    // Every permission is allowed except exit, which throws instead of ending the JVM. The
    // exception reaches the test through edt as the cause of an ExecutionException that carries
    // the exit status.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkPermission(Permission permission) { }

      @Override
      public void checkExit(int status) { throw new SecurityException("exit " + status); }
    });
    try {
      edt(() -> {
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        return null;
      });
      fail("the program did not exit");
    } catch (ExecutionException e) {
      assertEquals("exit 0", e.getCause().getMessage());
    } finally {
      // Restored in finally, so later tests run under the previous manager whether or not the exit
      // happened.
      System.setSecurityManager(before);
    }
    assertFalse(model._simulation.isPlaying());
  }

  @Test
  public void getModelPaneRunsTheSimulationInTheCallersFrame() throws Exception {
    JFrame frame = new JFrame();
    JComponent pane = coulombLaw.getModelPane(new String[0], frame);
    // Given the caller's frame, the model opens no window of its own and hands its content back as
    // the pane.
    assertEquals(0, showingWindows());
    // The pane holds the drawing panel at index 0 and a panel of controls at index 1. The test
    // reaches both charge sliders (1 and 3) and the force bar (6) in that panel by index.
    JPanel buttons = (JPanel) pane.getComponent(1);
    edt(() -> {
      frame.add(pane);
      frame.setSize(700, 300);
      frame.setVisible(true);
      slide((JSliderDouble) buttons.getComponent(1), 1);
      slide((JSliderDouble) buttons.getComponent(3), 1);
      return null;
    });
    assertEquals(1, showingWindows());
    assertTrue(pane.getComponent(0) instanceof DrawingPanel2D);
    Thread.sleep(2200); // more than one frame
    String force = edt(() -> ((JProgressBarDouble) buttons.getComponent(6)).getString());
    // The tolerance of 50 covers the force's variation between frames: -6% to +8% of 562.5 is
    // 528.75 to 607.5.
    assertEquals(562.5, Double.parseDouble(force.replace(" N", "")), 50);
  }

  @Test
  public void introPageOpensFromTheElementsMenu() throws Exception {
    model = start();
    // The popup menu comes from the view handing each element the simulation's menu of pages; its
    // first entry opens the intro page.
    JMenuItem entry = (JMenuItem) model._view.drawingPanel.getComponentPopupMenu().getComponent(0);
    assertEquals("Intro Page", entry.getText());
    JFrame page = edt(() -> {
      entry.doClick();
      // The page is found as the only showing window other than the simulation's own.
      return (JFrame) Arrays.stream(Window.getWindows()).filter(w -> w.isShowing() && w != model._view.drawingFrame).findFirst().get();
    });
    assertEquals("Intro Page", page.getTitle());
    assertEquals(new Dimension(647, 300), page.getSize());
    JEditorPane text = (JEditorPane) ((JScrollPane) page.getContentPane().getComponent(0)).getViewport().getView();
    assertTrue(text.getDocument().getText(0, text.getDocument().getLength()).contains("Coulomb's law"));
  }

  @Test
  public void pagesTurnOffAndResetRestoresTheStart() throws Exception {
    model = start();
    edt(() -> {
      model._setPageEnabled("Physics Interactions", false);
      model._setPageEnabled("Physics interactions", true); // names must match exactly
      slide(model._view.rslider, 1);
      double force = model.F;
      model._stepModel();
      // With Physics Interactions off, a step leaves F unchanged even though r has moved.
      assertEquals(force, model.F, 0);
      model._setPageEnabled("Init Page", false);
      model._view.q1sign.setSelectedItem("[+]");
      model._view.q2sign.setSelectedItem("[-]");
      // With the init page off, choosing + and - leaves force_sign at 1, so the choosers change it
      // through that page.
      assertEquals(1, model.force_sign, 0);
      model._reset();
      assertEquals(2, model.r, 0);
      assertEquals(1, model.q1, 0);
      assertEquals(2, model.x2, 0);
      assertEquals(-1, model.force_sign, 0); // the init page runs again
      slide(model._view.rslider, 0.5);
      model._stepModel();
      // The step moves x2 to r/2 = 3 for r = 6, which shows that the physics page is running again
      // after the reset.
      assertEquals(3, model.x2, 0);
      model._view.q2sign.setSelectedItem("[+]");
      assertEquals(1, model.force_sign, 0);
      assertEquals(6, model.r, 0); // _initialize reruns the init page without a reset
      return null;
    });
    model._onExit();
    model = new coulombLaw(); // built without autoplay: a reset does not play either
    model._reset();
    assertFalse(model._simulation.isPlaying());
  }

  @Test
  public void htmlPageInfoPrefersTheExactLocaleThenTheDefault() {
    coulombLaw._addHtmlPageInfo("Test Page", "_default_", "Default", "default.html");
    coulombLaw._addHtmlPageInfo("Test Page", "es", "Spanish", "es.html");
    coulombLaw._addHtmlPageInfo("Bogus Page", "xx_bogus", "Bogus", "bogus.html");
    // The lookup tries the exact locale first and then the _default_ entry. fr has no entry of its
    // own and gets Default, while a page registered only for xx_bogus gives null for _default_.
    assertEquals("Spanish", coulombLaw._getHtmlPageClassInfo("Test Page", LocaleItem.getLocaleItem("es")).getTitle());
    assertEquals("Default", coulombLaw._getHtmlPageClassInfo("Test Page", LocaleItem.getLocaleItem("fr")).getTitle());
    assertNull(coulombLaw._getHtmlPageClassInfo("Bogus Page", LocaleItem.getLocaleItem("_default_")));
    assertNull(coulombLaw._getHtmlPageClassInfo("Unregistered Page", LocaleItem.getLocaleItem("_default_")));
  }
}
