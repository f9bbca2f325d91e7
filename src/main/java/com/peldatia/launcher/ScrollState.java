/*
 * Mutable flags that record whether a scroll to one end was requested and which end; enabled is
 * separate and survives reset.
 */
package com.peldatia.launcher;

public class ScrollState {
	boolean enabled = true;
	boolean moved = false;
	boolean toFirst = false;
	boolean toLast = false;

	/**
	 * Sets moved and exactly one of toFirst or toLast; a null direction counts as TO_LAST.
	 */
	public void moveTo(ScrollDirection direction) {
		moved = true;
		toFirst = direction == ScrollDirection.TO_FIRST;
		toLast = !toFirst;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public boolean getMoved() {
		return moved;
	}

	public void reset() {
		moved = false;
		toLast = false;
		toFirst = false;
	}

	public boolean getToFirst() {
		return toFirst;
	}

	public boolean getToLast() {
		return toLast;
	}
}
