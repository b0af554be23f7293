/*
 * Lists the jokes of one category, whose id and name arrive as intent extras, and opens the tapped
 * joke in fikra_detay. onCreate queries the fikra table by category id, copies each row into three
 * parallel arrays, and hands the titles plus the category name to CustomAdapter2. The click
 * listener uses the tapped position to pick the id, title and body from those arrays. The database
 * is opened only for this query and closed in the finally block.
 */
package com.nortadex.komikfikralar;

import android.content.Intent;
import android.database.DatabaseUtils;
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

public class kategori_detay extends ustlayout {
	
	// Fıkraların listeleneceği liste
    ListView lv;
    // Fıkraların bulunduğu veri tabanı
    DataBaseHelper db;
    // Liste oluşturmak için verilerin tutulacağı diziler
    String isim[], icerik[], idler[];
    ArrayList<HashMap<String, String>> kategori_liste;
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        ViewGroup vg = (ViewGroup) findViewById(R.id.ustlayout_mainlayout);
		ViewGroup.inflate(this, R.layout.kategori_detay, vg);
        
        // Bu aktiviteye özel fontlar tanımlanıyor
		Typeface font = Typeface.createFromAsset(getAssets(), "fontello.ttf");   
		
		// "0" marks a missing category: with no extras getExtras() returns null, the call throws,
		// the catch keeps the default, and the check below closes the screen.
		String kategoriId = "0", kategoriAdi = "";
		try {
			// Gönderilen kategori bilgisini aldık
			kategoriId = getIntent().getExtras().getString("id");
			kategoriAdi = getIntent().getExtras().getString("isim");
    	} catch (Exception ex) {
    		
    	}
		
		// Gönderilen bilgide hata varsa çıkılıyor
        if(kategoriId.equals("0")) {
        	Toast.makeText(getApplicationContext(), "Hata oluştu!", Toast.LENGTH_SHORT).show();
        	finish();
        }
     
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
	    
	    lv = (ListView) findViewById(R.id.kategoridetay_list);	 
	    
        // SQLite veri tabanı oluştur
	    db = new DataBaseHelper(this); 
		try {
			// Arama işlemi için veri tabanı açılıyor
			db.openDatabase();			
			// sqlEscapeString quotes the id, so category 3 becomes '3' in the filter; an empty
			// result, like any failure while building the list, shows an error toast and closes
			// the screen.
			kategori_liste = db.veriler("fikra WHERE fikra_katid = " + DatabaseUtils.sqlEscapeString(kategoriId));
			// Sonuç yoksa çıkılıyor
			if(kategori_liste.size() == 0) {
				Toast.makeText(getApplicationContext(), "Hata oluştu!", Toast.LENGTH_SHORT).show();
				finish();
			} else {
				// Bulunan sonuç sayısı kadar boyutta diziler oluşturuluyor
				isim = new String[kategori_liste.size()];
				icerik = new String[kategori_liste.size()];
				idler = new String[kategori_liste.size()];
				// Index i in idler, isim and icerik always refers to the same row, which lets the
				// click listener look up all three by position.
				for (int i = 0; i < kategori_liste.size(); i++) {
					idler[i] = kategori_liste.get(i).get("fikra_id");
					isim[i] = kategori_liste.get(i).get("fikra_adi");
					icerik[i] = kategori_liste.get(i).get("fikra_icerik");					
				}
											
				CustomAdapter2 adapter = new CustomAdapter2(this, isim, kategoriAdi);
 			    lv.setAdapter(adapter);
 			    
 			    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
 			        @Override
 			        public void onItemClick(AdapterView<?> parent, View view,
 			            int position, long id) {
 			        	Intent tarifoku = new Intent(kategori_detay.this, fikra_detay.class);
 			        	// All three values are passed because fikra_detay closes itself when any
 			        	// of them is empty after trimming.
 			        	tarifoku.putExtra("id", idler[position]);
 			        	tarifoku.putExtra("isim", isim[position]);
 			        	tarifoku.putExtra("icerik", icerik[position]);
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
		// Only the header's menu and back buttons are handled here; other ids do nothing.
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
