// Stand-in for the physics library's resource loader: finds a file in its search paths.
package org.opensourcephysics.tools;

import java.io.IOException;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

public class ResourceLoader {
  private static final Set<String> searchPaths = new LinkedHashSet<>();

  /** A folder in the class path ("users/sampleuser/source/") or a URL ending in "/". */
  public static void addSearchPath(String path) { searchPaths.add(path); }

  /** A folder in the applet's class path, from its root. */
  public static void addAppletSearchPath(String path) { searchPaths.add(path.replaceFirst("^/", "")); }

  /** The first search path that holds the named file, or null. */
  public static URL getResource(String name) {
    name = name.replaceFirst("^\\./", "");
    for (String path : searchPaths) {
      try {
        URL url = path.contains(":") ? new URL(path + name.replace(" ", "%20"))
            : ResourceLoader.class.getClassLoader().getResource(path + name);
        if (url != null) {
          url.openStream().close();
          return url;
        }
      } catch (IOException e) {
        // not in this place
      }
    }
    return null;
  }
}
