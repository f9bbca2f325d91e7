/*
 * Target end for a scroll request passed to ScrollState.moveTo.
 */
package com.peldatia.launcher;

public enum ScrollDirection {
	TO_FIRST, TO_LAST;
}
