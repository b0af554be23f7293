/*
 * Produces rows from three parallel arrays, ikon, isim and aciklama, filling the three TextViews
 * of menu_satir_layout from the same index. The ikon text is drawn in the fontello.ttf asset font,
 * so its strings render as glyphs of that font.
 */
package com.nortadex.komikfikralar;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class CustomAdapter4 extends BaseAdapter {

	String[] isim, ikon, aciklama;
	Context context;
	LayoutInflater inflater;

	/**
	 * Arguments come in the order ikon, isim, aciklama, which differs from the field declaration
	 * order. Swapping them would put each text in the wrong TextView.
	 */
	public CustomAdapter4(Context context, String[] ikon, String[] isim, String[] aciklama) {
		this.context = context;
		this.ikon = ikon;
		this.isim = isim;
		this.aciklama = aciklama;
	}

	@Override
	public int getCount() {
		// The count follows isim, so ikon and aciklama must be at least as long.
		return isim.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.menu_satir_layout, parent, false);
		TextView txtIkon = (TextView) itemView.findViewById(R.id.menulayout_simge);
		TextView txtIsim = (TextView) itemView.findViewById(R.id.menulayout_isim);
		TextView txtAciklama = (TextView) itemView.findViewById(R.id.menulayout_aciklama);
		
		txtIkon.setText(ikon[position]);
		txtIsim.setText(isim[position]);
		txtAciklama.setText(aciklama[position]);
		
		// Setting the typeface after the text is fine, since it only changes how the ikon text is
		// drawn.
		Typeface font = Typeface.createFromAsset(context.getAssets(), "fontello.ttf");
		txtIkon.setTypeface(font);

		return itemView;
	}

}
