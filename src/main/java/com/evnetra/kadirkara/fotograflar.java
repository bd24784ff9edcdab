/*
 * Shows a title-less screen listing rows from a web service, each with a name and a picture.
 * onCreate calls veritaban.belediyeprojeler(0) directly and binds the returned list to
 * ProductAdapter. The adapter fills one row layout per position and downloads that row's picture
 * from its address inside getView, so the picture is fetched again each time a row is drawn.
 */
package com.evnetra.kadirkara;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class fotograflar extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView: Android throws if a window feature is requested after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fotograflar);

		// fotoğraflı satırları web servisinden çekiyoruz
		veritaban veritabani = new veritaban();
		ArrayList<belediyeclass> productArray = veritabani.belediyeprojeler(0);
		ListView productList = (ListView) findViewById(R.id.product_list);
		productList.setAdapter(new ProductAdapter(this, R.layout.fotografliste, productArray));
	}

	public class ProductAdapter extends ArrayAdapter<belediyeclass> {
		ArrayList<belediyeclass> items;

		public ProductAdapter(Context context, int textViewResourceId, ArrayList<belediyeclass> objects) {
			super(context, textViewResourceId, objects);
			items = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.fotografliste, null);
			}
			TextView productName = (TextView) convertView.findViewById(R.id.product_name);
			ImageView productFoto = (ImageView) convertView.findViewById(R.id.product_foto);
			productName.setText(items.get(position).getProductName());

			// fotoğrafı FOTOGRAF adresinden yüklüyoruz
			try {
				// A null or malformed address, or a failed connection, lands in the catch and
				// leaves the image view as it was.
				InputStream akis = new URL(items.get(position).getproductFotograf()).openStream();
				Bitmap foto = BitmapFactory.decodeStream(akis);
				akis.close();
				// decodeStream gives null for data that is not an image.
				if (foto != null) {
					productFoto.setImageBitmap(foto);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}
	}
}
