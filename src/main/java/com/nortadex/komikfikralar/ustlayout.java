/*
 * Base activity that sets the shared ustlayout view, into which subclasses inflate their content.
 */
package com.nortadex.komikfikralar;

import android.app.Activity;
import android.os.Bundle;

public class ustlayout extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ustlayout);
	}
}
