/*
 * Starts the app the way the launcher does and prints the reached screen's name along with the
 * text of every shown TextView, walking the view tree depth first from the window's decor view.
 */
package com.nortadex.komikfikralar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * Uygulamayı Robolectric içinde başlatıcının yaptığı gibi açar ve ulaşılan ekranı görünür
 * yazılarıyla yazdırır. Test değildir: README'deki komutla adıyla çalıştırılır.
 */
public class Baslat extends FikraTesti {

	@Test
	public void baslat() throws Exception {
		Activity ekran = uygulamayiBaslat();
		StringBuilder yazilar = new StringBuilder();
		topla(ekran.getWindow().getDecorView(), yazilar);
		System.out.println("Ekran: " + ekran.getClass().getSimpleName() + "\n" + yazilar);
	}

	private void topla(View v, StringBuilder yazilar) {
		// A hidden view is skipped together with its whole subtree, so text inside hidden
		// containers is never printed.
		if (!v.isShown()) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			yazilar.append("  ").append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				topla(((ViewGroup) v).getChildAt(i), yazilar);
			}
		}
	}
}
