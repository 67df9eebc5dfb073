// Stand-in for the simulation runtime library's simulation: it resets, initializes and plays a
// model with its view, and shows the model's description pages.
package org.colos.ejs.library;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  public VideoUtil videoUtil;
  public MoodleConnection eMersion;
  private Model model;
  private View view;
  private final Timer timer = new Timer(1000, e -> step()); // fires on the Swing event thread
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final JPopupMenu pagesMenu = new JPopupMenu();

  /** The library's files are not needed by this stand-in. */
  public static void setPathToLibrary(String path) { }

  /** This stand-in runs the same under the authoring tool and outside it. */
  public void setUnderEjs(boolean underEjs) { }

  public void setCodebase(URL codebase) {
    if (codebase != null) ResourceLoader.addSearchPath(codebase.toString());
  }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setFPS(int fps) {
    timer.setDelay(1000 / fps);
    timer.setInitialDelay(1000 / fps);
  }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  public void reset() {
    EjsControl.onEventThread(() -> {
      pause();
      model._resetModel();
      view.reset();
      initialize();
      if (autoplay) play();
    });
  }

  public void initialize() {
    EjsControl.onEventThread(() -> {
      model._initializeModel();
      view.update();
    });
  }

  private void step() {
    for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
    model._updateModel();
    view.update();
  }

  /** The menu that the view's elements show on a right click: one entry a description page. */
  public JPopupMenu getPagesMenu() { return pagesMenu; }

  public void addDescriptionPage(String name, int width, int height) {
    pagesMenu.add(name).addActionListener(e -> showDescriptionPage(name, width, height));
  }

  private void showDescriptionPage(String name, int width, int height) {
    HtmlPageInfo info = model._getHtmlPageInfo(name, localeItem);
    try (InputStream in = ResourceLoader.getResource(info.getLink()).openStream()) {
      JEditorPane page = new JEditorPane("text/html", new String(in.readAllBytes(), StandardCharsets.UTF_8));
      page.setEditable(false);
      JFrame window = new JFrame(info.getTitle());
      window.add(new JScrollPane(page));
      window.setSize(width, height);
      window.setVisible(true);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /** An unknown item (null) leaves the current one. The flag is not used: there are no translations here. */
  public void setLocaleItem(LocaleItem item, boolean flag) {
    if (item != null) localeItem = item;
    EjsControl.onEventThread(this::setViewLocale);
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  /** The subclass sets the view's texts for the locale; nothing else here depends on it. */
  protected void setViewLocale() { }

  /** The applet that runs the model, or null. */
  public LauncherApplet initEmersion() { return model._getApplet(); }

  /** The program's options are read in its own initialization; none is left for the simulation. */
  public void processArguments(String[] arguments) { }
}
