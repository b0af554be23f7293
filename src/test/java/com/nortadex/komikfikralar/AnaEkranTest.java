/*
 * Drives the app's start-up and main screen through the shared helpers of FikraTesti. All but the
 * first-run test start by building the database with veritabani() or changing it through
 * calistir(). Each test then opens a screen with ac() or uygulamayiBaslat(), clicks with tikla()
 * and reads the next started activity from the shadow. The tests cover the first-run build behind
 * a progress dialog, the two-second splash wait on later starts, the main-screen buttons, the exit
 * question, the random joke, and the top bar with the ad strip.
 */
package com.nortadex.komikfikralar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Başlangıç, ana ekran, çıkış, rastgele fıkra, üst çubuk ve reklam şeridi.
 */
public class AnaEkranTest extends FikraTesti {

	@Test
	public void ilkAcilistaVeritabaniKurulupAnaEkranAcilir() throws Exception {
		// The database file must not exist yet, so the launch goes down the path that builds it; a
		// veritabani() call before this line would make the assertion fail.
		assertFalse(new DataBaseHelper(uygulama).checkDataBase());
		ana_ekran ekran = (ana_ekran) uygulamayiBaslat();

		// The first shown dialog is the loading dialog, and by the time uygulamayiBaslat returns
		// it has already been dismissed.
		ProgressDialog ilerleme = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
		assertEquals("Yükleniyor...", shadowOf(ilerleme).getMessage());
		assertFalse(ilerleme.isShowing());
		assertNotNull(ekran.findViewById(R.id.anaekran_rastgele));
		DataBaseHelper db = veritabani();
		// 12 jokes and a kat_top of "3" for category 1 are the values from the asset SQL file, so
		// they check that its rows were loaded.
		assertEquals(12, db.veriler("fikra").size());
		assertEquals("3", db.veriler("kat WHERE kat_id = 1").get(0).get("kat_top"));
	}

	@Test
	public void sonrakiAcilislardaIkiSaniyeBeklenir() throws Exception {
		// The database already exists here, so splash takes the later-start path, which waits
		// instead of building.
		veritabani();
		splash ekran = ac(splash.class, new Intent());
		// After 1900 ms nothing has started yet; the extra 100 ms reaches 2000 ms and launches
		// ana_ekran, so the wait is checked on both sides.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(ekran).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(ana_ekran.class.getName(), shadowOf(ekran).getNextStartedActivity().getComponent().getClassName());
		assertTrue(ekran.isFinishing());
	}

	@Test
	public void anaEkranButonlariEkranlariAcar() throws Exception {
		veritabani();
		// The logo animation is checked on a screen taken only through create(); a separate, fully
		// set-up screen from ac() takes the clicks.
		ana_ekran ekran = Robolectric.buildActivity(ana_ekran.class).create().get();
		assertNotNull(ekran.findViewById(R.id.anaekran_logo).getAnimation());
		ekran = ac(ana_ekran.class, new Intent());

		// The two arrays are matched by index, and both the search button and the top-bar menu
		// button open menu.
		int[] butonlar = { R.id.anaekran_kategoriler, R.id.anaekran_ara, R.id.anaekran_favoriler, R.id.ustlayout_btnmenu };
		Class<?>[] ekranlar = { kategoriler.class, menu.class, favoriler.class, menu.class };
		for (int i = 0; i < butonlar.length; i++) {
			tikla(ekran, butonlar[i]);
			assertEquals(ekranlar[i].getName(), shadowOf(ekran).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void cikisSorulurHayirKapatir() throws Exception {
		veritabani();
		ana_ekran ekran = ac(ana_ekran.class, new Intent());
		// These are three ways to ask to exit: the exit button, the top-bar back button and,
		// marked by the 0 entry, the hardware back key.
		int[] yollar = { R.id.anaekran_cikis, R.id.ustlayout_btngeri, 0 };
		for (int id : yollar) {
			if (id == 0) {
				geriBas(ekran);
			} else {
				tikla(ekran, id);
			}
			AlertDialog soru = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(soru.isShowing());
			assertEquals("Çıkmak istediğinizden emin misiniz?", shadowOf(soru).getMessage());
			assertEquals("Evet", soru.getButton(DialogInterface.BUTTON_POSITIVE).getText());
			// The negative button must close only the dialog; the screen must not start finishing.
			soru.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			bekle();
			assertFalse(soru.isShowing());
			assertFalse(ekran.isFinishing());
		}
	}

	@Test
	public void rastgeleFikraAcilir() throws Exception {
		veritabani();
		ana_ekran ekran = ac(ana_ekran.class, new Intent());
		tikla(ekran, R.id.anaekran_rastgele);
		Intent niyet = shadowOf(ekran).getNextStartedActivity();
		assertEquals(fikra_detay.class.getName(), niyet.getComponent().getClassName());
		String id = niyet.getStringExtra("id");
		// The title extra is compared with fikra_adi for whichever id was picked, so the check
		// holds for any random choice.
		assertEquals(veritabani().veriler("fikra WHERE fikra_id = " + id).get(0).get("fikra_adi"), niyet.getStringExtra("isim"));
	}

	@Test
	public void bosTablodaRastgeleHataVerir() throws Exception {
		// With fikra emptied there is nothing to pick, so the random button shows the error toast
		// and starts no activity.
		calistir("DELETE FROM fikra");
		ana_ekran ekran = ac(ana_ekran.class, new Intent());
		tikla(ekran, R.id.anaekran_rastgele);
		assertEquals("Hata oluştu!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(ekran).getNextStartedActivity());
	}

	@Test
	public void icEkranlardaUstCubukVeReklamSeridi() throws Exception {
		veritabani();
		kategoriler ekran = ac(kategoriler.class, new Intent());
		// kategoriler serves here as one inner screen that carries the shared top bar and the ad
		// strip.
		assertEquals(View.VISIBLE, ekran.findViewById(R.id.ustlayout_altreklam).getVisibility());
		tikla(ekran, R.id.ustlayout_btnmenu);
		assertEquals(menu.class.getName(), shadowOf(ekran).getNextStartedActivity().getComponent().getClassName());
		// On inner screens the top-bar back button finishes the screen directly, while on
		// ana_ekran it asks first.
		tikla(ekran, R.id.ustlayout_btngeri);
		assertTrue(ekran.isFinishing());
	}
}
