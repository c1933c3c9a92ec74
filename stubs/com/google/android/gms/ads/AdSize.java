/*
 * Stand-in for Google Mobile Ads' AdSize, which no registry serves: only the size the app asks for.
 */
package com.google.android.gms.ads;

public final class AdSize {
	/** The full width of the screen, with the height the network picks. */
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
