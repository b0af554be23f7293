/*
 * Checks the list screens against the shipped data: kategoriler with per-category counts leading
 * into kategori_detay, then favoriler and son_bakilanlar. Rows are read and clicked by position
 * through satir and satiraTikla, and each row click is followed through the id extra of the next
 * started activity. The favourites and recent lists are held by an ActivityController, so after
 * the database changes a pause and resume shows the refreshed list, starting from the empty state
 * with its message and toast.
 */
package com.nortadex.komikfikralar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Kategoriler, kategori fıkraları, favoriler ve son bakılanlar listeleri.
 */
public class ListelerTest extends FikraTesti {

	/**
	 * Opening fikra_detay and then finishing it is enough to record the joke as read.
	 */
	private void fikraOku(String id) throws Exception {
		ac(fikra_detay.class, fikraNiyeti(id)).finish();
	}

	@Test
	public void kategorilerSayilariylaListelenir() throws Exception {
		veritabani();
		kategoriler ekran = ac(kategoriler.class, new Intent());
		// Row 1 is the second category; tapping it opens kategori_detay with id "2" and its three
		// jokes, in which row 1 is joke 5.
		assertEquals(4, ((ListView) ekran.findViewById(R.id.kategoriler_list)).getCount());
		assertEquals("Okul Fıkraları", satir(ekran, R.id.kategoriler_list, 1, R.id.isim));
		assertEquals("(3)", satir(ekran, R.id.kategoriler_list, 1, R.id.sayi));
		satiraTikla(ekran, R.id.kategoriler_list, 1);
		kategori_detay detay = (kategori_detay) takipEt(ekran);
		assertEquals("2", detay.getIntent().getStringExtra("id"));
		assertEquals(3, ((ListView) detay.findViewById(R.id.kategoridetay_list)).getCount());
		assertEquals("Matematik Dersi", satir(detay, R.id.kategoridetay_list, 1, R.id.isim));
		assertEquals("Okul Fıkraları", satir(detay, R.id.kategoridetay_list, 1, R.id.kategori));
		satiraTikla(detay, R.id.kategoridetay_list, 1);
		assertEquals("5", shadowOf(detay).getNextStartedActivity().getStringExtra("id"));
	}

	@Test
	public void idsizKategoriEkraniKapanir() throws Exception {
		veritabani();
		kategori_detay ekran = ac(kategori_detay.class, new Intent());
		assertEquals("Hata oluştu!", ShadowToast.getTextOfLatestToast());
		assertTrue(ekran.isFinishing());
	}

	@Test
	public void favorilerBostanDoluyaDonerVeSilinir() throws Exception {
		DataBaseHelper db = veritabani();
		// The controller is kept so that pause and resume can make the screen refresh after
		// favourites are added.
		ActivityController<favoriler> kontrol = Robolectric.buildActivity(favoriler.class).setup();
		favoriler ekran = kontrol.get();
		ListView lv = ekran.findViewById(R.id.favoriler_list);
		assertEquals(View.VISIBLE, ekran.findViewById(R.id.favoriler_yok).getVisibility());
		assertEquals(View.GONE, lv.getVisibility());
		assertEquals("Favori listeniz boş!", ShadowToast.getTextOfLatestToast());

		db.FavoriEkle("7");
		db.FavoriEkle("11");
		// Pausing and resuming makes the screen re-read the favori table, after which the list
		// replaces the empty message.
		kontrol.pause().resume().visible();
		assertEquals(View.GONE, ekran.findViewById(R.id.favoriler_yok).getVisibility());
		assertEquals(View.VISIBLE, lv.getVisibility());
		assertEquals(2, lv.getCount());
		// Row 0 holds joke 7 and row 1 holds joke 11.
		assertEquals("Doktor Fıkraları", satir(ekran, R.id.favoriler_list, 0, R.id.kategori));
		satiraTikla(ekran, R.id.favoriler_list, 1);
		assertEquals("11", shadowOf(ekran).getNextStartedActivity().getStringExtra("id"));

		// Uzun basış: İşlem menüsünde Oku fıkrayı açar, Sil kaldırıp listeyi yeniler
		String[] secimler = { "Oku", "Sil" };
		// Each long press on row 0 opens an action dialog with Oku at index 0 and Sil at index 1,
		// and pass i picks item i. The first pass opens joke 7; the second deletes it, leaving
		// only 11.
		for (int i = 0; i < secimler.length; i++) {
			lv.getChildAt(0).performLongClick();
			AlertDialog islem = (AlertDialog) ShadowDialog.getLatestDialog();
			assertEquals(secimler[i], islem.getListView().getAdapter().getItem(i).toString());
			islem.getListView().performItemClick(null, i, 0);
			bekle();
		}
		assertEquals("7", shadowOf(ekran).getNextStartedActivity().getStringExtra("id"));
		assertEquals(1, lv.getCount());
		assertEquals("11", db.veriler("favori").get(0).get("fikra_id"));
	}

	@Test
	public void sonBakilanlarEnYenisiUstte() throws Exception {
		veritabani();
		ActivityController<son_bakilanlar> kontrol = Robolectric.buildActivity(son_bakilanlar.class).setup();
		son_bakilanlar ekran = kontrol.get();
		assertEquals(View.VISIBLE, ekran.findViewById(R.id.sonbakilanlar_yok).getVisibility());
		assertEquals("Henüz hiçbir fıkra okumadınız!", ShadowToast.getTextOfLatestToast());

		fikraOku("4");
		// The 5 ms pause keeps the two millisecond read stamps apart, so joke 10, read later,
		// sorts first.
		Thread.sleep(5);
		fikraOku("10");
		kontrol.pause().resume().visible();
		assertEquals(View.GONE, ekran.findViewById(R.id.sonbakilanlar_yok).getVisibility());
		assertEquals(2, ((ListView) ekran.findViewById(R.id.sonbakilanlar_list)).getCount());
		// Joke 10, read last, is in row 0, and joke 4 from Okul Fıkraları is in row 1.
		assertEquals("Kaplumbağa", satir(ekran, R.id.sonbakilanlar_list, 0, R.id.isim));
		assertEquals("Okul Fıkraları", satir(ekran, R.id.sonbakilanlar_list, 1, R.id.kategori));
		satiraTikla(ekran, R.id.sonbakilanlar_list, 1);
		assertEquals("4", shadowOf(ekran).getNextStartedActivity().getStringExtra("id"));
	}
}
