package com.nortadex.komikfikralar;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * The jokes database: kat, fikra and favori. It lives at the context's database path and is built
 * once from the SQL file shipped in assets.
 */
public class DataBaseHelper {

	// Veri tabanı dosyasının adı ve onu kuran SQL dosyası
	static final String DB_NAME = "fikralar.db";
	private static final String SQL_DOSYASI = "fikralar.sql";

	private final Context myContext;
	private SQLiteDatabase myDataBase;

	public DataBaseHelper(Context context) {
		this.myContext = context;
	}

	/**
	 * Veri tabanı dosyası daha önce oluşturulmuş mu?
	 */
	public boolean checkDataBase() {
		return myContext.getDatabasePath(DB_NAME).exists();
	}

	/**
	 * Builds the database from the asset SQL file. Each statement ends with ";" at the end of a
	 * line, and all of them run in one transaction.
	 */
	public void createDatabase() throws IOException {
		File dosya = myContext.getDatabasePath(DB_NAME);
		dosya.getParentFile().mkdirs();
		BufferedReader okuyucu = new BufferedReader(new InputStreamReader(myContext.getAssets().open(SQL_DOSYASI), "UTF-8"));
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dosya, null);
		try {
			db.beginTransaction();
			StringBuilder komut = new StringBuilder();
			String satir;
			while ((satir = okuyucu.readLine()) != null) {
				komut.append(satir).append('\n');
				if (satir.trim().endsWith(";")) {
					db.execSQL(komut.toString());
					komut.setLength(0);
				}
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
			okuyucu.close();
		}
	}

	/**
	 * Opens the database for reading and writing. Calling it again on an open helper keeps the
	 * connection it has.
	 */
	public void openDatabase() {
		if (myDataBase == null || !myDataBase.isOpen()) {
			myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		}
	}

	/**
	 * Closes the connection that openDatabase opened. A later openDatabase opens a new one.
	 */
	public void close() {
		if (myDataBase != null && myDataBase.isOpen()) {
			myDataBase.close();
		}
	}

	/**
	 * Rows of "SELECT * FROM " + tablo, each a map of column name to value. Callers pass the
	 * table together with its joins and clauses.
	 */
	public ArrayList<HashMap<String, String>> veriler(String tablo) {
		ArrayList<HashMap<String, String>> liste = new ArrayList<HashMap<String, String>>();
		Cursor cursor = myDataBase.rawQuery("SELECT * FROM " + tablo, null);
		try {
			while (cursor.moveToNext()) {
				HashMap<String, String> satir = new HashMap<String, String>();
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					satir.put(cursor.getColumnName(i), cursor.getString(i));
				}
				liste.add(satir);
			}
		} finally {
			cursor.close();
		}
		return liste;
	}

	/**
	 * Stamps the joke's read time. The text form sorts newest first with ORDER BY ... DESC, down
	 * to the millisecond.
	 */
	public void FikraTarihiniGuncelle(String fikraId) {
		String tarih = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
		myDataBase.execSQL("UPDATE fikra SET fikra_tarih = ? WHERE fikra_id = ?", new Object[] { tarih, fikraId });
	}

	public void FavoriEkle(String fikraId) {
		myDataBase.execSQL("INSERT INTO favori (fikra_id) VALUES (?)", new Object[] { fikraId });
	}

	public void FavoriSil(String fikraId) {
		myDataBase.execSQL("DELETE FROM favori WHERE fikra_id = ?", new Object[] { fikraId });
	}
}
