// Stand-in for the simulation runtime library's locale item: the default item or a Java locale.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

public class LocaleItem {
  private static final String DEFAULT = "_default_";
  private final String name;

  private LocaleItem(String name) { this.name = name; }

  /** "_default_" gives the default item, a locale that Java knows ("es", "es_ES") its item, anything else null. */
  public static LocaleItem getLocaleItem(String name) {
    if (DEFAULT.equals(name)) return new LocaleItem(DEFAULT);
    Locale locale = Locale.forLanguageTag(name.replace('_', '-'));
    return Arrays.asList(Locale.getAvailableLocales()).contains(locale) ? new LocaleItem(locale.toString()) : null;
  }

  public boolean isDefaultItem() { return DEFAULT.equals(name); }

  @Override
  public boolean equals(Object other) { return other instanceof LocaleItem item && item.name.equals(name); }

  @Override
  public int hashCode() { return name.hashCode(); }
}
