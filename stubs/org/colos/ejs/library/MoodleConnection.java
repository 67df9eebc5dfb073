// Stand-in for the connection to a course server, which can't be had here: it keeps the server's
// address and the simulation, and opens no connection.
package org.colos.ejs.library;

public class MoodleConnection {
  public final String url;
  public final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.url = applet.getParameter("MoodleURL");
    this.simulation = simulation;
  }
}
