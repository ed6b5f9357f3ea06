/*
 * Enum with the two constants colsed and open and no other members.
 */
package com.torrerio.realestate.common.tree;

public enum State {
	colsed, open
}
