/*
 * Lists up to 100 jokes whose fikra_tarih is non-empty, newest first, each with its category name,
 * and opens fikra_detay for a tapped row. onCreate inflates this screen into the ustlayout base
 * and sets up the ad and header buttons. onResume reruns the query on each visit, opening and
 * closing the database around it.
 */
package com.nortadex.komikfikralar;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class son_bakilanlar extends ustlayout{
	
	ListView lv;
	ArrayList<HashMap<String, String>> kategori_liste;
	DataBaseHelper db;
	
	/**
	 * Parallel arrays filled in onResume, one slot per query row in list order, so a click
	 * position indexes all four consistently.
	 */
	String idler[];
	String isim[];
	String icerik[];
	String kategoriler[];
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must follow super.onCreate, which sets the ustlayout content view that holds this
		// container.
		ViewGroup vg = (ViewGroup) findViewById(R.id.ustlayout_mainlayout);
		ViewGroup.inflate(this, R.layout.son_bakilanlar, vg);

		Typeface font = Typeface.createFromAsset(getAssets(), "fontello.ttf");
		
		try {
			// The bottom ad strip becomes visible only after an ad loads; any failure here is
			// ignored so the screen still opens.
			final LinearLayout linearAlt = (LinearLayout) findViewById(R.id.ustlayout_altreklam);
			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
		    mAdView.loadAd(adRequest);		    
			mAdView.setAdListener(new AdListener() {
			    @Override
			    public void onAdLoaded() {
			    	linearAlt.setVisibility(LinearLayout.VISIBLE);
			    }
			});
		} catch (Exception e) {
		}

		Button btngeri = (Button) findViewById(R.id.ustlayout_btngeri);
		Button btnmenu = (Button) findViewById(R.id.ustlayout_btnmenu);
		btngeri.setTypeface(font);
		btnmenu.setTypeface(font);
		
		lv = (ListView) findViewById(R.id.sonbakilanlar_list);
		
		db = new DataBaseHelper(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		try {
			db.openDatabase();
			
			kategori_liste = db.veriler("fikra INNER JOIN kat ON kat.kat_id = fikra.fikra_katid "
					+ "WHERE fikra_tarih != '' ORDER BY fikra_tarih DESC LIMIT 100");
			
			// With no matching rows, the placeholder image is shown and a toast says no joke has
			// been read yet.
			if (kategori_liste.size() == 0) {
				// hiç son bakılan yok.
				ImageView yok = (ImageView) findViewById(R.id.sonbakilanlar_yok);
				yok.setVisibility(ImageView.VISIBLE);
				
				Toast.makeText(getApplicationContext(), "Henüz hiçbir fıkra okumadınız!", Toast.LENGTH_SHORT).show();
			} else {
				((ImageView) findViewById(R.id.sonbakilanlar_yok)).setVisibility(ImageView.GONE);
				isim = new String[kategori_liste.size()];
				icerik = new String[kategori_liste.size()];
				idler = new String[kategori_liste.size()];
				kategoriler = new String[kategori_liste.size()];
				
				for (int i = 0; i<kategori_liste.size(); i++) {
					idler[i] = kategori_liste.get(i).get("fikra_id");
					isim[i] = kategori_liste.get(i).get("fikra_adi");
					icerik[i] = kategori_liste.get(i).get("fikra_icerik");
					kategoriler[i] = kategori_liste.get(i).get("kat_adi");
				}
				
				// The adapter gets only titles and category names; ids and contents stay in the
				// arrays for the click handler.
				final CustomAdapter3 adapter = new CustomAdapter3(
						son_bakilanlar.this, isim, kategoriler);
				 
				lv.setAdapter(adapter);
				
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {									
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {						
						// tıklanan fikrayı detayları ile göster.
						
						Intent tarifoku = new Intent(son_bakilanlar.this, fikra_detay.class);
						// Sends the id, title and content of the tapped row, so position 0 opens
						// the row with the latest fikra_tarih.
						tarifoku.putExtra("id", idler[position]);
						tarifoku.putExtra("isim", isim[position]);
						tarifoku.putExtra("icerik", icerik[position]);
						startActivity(tarifoku);
					}
				});
			}
		} catch (Exception e) {
			// Any failure while querying or binding shows an error toast and closes the screen;
			// the finally block still closes the database.
			Toast.makeText(getApplicationContext(), "Hata oluştu!", Toast.LENGTH_SHORT).show();
			finish();
		} finally {
			// Veri tabanı kapatılıyor; bir sonraki onResume yeniden açar
			db.close();
		}
	}
	
	/**
	 * Back finishes this screen, menu starts the menu activity, and other ids are ignored.
	 */
	public void islemYap(View v) {
		switch (v.getId()) {
			case R.id.ustlayout_btngeri:
				finish();
				break;
			case R.id.ustlayout_btnmenu:
				Intent menu = new Intent(son_bakilanlar.this, menu.class);
				startActivity(menu);
				break;
		default:
			break;
		}		
	}

}
