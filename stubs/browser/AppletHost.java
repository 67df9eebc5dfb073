// Stand-in for the web browser that runs an applet: it creates the applet, gives it a codebase
// (the current folder) and name=value parameters, shows it in a window of the given size, calls
// init and start, and stop and destroy when that window closes.
package browser;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

@SuppressWarnings("removal")
public class AppletHost {
  /** AppletHost APPLET_CLASS WIDTH HEIGHT [name=value ...] */
  public static void main(String[] args) throws ReflectiveOperationException {
    Applet applet = (Applet) Class.forName(args[0]).getConstructor().newInstance();
    String[] parameters = new String[args.length - 3];
    System.arraycopy(args, 3, parameters, 0, parameters.length);
    open(applet, Integer.parseInt(args[1]), Integer.parseInt(args[2]), parameters).setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  }

  /** Runs the applet in a new window and returns that window. */
  public static JFrame open(Applet applet, int width, int height, String... parameters) {
    JFrame window = new JFrame(applet.getClass().getSimpleName());
    applet.setStub(stub(parameters));
    window.add(applet);
    window.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    applet.init();
    applet.start();
    applet.setPreferredSize(new Dimension(width, height));
    window.pack();
    window.setVisible(true);
    return window;
  }

  /** What the browser tells an applet: its codebase and its name=value parameters. */
  public static AppletStub stub(String... parameters) {
    Map<String, String> values = new HashMap<>();
    for (String parameter : parameters) values.put(parameter.substring(0, parameter.indexOf('=')), parameter.substring(parameter.indexOf('=') + 1));
    URL codebase;
    try {
      codebase = new File("").getAbsoluteFile().toURI().toURL();
    } catch (MalformedURLException e) {
      throw new IllegalStateException(e);
    }
    return new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codebase; }
      public URL getCodeBase() { return codebase; }
      public String getParameter(String name) { return values.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    };
  }
}
