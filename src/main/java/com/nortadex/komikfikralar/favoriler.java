/*
 * Activity whose onResume calls FavorileriGetir to join the favori, fikra and kat tables. When
 * that join returns nothing, it shows the favoriler_yok image and hides the list; otherwise it
 * fills the list through CustomAdapter3 from four parallel arrays. Tapping a row, or choosing Oku
 * in the long-press context menu, opens fikra_detay with that row's values. Sil removes the row
 * through DataBaseHelper.FavoriSil and reloads. The arrays are state shared between the loader,
 * the click listener and the context menu, so they must match the list currently shown.
 */
package com.nortadex.komikfikralar;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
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

public class favoriler extends ustlayout {
	
	DataBaseHelper db;
	
	//Bilgileri tutacak olan dizilerimiz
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
		ViewGroup.inflate(this, R.layout.favoriler, vg);
		
		// ustlayout ^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^
		
		Typeface font = Typeface.createFromAsset(getAssets(), "fontello.ttf");
		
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
		
		
		
		lv = (ListView) findViewById(R.id.favoriler_list);
		
		//Context Menu
		registerForContextMenu(lv);
		
		// The helper is only constructed here; the connection is opened in FavorileriGetir and in
		// the Sil action.
		db = new DataBaseHelper(this);
		
		
		
		
	}
	
	public void FavorileriGetir(){
		try{
		db.openDatabase();
	      //Veritabanindan verileri getir...
	        kategori_liste=db.veriler("favori INNER JOIN fikra ON favori.fikra_id = fikra.fikra_id INNER JOIN kat ON kat.kat_id = fikra.fikra_katid");

	        //EĞER Kategori listesi bos ise bir uyari Verilecek...
	        if(kategori_liste.size()==0){

	        	((ImageView) findViewById(R.id.favoriler_yok)).setVisibility(View.VISIBLE);
	        	// An empty result swaps the list for the favoriler_yok image. The else branch
	        	// swaps them back, so returning after rows are added restores the list.
	        	lv.setVisibility(View.GONE);
	          	
	        	//Kategori yok ise uyari versiniyoruz...
	        	Toast.makeText(getApplicationContext(), "Favori listeniz boş!", Toast.LENGTH_SHORT).show();

	      }
	      else
	      {
	          ((ImageView) findViewById(R.id.favoriler_yok)).setVisibility(View.GONE);
	          lv.setVisibility(View.VISIBLE);
	          //Stringler olusturuluyor...
	           isim = new String[kategori_liste.size()];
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
	          // A fresh adapter on each call replaces the old one, so a deletion shows as soon as
	          // FavorileriGetir runs again.
	          CustomAdapter3 adapter=new CustomAdapter3(this, isim, kategoriler);
	          lv.setAdapter(adapter);
	          // Listedeki öğeye basılınca...
	          lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	              @Override
	              public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	              	
	              	
	              	//Listview'de Secili fikra gönderiliyor...
	              	Intent tarifoku=new Intent(favoriler.this, fikra_detay.class);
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
			// On failure the screen closes after the toast; the finally block still closes the
			// database.
			Toast.makeText(getApplicationContext(), "Hata oluştu!", Toast.LENGTH_SHORT).show();
			finish();
		}
		finally
		{
			// Veri tabanı kapatılıyor; Sil ve bir sonraki onResume yeniden açar
			db.close();
		}

	}
	
	 @Override
	    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

	        if (v.getId()==R.id.favoriler_list) {
	          AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
	          menu.setHeaderTitle("İşlem");
	          // Both items use the row position as their item id, so onContextItemSelected can
	          // index the arrays with getItemId(). For example, a long press on the third row
	          // gives id 2 to both Oku and Sil, and only the titles tell them apart.
	          menu.add(Menu.NONE, info.position, Menu.NONE, "Oku");
	          menu.add(Menu.NONE, info.position, Menu.NONE, "Sil");
	        }
	    }
	 
	 @Override
	    public boolean onContextItemSelected(MenuItem item)
	    {
		 // The branch is chosen by comparing the title with "Sil". The only other item, Oku, falls
		 // to the else branch and opens the entry.
		 if(item.getTitle()=="Sil"){
				 try
					{
					 db.openDatabase();
					 
					 // The fikra_id of the long-pressed row is deleted, then FavorileriGetir
					 // rebuilds the arrays, so positions match the new shorter list.
					 db.FavoriSil(idler[item.getItemId()]);
					 //listelemeyi yeniden yapacak...
					 FavorileriGetir();

					}
					catch(Exception ie)
					{
					// On failure only a toast appears, and the list keeps its previous contents.
					Toast.makeText(getApplicationContext(), "Hata oluştu!", Toast.LENGTH_SHORT).show();
					}
	         }
	         else
	         {


		     	Intent tarifoku=new Intent(favoriler.this, fikra_detay.class);
		         tarifoku.putExtra("id", idler[item.getItemId()]);
	     	   tarifoku.putExtra("isim", isim[item.getItemId()]);
	     	   tarifoku.putExtra("icerik", icerik[item.getItemId()]);
	     	   
	        	startActivity(tarifoku);
	         }
		 
	        // Returning true marks the selection as handled.
	        return true;
	    }
	 
	 @Override
		protected void onResume() {
			super.onResume();
			// Reloading here refreshes the list each time the screen returns to the foreground,
			// for example after fikra_detay closes.
			FavorileriGetir();
		}


	// ustlayout vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv
	
	public void islemYap(View v)
	{
		// The header back button finishes this screen and the menu button opens menu; any other id
		// is ignored.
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
