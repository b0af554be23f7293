/*
 * Activity that reads the search text from the aranan intent extra in onCreate. On every onResume
 * it opens the database and matches that text as a substring of fikra_icerik, fikra_adi or
 * kat_adi, then fills the list through CustomAdapter3. Results are kept in four parallel arrays
 * indexed by list position, and the click listener uses them to send the chosen entry to
 * fikra_detay. The database is opened and closed within each onResume. The ustlayout_altreklam row
 * becomes visible only once an ad loads.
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

public class ara extends ustlayout {

	DataBaseHelper db;
	String aranan;
	/**
	 * idler, isim, icerik and kategoriler share indexes: entry i of each comes from row i of
	 * kategori_liste, and list position i reads them back.
	 */
	String[] idler;
	String[] kategoriler;
	String[] isim;
	String[] icerik;
	
	//Kategori bolumunde alinan verileri taşıyacak olan ArrayList...
    ArrayList<HashMap<String,String>> kategori_liste;
    ListView lv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// ustlayout vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv
		
		ViewGroup vg = (ViewGroup) findViewById(R.id.ustlayout_mainlayout);
		ViewGroup.inflate(this, R.layout.ara, vg);
		
		// ustlayout ^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^
		
		Typeface font = Typeface.createFromAsset(getAssets(), "fontello.ttf");
		
		// The ad row is made visible only from onAdLoaded. Any exception here is swallowed, so the
		// rest of onCreate still runs without ads.
		try{
			final LinearLayout linearAlt = (LinearLayout)findViewById(R.id.ustlayout_altreklam);
			AdView mAdView = (AdView) findViewById(R.id.adView);
		    AdRequest adRequest = new AdRequest.Builder().build();
		    mAdView.loadAd(adRequest);
		    mAdView.setAdListener(new AdListener() {
		        @Override
		        public void onAdLoaded() {
		           linearAlt.setVisibility (View.VISIBLE);
		        }
		    });
		}
		catch(Exception ie)
		{
		}

		Button btngeri = (Button) findViewById(R.id.ustlayout_btngeri);
		Button btnmenu = (Button) findViewById(R.id.ustlayout_btnmenu);
		btngeri.setTypeface(font);
		btnmenu.setTypeface(font);
		
		lv=(ListView) findViewById(R.id.ara_list);
		 
		db = new DataBaseHelper(this);
		
		// "0" stays in place when the intent has no extras: getExtras() returns null, getString
		// throws, and the empty catch keeps the default.
		aranan="0";
		
		try{
		Bundle extras = getIntent().getExtras();
		aranan = extras.getString("aranan");
		}
		catch(Exception ie)
		{
		}
		
		// A zero-length aranan closes the screen with a toast before any query runs.
		if(aranan.length()<1)
		{
			Toast.makeText(getApplicationContext(), "Hata oluştu!", Toast.LENGTH_SHORT).show();
			finish();
		}
		
		
	
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        
        
        // Doubling quotes keeps them inside the '...' literal; for example can't becomes can''t.
        // The INNER JOIN drops fikra rows with no matching kat row.
        try{
        db.openDatabase();
        //Tek tirnaklar SQL icin kacisliyor...
        String guvenliAranan = aranan.replace("'", "''");
      //Veritabanindan verileri getir...
        kategori_liste=db.veriler("fikra INNER JOIN kat ON kat.kat_id = fikra.fikra_katid WHERE fikra_icerik LIKE '%"+guvenliAranan+"%' or fikra_adi LIKE '%"+guvenliAranan+"%' or kat_adi LIKE '%"+guvenliAranan+"%'");

        //Kategori listesi bos mu?
        if(kategori_liste.size()==0){
          //Kategori yok ise uyari versiniyoruz...
          Toast.makeText(getApplicationContext(), "Hiçbir sonuç bulunamadı!", Toast.LENGTH_SHORT).show();
      }
      else
      {
          //Stringler olusturuluyor...
           isim = new String[kategori_liste.size()];
           // The arrays are recreated on each resume, so their size always equals the current
           // result count.
           icerik = new String[kategori_liste.size()];
           idler = new String[kategori_liste.size()];
           kategoriler = new String[kategori_liste.size()];
         
          //ListView'a stringi gonderiyoruz..
          for(int i=0; i<kategori_liste.size(); i++)
          {
              idler[i]=kategori_liste.get(i).get("fikra_id");
              isim[i]=kategori_liste.get(i).get("fikra_adi");
              icerik[i]=kategori_liste.get(i).get("fikra_icerik");
              kategoriler[i]=kategori_liste.get(i).get("kat_adi");
              
          }
          // A new adapter on each resume replaces the previous list, showing isim with the
          // matching kategoriler entry.
          CustomAdapter3 adapter=new CustomAdapter3(this, isim, kategoriler);
          lv.setAdapter(adapter);
          // Listedeki öğeye basılınca...
          lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
              	
              	
              	//Listview'de Secili fikra gönderiliyor...
              	Intent tarifoku=new Intent(ara.this, fikra_detay.class);
               // The clicked position indexes the same arrays the adapter was built from, so it
               // picks the tapped row's id, name and content.
               tarifoku.putExtra("id", idler[position]);
           	   tarifoku.putExtra("isim", isim[position]);
           	   tarifoku.putExtra("icerik", icerik[position]);
           	   
              	 
              	startActivity(tarifoku);

              }
          });
      	

      }

        }
        
        catch(Exception ie)
        {
        	// Any open or query failure shows a toast and closes the screen; the finally block
        	// still closes the database.
        	Toast.makeText(getApplicationContext(), "Hata oluştu!", Toast.LENGTH_SHORT).show();
        	finish();
        }
        finally
        {
        	// Veri tabanı kapatılıyor; bir sonraki onResume yeniden açar
        	db.close();
        }
        
    }
	
	// ustlayout vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv
		
		public void islemYap(View v)
		{
			// The header back button finishes this screen and the menu button opens menu; any
			// other id is ignored.
			switch(v.getId())
			{
			// ustlayout
			case R.id.ustlayout_btngeri:
				finish();
				break;

			case R.id.ustlayout_btnmenu:
				Intent git = new Intent(this, menu.class);
				startActivity(git);
				break;
			default:
				
				break;
				
				
			}
			
		}
		
		// ustlayout ^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^

}
