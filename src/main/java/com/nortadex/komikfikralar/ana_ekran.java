/*
 * Activity that, after the ustlayout base onCreate, inflates the ana_ekran layout into the
 * ustlayout_mainlayout container. It then gives the icon labels and the two header buttons the
 * fontello.ttf font and plays the slide_down animation on the logo. Taps reach islemYap, which no
 * Java code here calls, so the layout wires it as the click handler; it branches by view id to a
 * random fikra, other screens or an exit confirmation. The back key and the header back button
 * both lead to that confirmation, whose Evet ends the process.
 */
package com.nortadex.komikfikralar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

public class ana_ekran extends ustlayout {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// ustlayout vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv
		
		ViewGroup vg = (ViewGroup) findViewById(R.id.ustlayout_mainlayout);
		// Inflating with the container as root appends this screen's content inside the base
		// layout, which also holds the ustlayout_btngeri and ustlayout_btnmenu buttons looked up
		// below.
		ViewGroup.inflate(this, R.layout.ana_ekran, vg);
		
		// ustlayout ^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^
		
		Typeface font = Typeface.createFromAsset(getAssets(), "fontello.ttf");
		
		TextView ikonrastgele = (TextView) findViewById(R.id.anaekran_ikonrastgele);
		TextView ikonkategori = (TextView) findViewById(R.id.anaekran_ikonkategori);
		TextView ikonara = (TextView) findViewById(R.id.anaekran_ikonara);
		TextView ikonfavoriler = (TextView) findViewById(R.id.anaekran_ikonfavoriler);
		TextView ikoncikis = (TextView) findViewById(R.id.anaekran_ikoncikis);

		Button btngeri = (Button) findViewById(R.id.ustlayout_btngeri);
		Button btnmenu = (Button) findViewById(R.id.ustlayout_btnmenu);
		btngeri.setTypeface(font);
		btnmenu.setTypeface(font);
		
		
		ikonrastgele.setTypeface(font);
		ikonkategori.setTypeface(font);
		ikonara.setTypeface(font);
		ikonfavoriler.setTypeface(font);
		ikoncikis.setTypeface(font);

		//animasyonlar-----------
		ImageView image = (ImageView) findViewById(R.id.anaekran_logo);

		// Animation class, converts xml file into java objects using load animation
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_down);
		//Now that we have animation declared and instantiated, we assign this animation to the logo
		image.startAnimation(anim);

	}
	
	
	//Fonksiyonlar bolumu----------------
	
	
	
	
	
	public void RastgeleSecGonder()
	{
		DataBaseHelper db = new DataBaseHelper(this);
		try {
			db.openDatabase();
			// The SQL text picks one fikra row at random, read back as a map keyed by column name.
			// An empty table gives an empty list, which is handled by a toast instead of get(0)
			// failing.
			ArrayList<HashMap<String,String>> rastgele_fikra = db.veriler("fikra ORDER BY RANDOM() LIMIT 1");
			
			if(rastgele_fikra.size()==0){
				Toast.makeText(getApplicationContext(), "Hata oluştu!", Toast.LENGTH_SHORT).show();
			}
			else
			{
				//Rastgele secili fikra gönderiliyor...
				Intent tarifoku=new Intent(this, fikra_detay.class);
				// fikra_detay receives the row's fikra_id, fikra_adi and fikra_icerik values under
				// the keys id, isim and icerik.
				tarifoku.putExtra("id", rastgele_fikra.get(0).get("fikra_id"));
				tarifoku.putExtra("isim", rastgele_fikra.get(0).get("fikra_adi"));
				tarifoku.putExtra("icerik", rastgele_fikra.get(0).get("fikra_icerik"));
				 
				startActivity(tarifoku);
			}
		
		} catch (Exception e) {
			// Any failure while opening or querying ends in the same toast. The finally block
			// closes the database whether the query worked or not.
			Toast.makeText(getApplicationContext(), "Hata oluştu!", Toast.LENGTH_SHORT).show();
		} finally {
			// Veri tabanı kapatılıyor
			db.close();
		}

	}
	
	public void cikisYap()
	{
		AlertDialog.Builder alertdialog= new AlertDialog.Builder(this);
		
		alertdialog.setMessage("Çıkmak istediğinizden emin misiniz?");
		// setCancelable(false) keeps the back key and outside touches from closing the dialog, so
		// only Evet or Hayır dismiss it.
		alertdialog.setCancelable(false)
		.setPositiveButton("Evet",new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// System.exit(0) terminates the whole process rather than finishing only this
				// activity.
				System.exit(0);
			}
		}).setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		
		AlertDialog alert = alertdialog.create();
		alert.show();
	}
	
	@Override
	public void onBackPressed()
	{
		// Back goes through the confirmation dialog instead of the default finish.
		cikisYap();
	}


	public void islemYap(View v)
	{
		// The header back button leads to the same dialog as anaekran_cikis. anaekran_ara and the
		// header menu button both open menu.
		switch(v.getId())
		{
		case R.id.anaekran_rastgele:
			RastgeleSecGonder();
			
			break;
			
		case R.id.anaekran_kategoriler:
			Intent kategori_goster=new Intent(this,kategoriler.class);
			startActivity(kategori_goster);
			break;
		
		
		
		case R.id.anaekran_ara:
			Intent menu_goster=new Intent(this,menu.class);
			startActivity(menu_goster);
			break;
		case R.id.anaekran_favoriler:
			Intent fav_goster=new Intent(this,favoriler.class);
			startActivity(fav_goster);
			break;
			
		case R.id.anaekran_cikis:
			cikisYap();
			break;
			
			
		// ustlayout vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv
		case R.id.ustlayout_btngeri:
			cikisYap();
			break;

		case R.id.ustlayout_btnmenu:
			Intent git = new Intent(this, menu.class);
			startActivity(git);
			break;
		// ustlayout ^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^
		}
	}
	

}
