package com.nortadex.komikfikralar;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashMap;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Testlerin ortak yardımcıları: ekranları uygulamanın açtığı gibi açar, tıklar ve izler.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FikraTesti {

	protected final Application uygulama = RuntimeEnvironment.getApplication();

	/** Veri tabanını paketteki SQL dosyasından kurar ve açık bir yardımcı döner. */
	protected DataBaseHelper veritabani() throws Exception {
		DataBaseHelper db = new DataBaseHelper(uygulama);
		if (!db.checkDataBase()) {
			db.createDatabase();
		}
		db.openDatabase();
		return db;
	}

	/** Testin kurduğu duruma götüren bir SQL komutu çalıştırır. */
	protected void calistir(String sql) throws Exception {
		veritabani();
		SQLiteDatabase.openDatabase(uygulama.getDatabasePath(DataBaseHelper.DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE).execSQL(sql);
	}

	/** fikra_detay'ı, listelerin yaptığı gibi fıkranın id, isim ve icerik bilgisiyle açan niyet. */
	protected Intent fikraNiyeti(String id) throws Exception {
		HashMap<String, String> fikra = veritabani().veriler("fikra WHERE fikra_id = " + id).get(0);
		return new Intent(uygulama, fikra_detay.class).putExtra("id", id)
				.putExtra("isim", fikra.get("fikra_adi")).putExtra("icerik", fikra.get("fikra_icerik"));
	}

	protected <T extends Activity> T ac(Class<T> sinif, Intent niyet) {
		return Robolectric.buildActivity(sinif, niyet).setup().get();
	}

	protected Activity ac(Intent niyet) throws Exception {
		return ac(Class.forName(niyet.getComponent().getClassName()).asSubclass(Activity.class), niyet);
	}

	/** Ekranın başlattığı bir sonraki aktiviteyi, uygulamanın yaptığı gibi açar. */
	protected Activity takipEt(Activity ekran) throws Exception {
		Intent niyet = shadowOf(ekran).getNextStartedActivity();
		assertNotNull(niyet);
		return ac(niyet);
	}

	protected void bekle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void tikla(Activity ekran, int id) {
		ekran.findViewById(id).performClick();
		bekle();
	}

	protected void satiraTikla(Activity ekran, int listeId, int sira) {
		ListView lv = ekran.findViewById(listeId);
		lv.performItemClick(lv.getChildAt(sira), sira, 0);
		bekle();
	}

	/** Listenin verilen satırındaki yazıyı döner. */
	protected String satir(Activity ekran, int listeId, int sira, int yaziId) {
		ListView lv = ekran.findViewById(listeId);
		return ((TextView) lv.getChildAt(sira).findViewById(yaziId)).getText().toString();
	}

	/** Telefonun geri tuşuna basar. */
	protected void geriBas(Activity ekran) {
		ekran.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ekran.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		bekle();
	}

	/**
	 * Uygulamayı başlatıcının yaptığı gibi açar: manifestteki başlangıç ekranı, veri tabanı
	 * kurulumu ve bekleme, sonra açılan ekran.
	 */
	protected Activity uygulamayiBaslat() throws Exception {
		Intent baslat = uygulama.getPackageManager().getLaunchIntentForPackage(uygulama.getPackageName());
		Activity ekran = ac(baslat);
		for (int i = 0; i < 200 && shadowOf(ekran).peekNextStartedActivity() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		}
		return takipEt(ekran);
	}
}
