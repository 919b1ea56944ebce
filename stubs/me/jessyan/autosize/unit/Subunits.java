/*
 * Stand-in for AutoSize (me.jessyan:autosize), which no registry here serves: the sub-unit the app
 * chooses for its layouts.
 */
package me.jessyan.autosize.unit;

public enum Subunits {
    PT
}
