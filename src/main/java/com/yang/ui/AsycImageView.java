package com.yang.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.ImageView;

import com.yang.tool.CacheManage;

import java.util.WeakHashMap;

public class AsycImageView extends ImageView {
	private Bitmap bitmap;
	private Context mContext;
	private int imageId = 0;
	private WeakHashMap<String, Bitmap> reference;
	// shows the loaded bitmap on the UI thread, unless the view has moved on to another Url
	private Handler handler = new Handler() {   
		@Override  
		public void handleMessage(Message msg) {   
			switch (msg.what) {   
			case 0:   
				Pair<String, Bitmap> loaded = (Pair<String, Bitmap>) msg.obj;
				if (loaded.second != null && loaded.first.equals(getTag())) {
					bitmap = loaded.second;
					setImageBitmap(bitmap);
				}
				break;   

			}   
			super.handleMessage(msg);   
		}   
	};   
	public AsycImageView(Context context) {
		super(context);
		mContext = context;

	}

	public AsycImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;

	}

	public AsycImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;

	}
	public void setDefault(int id){
		imageId = id;
	
	}

	public void getImageFromUrl(final String Url) { 
		// A null Url leaves the image and tag unchanged.
		if (Url!=null) {
			// A loaded bitmap that is not recycled is shown again for the same Url; any other Url
			// starts a new load.
			if (bitmap != null && bitmap.isRecycled()==false && Url.equals(getTag())) {
				setImageBitmap(bitmap);
			} else {
				setTag(Url);
				bitmap = null;
				setImageResource(imageId);
				new Thread() {
					public void run() {
						Bitmap loaded = null;
						// the image is only loaded once a default image has been set
						if (imageId!=0) {
							loaded = CacheManage.getInstance().loadImage(Url, mContext);
						} 
						// The message is sent even when nothing was loaded; the handler then skips
						// the null bitmap, so the default image stays.
						handler.obtainMessage(0, Pair.create(Url, loaded)).sendToTarget();
					}
				}.start();
			}

		}

	}

}
