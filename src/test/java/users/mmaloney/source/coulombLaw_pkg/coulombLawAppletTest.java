/*
 * Runs coulombLawApplet in the two ways an applet starts. In the first it is opened in a window by
 * AppletHost, which calls init and start, and later stop and destroy when that window closes. In
 * the second it only gets a stub and an init call, with no frame around it. In both, the content
 * of the model's drawingFrame becomes the applet's content pane, so the model opens no window of
 * its own. The @After step disposes every window, so showingWindows counts start from zero in each
 * test.
 */
package users.mmaloney.source.coulombLaw_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static users.mmaloney.source.coulombLaw_pkg.coulombLawTest.edt;
import static users.mmaloney.source.coulombLaw_pkg.coulombLawTest.showingWindows;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

import browser.AppletHost;

public class coulombLawAppletTest {
  @After
  public void closeAll() throws Exception {
    edt(() -> {
      Arrays.stream(Window.getWindows()).forEach(Window::dispose);
      return null;
    });
  }

  @Test
  public void theHostRunsTheSimulationInsideTheApplet() throws Exception {
    coulombLawApplet applet = new coulombLawApplet();
    JFrame window = AppletHost.open(applet, 700, 323, "locale=xx_bogus");
    assertSame(window, applet.getParentFrame());
    assertSame(applet._view.getComponent("drawingFrame"), applet.getContentPane());
    assertEquals(1, showingWindows());
    assertTrue(applet._simulation.isPlaying());
    assertTrue(applet._simulation.getLocaleItem().isDefaultItem());
    // No MoodleURL parameter was given, so no course-server connection is made; the second test
    // passes one and expects the connection to be there.
    assertNull(applet._simulation.eMersion);
    edt(() -> {
      window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
      return null;
    });
    // Closing goes through AppletHost's window listener, which calls stop and destroy, and that
    // pauses the timer.
    assertFalse(applet._simulation.isPlaying());
  }

  @Test
  public void withoutAFrameTheAppletStillHoldsTheSimulation() throws Exception {
    coulombLawApplet applet = new coulombLawApplet();
    applet.setStub(AppletHost.stub("MoodleURL=http://localhost/"));
    applet.init();
    assertNull(applet.getParentFrame());
    assertSame(applet._view.getComponent("drawingFrame"), applet.getContentPane());
    assertNotNull(applet._simulation.eMersion);
    coulombLaw model = (coulombLaw) applet._model;
    edt(() -> {
      ((coulombLawView) applet._view).rslider.setValue(1000);
      return null;
    });
    assertEquals(10, model.r, 0);
    // A reset runs the model's reset and then the initialization, so r goes back to its starting
    // value of 2 after the slider had moved it to 10.
    applet._reset();
    assertEquals(2, model.r, 0);
    assertEquals(0, showingWindows()); // a reset does not bring the captured window back
    model.q1sign = "[+]";
    model.q2sign = "[-]";
    // _initialize reruns the initialization without a reset, and that recomputes force_sign from
    // the two sign fields: + and - give -1.
    applet._initialize();
    assertEquals(-1, model.force_sign, 0);
    applet.stop();
    assertFalse(applet._simulation.isPlaying());
  }
}
