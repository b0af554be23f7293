/*
 * Opens fikra_detay with the same id, isim and icerik extras the lists send, built by fikraNiyeti
 * from the joke's database row. It then checks what the screen shows and what it writes back. The
 * tests cover the read-time stamp, a blank-content intent that closes the screen, toggling the
 * favourite, the share intent and the random joke that replaces the current one in place.
 */
package com.nortadex.komikfikralar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Fıkra ekranı: gösterme, okunma tarihi, favori, paylaşma ve yerinde rastgele fıkra.
 */
public class FikraDetayTest extends FikraTesti {

	private String yazi(fikra_detay ekran, int id) {
		return ((TextView) ekran.findViewById(id)).getText().toString();
	}

	@Test
	public void fikraGosterilirVeOkunmaTarihiYazilir() throws Exception {
		fikra_detay ekran = ac(fikra_detay.class, fikraNiyeti("1"));
		assertEquals("Temel ve Saat", yazi(ekran, R.id.fikradetay_baslik));
		assertTrue(yazi(ekran, R.id.fikradetay_icerik).startsWith("Temel saatini buzdolabına koymuş.\nDursun"));
		// Opening the screen must fill in fikra_tarih for joke 1, so the filtered query finds
		// exactly one row.
		assertEquals(1, veritabani().veriler("fikra WHERE fikra_tarih != '' AND fikra_id = 1").size());
	}

	@Test
	public void bosBilgiyleEkranKapanir() throws Exception {
		// Content made only of spaces counts as empty: the screen shows the error toast and
		// finishes.
		fikra_detay ekran = ac(fikra_detay.class, fikraNiyeti("1").putExtra("icerik", "   "));
		assertEquals("Hata oluştu!", ShadowToast.getTextOfLatestToast());
		assertTrue(ekran.isFinishing());
	}

	@Test
	public void favoriEklenipKaldirilir() throws Exception {
		fikra_detay ekran = ac(fikra_detay.class, fikraNiyeti("8"));
		DataBaseHelper db = veritabani();
		// Index 0 holds the state after the first click (filled star, "Favori Kaldır", one favori
		// row) and index 1 the state after the second (empty star, "Favori Ekle", no rows); 1 - i
		// gives the expected row count.
		String[] yildizlar = { "★", "☆" };
		String[] yazilar = { "Favori Kaldır", "Favori Ekle" };
		assertEquals("☆", yazi(ekran, R.id.fikradetay_ikonyildiz));
		for (int i = 0; i < 2; i++) {
			tikla(ekran, R.id.fikradetay_btnfavori);
			assertEquals(yildizlar[i], yazi(ekran, R.id.fikradetay_ikonyildiz));
			assertEquals(yazilar[i], yazi(ekran, R.id.fikradetay_yazifavori));
			assertEquals(1 - i, db.veriler("favori WHERE fikra_id = 8").size());
		}
		// Favorideki bir fıkra dolu yıldızla açılır
		db.FavoriEkle("8");
		// A joke put into favori outside the screen must open with the filled star, so the star
		// comes from the table when the screen opens.
		assertEquals("★", yazi(ac(fikra_detay.class, fikraNiyeti("8")), R.id.fikradetay_ikonyildiz));
	}

	@Test
	public void paylasSatirSonlariyla() throws Exception {
		fikra_detay ekran = ac(fikra_detay.class, fikraNiyeti("2"));
		tikla(ekran, R.id.fikradetay_btnpaylas);
		Intent secici = shadowOf(ekran).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, secici.getAction());
		assertEquals("Paylaş", secici.getStringExtra(Intent.EXTRA_TITLE));
		Intent gonder = secici.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, gonder.getAction());
		assertEquals("text/plain", gonder.getType());
		assertEquals("Fıkra", gonder.getStringExtra(Intent.EXTRA_SUBJECT));
		// The shared text is the title, a blank line, then the content with its own line breaks
		// kept.
		assertEquals("Temel Balıkta\n\nTemel sabahtan beri oltayla beklermiş. Dursun gelmiş, kovaya bakmış: boş.\n"
				+ "\"Hiç mi tutmadın?\" demiş.\nTemel'e göre balıklar bugün izinliymiş.", gonder.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rastgeleFikraYerindeDegisir() throws Exception {
		fikra_detay ekran = ac(fikra_detay.class, fikraNiyeti("3"));
		veritabani().FavoriEkle("6");
		// Keeping only jokes 3 and 6 leaves a single other joke; the loop clicks random until the
		// title stops starting with "Temel", allowing 20 tries because the same joke can come up
		// again.
		calistir("DELETE FROM fikra WHERE fikra_id NOT IN (3, 6)");
		for (int i = 0; i < 20 && yazi(ekran, R.id.fikradetay_baslik).startsWith("Temel"); i++) {
			tikla(ekran, R.id.fikradetay_btnrastgele);
		}
		assertEquals("Sınav", yazi(ekran, R.id.fikradetay_baslik));
		// Joke 6 was put in favori before the switch, so the star must be refreshed for the new
		// joke, and its read time must be stamped as well.
		assertEquals("★", yazi(ekran, R.id.fikradetay_ikonyildiz));
		assertNotEquals("", veritabani().veriler("fikra WHERE fikra_id = 6").get(0).get("fikra_tarih"));
	}
}
