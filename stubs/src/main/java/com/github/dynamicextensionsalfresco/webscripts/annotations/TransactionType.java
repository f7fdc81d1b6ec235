/* Stand-in for Dynamic Extensions' TransactionType: the constant this extension uses. */
package com.github.dynamicextensionsalfresco.webscripts.annotations;

public enum TransactionType {
    NONE
}
