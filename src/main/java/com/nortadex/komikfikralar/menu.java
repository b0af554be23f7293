/*
 * Home screen: a fixed five-item list that opens a random joke, the category list, favourites,
 * recently read jokes or the app's store page, plus a search box that sends its text to the ara
 * screen. The ikon, isim and aciklama arrays are parallel, and their order fixes the positions the
 * click listener branches on. RastgeleSecGonder fetches one random row itself and passes its
 * fields to fikra_detay as extras, closing its own database helper in every case.
 */
package com.nortadex.komikfikralar;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class menu extends ustlayout {
	
	// Listede gösterilecek veriler için list ve diziler oluşturuluyor
	ListView lv;
	// Aranacak kelimeyi içeren edittext değişkeni
	EditText edtaranan;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        ViewGroup vg = (ViewGroup) findViewById(R.id.ustlayout_mainlayout);
		ViewGroup.inflate(this, R.layout.menu, vg);
        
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
        
		edtaranan = (EditText) findViewById(R.id.menu_edtaranan);	        
		Button btngeri = (Button) findViewById(R.id.ustlayout_btngeri);
        Button btnmenu = (Button) findViewById(R.id.ustlayout_btnmenu);	
        Button btnara = (Button) findViewById(R.id.menu_btnara);	        
		
		// Butonlara ikonlar için font atanıyor
        btngeri.setTypeface(font);
        btnara.setTypeface(font);
        
        // INVISIBLE hides the menu button on the menu screen itself while keeping its space, so
        // the header does not shift.
        btnmenu.setVisibility(View.INVISIBLE);
        
		// Tanımlanan list nesnemiz
	    lv = (ListView) findViewById(R.id.menu_list);	        
	    // Listeyi oluşturmak için ikon dizisi
	    String[] ikon = new String[] {
		    	getString(R.string.rastgele),
		    	getString(R.string.menu),
		    	getString(R.string.doluyildiz),
		    	getString(R.string.goz),
		    	getString(R.string.begen)
			    };
	    // Listeyi oluşturmak için isim dizisi
	    String[] isim = new String[] {
		    	"Rastgele Fıkra",
		    	"Kategoriler",
		    	"Favoriler",
		    	"Son Bakılanlar",
		    	"Uygulamaya Puan Ver"
			    };
	    // Listeyi oluşturmak için açıklama dizisi
	    String[] aciklama = new String[] {
		    	"Otomatik olarak rastgele bir fıkra açılır.",
		    	"14 farklı kategoriden binlerce fıkra okuyabilirsiniz.",
		    	"Favoriye eklediğiniz fıkraları yönetebilirsiniz.",
		    	"En son okuduğunuz fıkraları listeleyebilirsiniz.",
		    	"Uygulamamıza puan vererek katkıda bulunabilirsiniz."
			    };
	    // The three arrays must keep the same length and order, since row i takes icon, title and
	    // description from index i and the listener maps positions 0 to 4 to actions.
	    CustomAdapter4 adapter = new CustomAdapter4(this, ikon, isim, aciklama);
 	    lv.setAdapter(adapter);	 
 	    // Listede sıra numarası basılan satıra tıklanınca açılacak sayfaya yönlendirilecek
 	    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        @Override
	        public void onItemClick(AdapterView<?> parent, View view,
	            int position, long id) {
	        	// 0 değeri rastgele fıkra seçildi anlamına geliyor
	            if(position == 0){
	            	RastgeleSecGonder();
	            // 1 kategoriler alanı için kullanılacak
	            } else if(position == 1){
	            	startActivity(new Intent(menu.this, kategoriler.class));	
	            // 2 Favoriler
	            } else if(position == 2){
	            	startActivity(new Intent(menu.this, favoriler.class));
	            // 3 Son Bakılanlar
	            } else if(position == 3){
	            	startActivity(new Intent(menu.this, son_bakilanlar.class));
	            // 4 Puan Ver
	            } else if(position == 4){
					// The store app's market: link is tried first; if no app handles that scheme,
					// ActivityNotFoundException is caught and the same page opens as a web URL.
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
					} catch (ActivityNotFoundException anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
					}	            	
	            }
	        }
	    });		
	}
	
	public void RastgeleSecGonder() {		
		DataBaseHelper db = new DataBaseHelper(this);
		try {
			// Arama işlemi için veri tabanı açılıyor
			db.openDatabase();			
			// Any row will do, so the database picks one at random; an empty table shows an error
			// toast and the menu stays open.
			ArrayList<HashMap<String, String>> rastgele_fikra = db.veriler("fikra ORDER BY RANDOM() LIMIT 1");		
			if(rastgele_fikra.size() == 0) {
				Toast.makeText(getApplicationContext(), "Hata oluştu!", Toast.LENGTH_SHORT).show();
			} else {
				Intent tarifoku = new Intent(this, fikra_detay.class);
				// The extras use the keys fikra_detay reads, and the values go untrimmed because
				// fikra_detay trims them itself.
				tarifoku.putExtra("id", rastgele_fikra.get(0).get("fikra_id"));
				tarifoku.putExtra("isim", rastgele_fikra.get(0).get("fikra_adi"));
				tarifoku.putExtra("icerik", rastgele_fikra.get(0).get("fikra_icerik"));
				startActivity(tarifoku);
			}				
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "Hata oluştu!", Toast.LENGTH_SHORT).show();
		} finally {
			// Veri tabanı kapatılıyor
			db.close();
		}
	}
	
	public void islemYap(View v) {			
		// Back closes the menu; ids without a case here do nothing.
		switch(v.getId()) {
			case R.id.ustlayout_btngeri:
				finish();
			break;	
			case R.id.menu_btnara:
				// Requires at least two characters after trimming: "  a " is rejected with a
				// toast, while "ab" opens ara with the text under the "aranan" key.
				String arananKelime = edtaranan.getText().toString().trim();		
				if(arananKelime.length() > 1)
				{
					Intent tarifoku = new Intent(this, ara.class);
					tarifoku.putExtra("aranan", arananKelime);
					startActivity(tarifoku);
				}
				else 
					Toast.makeText(getApplicationContext(), "Lütfen geçerli bir kelime giriniz!", Toast.LENGTH_SHORT).show();
			break;	
			
		}		
	}
}
