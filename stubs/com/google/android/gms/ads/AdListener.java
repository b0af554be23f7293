package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdListener (stubs/): the screens override onAdLoaded only.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}
}
