/* Stand-in for Dynamic Extensions' FormatStyle: ANY (the default) and ARGUMENT (a .ext suffix stays part of the URI). */
package com.github.dynamicextensionsalfresco.webscripts.annotations;

public enum FormatStyle {
    ANY, ARGUMENT
}
