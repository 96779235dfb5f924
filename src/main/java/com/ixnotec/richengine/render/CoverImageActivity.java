/*
 * Shows one image full-screen, loaded by Glide from a URL string in the launching intent's extras.
 * The view can also flip the screen between portrait and landscape.
 */
package com.ixnotec.richengine.render;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.ixnotec.chat.R;

import strings.NativeReporter;

public class CoverImageActivity extends AppCompatActivity {
public final static String COVER_IMAGE_BITMAP = null;
 static{NativeReporter.init(CoverImageActivity.class,1125);}
 /**
  * Glide shows the placeholder drawable until the image at the URL has loaded into the img_full
  * view.
  */
 private void renderImage() {
        if(getIntent()!=null){
            Bundle b = getIntent().getExtras();
            String jpegUrlString = b.getString(NativeReporter.getString(4849));
            Glide.with(this).load(jpegUrlString)
                    .placeholder(R.drawable.ic_image_placeholder)
                    .into((ImageView) findViewById(R.id.img_full));
        }
    }
 @Override
 protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before renderImage runs, or findViewById would find no
        // img_full to load into.
        setContentView(R.layout.activity_cover_image);
        renderImage();
    }
 /**
  * The public method takes a View, so a layout can wire it to a click. If the screen is portrait
  * it asks for landscape; in any other orientation it asks for portrait.
  */
 public void orientationChange(View view) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

}
