/*
 * Shows the splash layout, then opens ana_ekran after a delay, first building the database in the
 * background if checkDataBase reports it missing. With an existing database the wait is 2 seconds.
 * After a successful build it is 1 second, with a progress dialog shown during the build.
 */
package com.nortadex.komikfikralar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

public class splash extends Activity {

	DataBaseHelper db;
	ProgressDialog progress;
	
	@Override
	@SuppressLint("CommitPrefEdits")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		db = new DataBaseHelper(this);
		progress = new ProgressDialog(this);
		progress.setMessage("Yükleniyor...");
		
		if (db.checkDataBase()==true) {
			
			new Handler().postDelayed(new Runnable() {
				
				@Override
				@SuppressLint("NewApi")
				public void run() {	
					// finish removes the splash, so going back from ana_ekran does not return
					// here.
					Intent i = new Intent(getApplicationContext(), ana_ekran.class);
					startActivity(i);				
					finish();
				}
			}, 2000);
			
		} else {
			// createDatabase runs in doInBackground off the main thread, while the dialog is shown
			// and dismissed in the UI-thread callbacks.
			arkaplanBaslat task = new arkaplanBaslat();
			task.execute(new String[] { "" });
		}		
	}
	
	private class arkaplanBaslat extends AsyncTask<String, Void, String> {
		
		@Override
		protected void onPreExecute() {
			progress.show();
		}
		
		@Override
		protected String doInBackground(String... params) {			
			try {
				db.createDatabase();									
			} catch (Exception e) {
				// Yarım kalan dosya silinir, böylece bir sonraki açılış veri tabanını yeniden kurar
				deleteDatabase(DataBaseHelper.DB_NAME);
				// The string "hata" marks failure and an empty string marks success, which
				// onPostExecute checks.
				return "hata";
			}
			return "";
		}	

		@Override
		protected void onPostExecute(String result) {
			progress.dismiss();
			
			// Kurulum başarısızsa ana ekran açılmadan çıkılıyor
			if (result.equals("hata")) {
				Toast.makeText(getApplicationContext(), "Hata oluştu!", Toast.LENGTH_SHORT).show();
				finish();
				return;
			}
			
			new Handler().postDelayed(new Runnable() {
				
				@Override
				@SuppressLint("NewApi")
				public void run() {	
					Intent i = new Intent(getApplicationContext(), ana_ekran.class);
					startActivity(i);				
					finish();
				}
			}, 1000);
		}
	}
	
	
}
