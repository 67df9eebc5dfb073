// Plain stand-in for the simulation runtime library's translator: this program has no translations.
package org.colos.ejs.library.utils;

public class TranslatorUtil { }
