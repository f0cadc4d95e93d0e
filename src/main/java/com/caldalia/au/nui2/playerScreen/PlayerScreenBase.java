/*
 * Abstract class with no members; it cannot be instantiated directly.
 */
package com.caldalia.au.nui2.playerScreen;

public abstract class PlayerScreenBase {
}
