/*
 * Lists the joke categories from the kat table, with each row's kat_top value beside its name, and
 * opens kategori_detay for the tapped one. onCreate reads every row once, fills parallel id, name
 * and sayi arrays, and gives names and sayi values to CustomAdapter. The click listener picks the
 * id and name at the tapped position. The database helper lives only for this query and is closed
 * in the finally block.
 */
package com.nortadex.komikfikralar;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class kategoriler extends ustlayout {
	
	// Kategorilerin listeleneceği liste
    ListView lv;
	// Fıkraların bulunduğu veri tabanı
    DataBaseHelper db;
    // Liste oluşturmak için verilerin tutulacağı diziler
    String isim[], idler[], sayi[];
    ArrayList<HashMap<String, String>> kategori_liste;
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        ViewGroup vg = (ViewGroup) findViewById(R.id.ustlayout_mainlayout);
		ViewGroup.inflate(this, R.layout.kategoriler, vg);
        
        // Bu aktiviteye özel fontlar tanımlanıyor
		Typeface font = Typeface.createFromAsset(getAssets(), "fontello.ttf");   
		
        // Reklam gösteriliyor
        try {
        	// The ad strip becomes visible only after an ad loads; errors during ad setup are
        	// swallowed.
        	final LinearLayout linearAlt = (LinearLayout) findViewById(R.id.ustlayout_altreklam);
        	final AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
          	  @Override
          	  public void onAdLoaded() {
          	    linearAlt.setVisibility(View.VISIBLE);
          	  }
          	});          	
        } catch (Exception ex) {
        	
        }          
        
        Button btngeri = (Button) findViewById(R.id.ustlayout_btngeri);
        Button btnmenu = (Button) findViewById(R.id.ustlayout_btnmenu);
		
		// Butonlara ikonlar için font atanıyor
        btngeri.setTypeface(font);
        btnmenu.setTypeface(font);	        
	    
	    lv = (ListView) findViewById(R.id.kategoriler_list);	 
	    
        // SQLite veri tabanı oluştur
	    db = new DataBaseHelper(this); 
		try {
			// Arama işlemi için veri tabanı açılıyor
			db.openDatabase();			
			// Reads the whole kat table with no filter; an empty table or any failure while
			// building the list shows an error toast and closes the screen.
			kategori_liste = db.veriler("kat");
			// Sonuç yoksa çıkılıyor
			if(kategori_liste.size() == 0) {
				Toast.makeText(getApplicationContext(), "Hata oluştu!", Toast.LENGTH_SHORT).show();
				finish();
			} else {
				// Bulunan sonuç sayısı kadar boyutta diziler oluşturuluyor
				isim = new String[kategori_liste.size()];
				sayi = new String[kategori_liste.size()];
				idler = new String[kategori_liste.size()];
				// The arrays share indexes with the query result, so list position i maps to
				// idler[i] and isim[i].
				for (int i = 0; i < kategori_liste.size(); i++) {
					idler[i] = kategori_liste.get(i).get("kat_id");
					isim[i] = kategori_liste.get(i).get("kat_adi");
					// The kat_top value is wrapped in parentheses for display, so 25 becomes
					// "(25)".
					sayi[i] = "(" + kategori_liste.get(i).get("kat_top") + ")";
				}
				
				CustomAdapter adapter = new CustomAdapter(this, isim, sayi);
 			    lv.setAdapter(adapter);
 			    
 			    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
 			        @Override
 			        public void onItemClick(AdapterView<?> parent, View view,
 			            int position, long id) {
 			        	Intent tarifoku = new Intent(kategoriler.this, kategori_detay.class);
 			        	// kategori_detay closes itself for an id of "0"; the name goes along for
 			        	// its own list adapter.
 			        	tarifoku.putExtra("id", idler[position]);
 			        	tarifoku.putExtra("isim", isim[position]);
 			        	startActivity(tarifoku);
 			        }
 			    });
			}				
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "Hata oluştu!", Toast.LENGTH_SHORT).show();
			finish();
		} finally {
			// Veri tabanı kapatılıyor
			db.close();
		}
	}
	
	/**
	 * Bu aktivitede işlem yapacak nesneler
	 * için kullanılacak fonksiyon
	 * @param v 
	 */
	public void islemYap(View v) {
		// Handles only the header's menu and back buttons; any other id is ignored.
		switch (v.getId()) {
		case R.id.ustlayout_btnmenu:
			startActivity(new Intent(this, menu.class));
			break;
		case R.id.ustlayout_btngeri:
			finish();
			break;
		default:
			break;
		}
	}

}
