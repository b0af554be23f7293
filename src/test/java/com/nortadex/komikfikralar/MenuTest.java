/*
 * Exercises the menu screen, its search box and the rate row. aramaYap types a word into menu,
 * clicks search and follows into ara only when an activity was started, returning null otherwise.
 * That lets a rejected word be asserted as a null result plus a toast. The rate tests read the
 * view intent started from row 4. The second rate test makes intents without a handler fail and
 * registers only a web handler.
 */
package com.nortadex.komikfikralar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Menü, arama ve puan verme.
 */
public class MenuTest extends FikraTesti {

	private menu menuAc() throws Exception {
		veritabani();
		return ac(menu.class, new Intent());
	}

	private ara aramaYap(String kelime) throws Exception {
		menu ekran = menuAc();
		((EditText) ekran.findViewById(R.id.menu_edtaranan)).setText(kelime);
		tikla(ekran, R.id.menu_btnara);
		// peekNextStartedActivity leaves the intent in place, so takipEt can still take it when
		// there is one.
		Intent niyet = shadowOf(ekran).peekNextStartedActivity();
		return niyet == null ? null : (ara) takipEt(ekran);
	}

	@Test
	public void menuSatirlariEkranlariAcarGeriKapatir() throws Exception {
		menu ekran = menuAc();
		ListView lv = ekran.findViewById(R.id.menu_list);
		// There are five rows: the first four open screens, and row 4, rating, is tested
		// separately.
		assertEquals(5, lv.getCount());
		assertEquals("Son Bakılanlar", satir(ekran, R.id.menu_list, 3, R.id.menulayout_isim));
		Class<?>[] ekranlar = { fikra_detay.class, kategoriler.class, favoriler.class, son_bakilanlar.class };
		for (int i = 0; i < ekranlar.length; i++) {
			satiraTikla(ekran, R.id.menu_list, i);
			assertEquals(ekranlar[i].getName(), shadowOf(ekran).getNextStartedActivity().getComponent().getClassName());
		}
		geriBas(ekran);
		assertTrue(ekran.isFinishing());
	}

	@Test
	public void aramaSonuclariKategorisiyleListelenir() throws Exception {
		// Surrounding spaces are trimmed before the word is passed on as the aranan extra.
		ara ekran = aramaYap("  papağan ");
		assertEquals("papağan", ekran.getIntent().getStringExtra("aranan"));
		ListView lv = ekran.findViewById(R.id.ara_list);
		assertEquals(1, lv.getCount());
		assertEquals("Hayvan Fıkraları", satir(ekran, R.id.ara_list, 0, R.id.kategori));
		satiraTikla(ekran, R.id.ara_list, 0);
		fikra_detay fikra = (fikra_detay) takipEt(ekran);
		assertEquals("Papağan", ((TextView) fikra.findViewById(R.id.fikradetay_baslik)).getText().toString());
	}

	@Test
	public void aramaKurallari() throws Exception {
		// İki karakterden kısa (boşluklar atılınca) kelime aranmaz
		assertNull(aramaYap(" a  "));
		assertEquals("Lütfen geçerli bir kelime giriniz!", ShadowToast.getTextOfLatestToast());
		// Kategori adı da aranır; tırnaklı kelime SQL'i bozmaz
		assertEquals(3, ((ListView) aramaYap("Doktor Fık").findViewById(R.id.ara_list)).getCount());
		assertEquals(1, ((ListView) aramaYap("Temel'e").findViewById(R.id.ara_list)).getCount());
		// A word with no match still opens ara, with an empty list and the no-result toast.
		ara ekran = aramaYap("zürafa");
		assertEquals("Hiçbir sonuç bulunamadı!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) ekran.findViewById(R.id.ara_list)).getCount());
	}

	@Test
	public void puanVerMagazayiAcar() throws Exception {
		menu ekran = menuAc();
		satiraTikla(ekran, R.id.menu_list, 4);
		Intent niyet = shadowOf(ekran).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, niyet.getAction());
		// The first attempt targets the store's market: URI for this package.
		assertEquals(Uri.parse("market://details?id=com.nortadex.komikfikralar"), niyet.getData());
	}

	@Test
	public void magazaYoksaWebSayfasiAcilir() throws Exception {
		menu ekran = menuAc();
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.nortadex.komikfikralar"));
		ResolveInfo tarayici = new ResolveInfo();
		tarayici.activityInfo = new ActivityInfo();
		tarayici.activityInfo.packageName = "tarayici";
		tarayici.activityInfo.name = "Tarayici";
		shadowOf(uygulama.getPackageManager()).addResolveInfoForIntent(web, tarayici);
		// With checkActivities(true), starting an intent that has no handler fails, so the market:
		// intent cannot start and only the registered https page resolves.
		shadowOf(uygulama).checkActivities(true);
		satiraTikla(ekran, R.id.menu_list, 4);
		// Comparing only the data URI is enough to tell the web page from the market link.
		assertEquals(web.getData(), shadowOf(ekran).getNextStartedActivity().getData());
	}
}
