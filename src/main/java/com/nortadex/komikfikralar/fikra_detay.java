/*
 * Shows one joke whose id, title and HTML body arrive as intent extras, and lets the user toggle
 * it as a favourite, share it, or swap it for a random joke from the database. onCreate reads the
 * extras into fikraID, fikraAdi and fikraIcerigi, fills the title and body views, then loads the
 * favourite state and updates the joke's read date. Those fields and favoriEkli are the state
 * every later action reads, and RastgeleSec overwrites them before repeating the favourite and
 * read-date steps. The field db is opened per operation and closed in onDestroy.
 */
package com.nortadex.komikfikralar;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class fikra_detay extends ustlayout {
	
	TextView icerik, baslik, ikonfavori, txtfavekle;
	ScrollView scrollIcerik;
    /**
     * Current joke's id, title and HTML body; set in onCreate and replaced by RastgeleSec, so
     * every action works on the joke on screen.
     */
    String fikraID, fikraAdi, fikraIcerigi;
    DataBaseHelper db;
    /**
     * Mirrors whether fikraID has a row in the favori table; FavoriEkleKaldir branches on it, so
     * FavoriDurumunuGetir must refresh it whenever fikraID changes.
     */
    boolean favoriEkli = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        ViewGroup vg = (ViewGroup) findViewById(R.id.ustlayout_mainlayout);
		ViewGroup.inflate(this, R.layout.fikra_detay, vg);
		
		db = new DataBaseHelper(this);
		
        // Bu aktiviteye özel fontlar tanımlanıyor
		Typeface font = Typeface.createFromAsset(getAssets(), "fontello.ttf");
		
		// Empty defaults make the check below fail when extras are absent: a missing bundle or a
		// null title or body throws inside the try, the exception is swallowed, and any field not
		// yet assigned stays "".
		fikraID = "";
		fikraAdi = "";
		fikraIcerigi = "";		        
        try {
        	fikraID = getIntent().getExtras().getString("id");
        	fikraAdi = getIntent().getExtras().getString("isim").trim();
        	fikraIcerigi = getIntent().getExtras().getString("icerik").trim();
    	} catch (Exception ex) {
    		
    	}	     
        
        // Sonuç yoksa çıkılıyor
        if(fikraID.length() < 1 || fikraAdi.length() < 1 || fikraIcerigi.length() < 1) {
        	// All three values must be non-empty after trimming; a body of only spaces, for
        	// example, trims to "" and ends the screen with an error toast.
        	Toast.makeText(getApplicationContext(), "Hata oluştu!", Toast.LENGTH_SHORT).show();
        	finish();
        }
     
        // Reklam gösteriliyor
        try {
        	final LinearLayout linearAlt = (LinearLayout) findViewById(R.id.ustlayout_altreklam);
        	final AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
          	  @Override
          	  public void onAdLoaded() {
          	    // The bottom ad strip is shown only once an ad has loaded; if ad setup throws, the
          	    // empty catch leaves the screen working without it.
          	    linearAlt.setVisibility(View.VISIBLE);
          	  }
          	});
        } catch (Exception ex) {
        	
        } 
                        
        Button btngeri = (Button) findViewById(R.id.ustlayout_btngeri);
        Button btnmenu = (Button) findViewById(R.id.ustlayout_btnmenu);
		TextView ikonpaylas = (TextView) findViewById(R.id.fikradetay_ikonpaylas);
		TextView ikonrastgele = (TextView) findViewById(R.id.fikradetay_rastgele);
		ikonfavori = (TextView) findViewById(R.id.fikradetay_ikonyildiz);	
		txtfavekle = (TextView) findViewById(R.id.fikradetay_yazifavori);	
		scrollIcerik = (ScrollView) findViewById(R.id.fikradetay_scroll);
		
		
		// Butonlara ikonlar için font atanıyor
        btngeri.setTypeface(font);
        btnmenu.setTypeface(font);	        
        ikonpaylas.setTypeface(font);
        ikonrastgele.setTypeface(font);	   
        ikonfavori.setTypeface(font);	
        
		// Metinler ekrana yazdırılıyor
        baslik = (TextView) findViewById(R.id.fikradetay_baslik);
        icerik = (TextView) findViewById(R.id.fikradetay_icerik);
        baslik.setText(fikraAdi);
        icerik.setText(Html.fromHtml(fikraIcerigi));
        
        // Favori durumu getiriliyor
        FavoriDurumunuGetir();
        
        // Okunma tarihini güncelle
        OkunmaTarihiniGuncelle();
    }
    
    public void OkunmaTarihiniGuncelle() {
    	try {
        	// Okunma tarihini güncellemek için veri tabanı açılıyor
        	db.openDatabase();
        	db.FikraTarihiniGuncelle(fikraID);        	
		} catch (Exception ex) {
			
		}
    }
    
    public void FavoriDurumunuGetir() {
    	try {
    		// Arama işlemi için veri tabanı açılıyor
    		db.openDatabase();    		
        	// sqlEscapeString quotes the id, so 42 becomes '42' in the filter passed to veriler;
        	// any returned row means the joke is a favourite, and the star glyph and label are set
        	// to match.
        	ArrayList<HashMap<String, String>> favori_liste = db.veriler("favori WHERE fikra_id = " + DatabaseUtils.sqlEscapeString(fikraID)); 		
        	if(favori_liste.size() > 0) {
        		favoriEkli = true;
        		ikonfavori.setText(getString(R.string.doluyildiz));
        		txtfavekle.setText("Favori Kaldır");
        	} else {
        		favoriEkli = false;
        		ikonfavori.setText(getString(R.string.bosyildiz));
        		txtfavekle.setText("Favori Ekle");
        	}    		
    	} catch (Exception ex) {
    				
    	}
    }
    
    public void FavoriEkleKaldir() {
    	// Deletes or inserts the favourite row by the current favoriEkli, and the flag, star and
    	// label change only after that call returns, so a failing call keeps the old state and
    	// shows the error toast.
    	try {
    		// Eğer favori ekliyse favoriden kaldır
    		if(favoriEkli) {
    			// Veri tabanı açılıyor
    			db.openDatabase();
    			db.FavoriSil(fikraID);
            	favoriEkli = false;
        		ikonfavori.setText(getString(R.string.bosyildiz));
        		txtfavekle.setText("Favori Ekle");
            	
        	// Favori değilse ekle
    		} else {	
    			// Veri tabanı açılıyor
    			db.openDatabase();
    			db.FavoriEkle(fikraID);
            	favoriEkli = true;
        		ikonfavori.setText(getString(R.string.doluyildiz));
        		txtfavekle.setText("Favori Kaldır");
    		}    		
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "Hata oluştu!", Toast.LENGTH_SHORT).show();
		}
    }
    
    public void Paylas() {
    	// Converts both break forms to newlines for plain-text sharing, so "a<br>b<br />c" becomes
    	// three lines; other tags stay in the text as they are.
    	String paylasilacakFikra = fikraIcerigi.replaceAll("<br>", "\n").replaceAll("<br />", "\n");
    	Intent txtIntent = new Intent (android.content.Intent.ACTION_SEND);
    	txtIntent.setType ("text/plain");
    	txtIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Fıkra");
    	txtIntent.putExtra(android.content.Intent.EXTRA_TEXT, fikraAdi + "\n\n" + paylasilacakFikra);			        	
    	startActivity(Intent.createChooser(txtIntent,"Paylaş"));	
    }
	
	public void RastgeleSec() {		
		// This local helper shadows the field and is closed in the finally block; the favourite
		// lookup and read-date update called below go through the field db instead.
		DataBaseHelper db = new DataBaseHelper(this);
		try {
			// Arama işlemi için veri tabanı açılıyor
			db.openDatabase();			
			// Picks one random row from the fikra table; an empty result gives only an error toast
			// and leaves the current joke on screen.
			ArrayList<HashMap<String, String>> rastgele_fikra = db.veriler("fikra ORDER BY RANDOM() LIMIT 1");		
			if(rastgele_fikra.size() == 0) {
				Toast.makeText(getApplicationContext(), "Hata oluştu!", Toast.LENGTH_SHORT).show();
			} else {
				// All three fields are replaced before the views, so sharing and the favourite
				// toggle then act on the new joke; the scroll reset, favourite refresh and
				// read-date update repeat what onCreate does for the first joke.
				fikraID = rastgele_fikra.get(0).get("fikra_id");
				fikraAdi = rastgele_fikra.get(0).get("fikra_adi").trim();
				fikraIcerigi = rastgele_fikra.get(0).get("fikra_icerik").trim();
		        baslik = (TextView) findViewById(R.id.fikradetay_baslik);
		        icerik = (TextView) findViewById(R.id.fikradetay_icerik);
		        baslik.setText(fikraAdi);
		        icerik.setText(Html.fromHtml(fikraIcerigi));		       
		        // Sayfa en üste kaydırılıyor
		        scrollIcerik.scrollTo(0, 0);
		        // Favori durumu getiriliyor
		        FavoriDurumunuGetir();
		     // Okunma tarihini güncelle
		        OkunmaTarihiniGuncelle();
			}				
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "Hata oluştu!", Toast.LENGTH_SHORT).show();
		} finally {
			// Veri tabanı kapatılıyor
			db.close();
		}
	}
	
	public void islemYap(View v) {
		switch (v.getId()) {
		case R.id.ustlayout_btnmenu:
			startActivity(new Intent(this, menu.class));
			break;
		case R.id.ustlayout_btngeri:
			finish();
			break;
		case R.id.fikradetay_btnpaylas:
			Paylas();
			break;
		case R.id.fikradetay_btnrastgele:
			RastgeleSec();
			break;
		case R.id.fikradetay_btnfavori:
			FavoriEkleKaldir();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ekran kapanırken veri tabanı kapatılıyor
		db.close();
	}

}
