/*
 * Runs the app's home screen: a grid of numbered tiles, sound and SMS tiles, a header row of
 * buttons, and a sliding menu on the right. A tap in onClick stores a code in RunC and plays the
 * shared zoom animation on the tapped view. When that animation ends, its listener reads RunC and
 * opens the matching activity or outside intent, so each tile's action waits for its animation.
 * Before the media player is built, checkmusic copies the bundled tracks to external storage; the
 * player then plays the first track when asked from the menu. Rows of the sliding menu arrive
 * through onListitemClick, and the back key goes through a confirmation dialog instead of closing
 * the screen.
 */
package com.melnera.slidingexample;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Gallery;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.slidingmenu.lib.SlidingMenu;

import ir.daldara.mahdaviat.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the click listener for every tile and as the callback Menufragment uses for its
 * rows, so both kinds of input land in this one instance.
 */
public class MainActivity extends SherlockFragmentActivity implements
Menufragment.MenuClickInterFace,View.OnClickListener {

	public static String one="onetime";
	SharedPreferences data;

	/**
	 * Used by header code 1000 to address an SMS and by code 1007 to fill the dialer.
	 */
	public static String phoneNumber="09120000000";
	/**
	 * Right-side drawer built in onCreate; the action bar and menu row 1 both toggle it.
	 */
	SlidingMenu menu;
	/**
	 * Views looked up in onCreate. onClick matches taps by view id and then animates the field
	 * that holds the same view.
	 */
	View ib1,ib2,ib3,ib4,ib5,ib6,ib7,ib8,ib9,ib10,
	ib11,ib12,ib13,ib14,ib15,ib16,ib17,ib18,ib19,ib20,ib21,
	ib22,ib23,ib24,ib25,ib26,ib27,ib28,ib29,ib30,ib31,ibsms,ibsounds,
	hhyek,hhdo,hhse,hhchahar,hhpanj,hhshish,hhhaft,hhhasht,hhno,fgall;
	
	/**
	 * Code of the most recent tap, written by onClick and read when the zoom animation ends; 0
	 * means no action is pending.
	 */
	int RunC;
	/**
	 * Player for /sdcard/mahdavi/r1.mp3. It is shared by the back handler and menu row 17 and
	 * released in onDestroy.
	 */
	MediaPlayer mp;
	/**
	 * One zoom animation instance, shared by every tile; its end listener does all the tile
	 * navigation.
	 */
	Animation anim;
	Boolean MessageService=false; 
	int i=0;

	private List<Drawable> drawables;   
	private Gallery gallery;
	private int selectedImagePosition=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before setup and the findViewById calls below, which would
		// otherwise return null.
		setContentView(R.layout.activity_main);
		// Runs before the player is created so that r1.mp3 is already on external storage on the
		// first launch.
		checkmusic();
		String path="/sdcard/mahdavi/r1.mp3";
		Uri iUri  = Uri.parse(path);
		// MediaPlayer.create returns null if the file cannot be opened. That is why
		// backButtonHandler wraps mp.stop() in a try block and menu item 17 checks for null.
		mp = MediaPlayer.create(this, iUri);
		
		
				  // Loaded before any click listener is attached, since onClick starts this
				  // animation on the tapped view.
				  anim =  AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom);  
			   // The same listener fires whichever tile started the animation, so the choice of
			   // action comes from RunC, not from the view.
			   anim.setAnimationListener(new Animation.AnimationListener() {

				public void onAnimationStart(Animation animation) {
					
					
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
							
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					
					// Only branch 1 starts j itself, so Yek receives the j1 extra set to Center;
					// the other numbered branches start a new Intent built for their own class.
					Intent j;
					j = new Intent(MainActivity.this, Yek.class);
					// RunC carries the tap code from onClick. Codes 1 to 31 are the numbered
					// tiles, 100 and 101 are the sounds and SMS tiles, and 1000 to 1008 are the
					// header buttons. Each branch but 1007 sets RunC back to 0, so a later animation end
					// with no new tap falls into default and does nothing.
					switch (RunC) 
					{
					  
					case 1:
						j.putExtra("j1", "Center");
						startActivity( j);
						// overridePendingTransition must follow startActivity to replace the
						// default transition with top_to_down and fide_out.
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 2:
						j.putExtra("j3", "Center");
						startActivity(new Intent(getApplicationContext(), Do.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 3:
						j.putExtra("j2", "Center");
						startActivity(new Intent(getApplicationContext(), Se.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 4:
						j.putExtra("j4", "Center");
						startActivity(new Intent(getApplicationContext(), Chahar.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 5:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Panj.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 6:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Shish.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 7:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Haft.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 8:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Hasht.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 9:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), No.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 10:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Da.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 11:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Yazda.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 12:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Davazda.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 13:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Sizda.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 14:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Chaharda.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 15:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Panzda.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 16:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Shanzda.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 17:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Hefda.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 18:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Hejda.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 19:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Nozda.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 20:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Bist.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 21:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Bistyek.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 22:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Bistdo.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 23:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Bistse.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 24:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Bistchahar.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 25:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Bistpanj.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 26:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Bistshish.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 27:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Bisthaft.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 28:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Bisthasht.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 29:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Bistno.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 30:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Si.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 31:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Siyek.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 100:
						// Codes 100 and 101 open their lists without any extra.
						startActivity(new Intent(getApplicationContext(), ringtone.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 101:
						startActivity(new Intent(getApplicationContext(), SMSlist.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 1000:
						
						// Opens a messaging app addressed to phoneNumber through an sms: URI; no
						// message body is set.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNumber, null)));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						
						break;
					case 1001:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), Zekr.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 1002:
			            try{
			                PackageManager pm = getPackageManager();
			                // Flag 0 asks for no extra metadata; publicSourceDir of the result is
			                // the path of the installed package file.
			                ApplicationInfo ai = pm.getApplicationInfo(getPackageName(), 0);

			                File srcFile = new File(ai.publicSourceDir);    
			                Intent share = new Intent();
			                share.setAction(Intent.ACTION_SEND);
			                share.setType("application/vnd.android.package-archive");
			                // The package file itself is attached as the shared stream, typed as
			                // an Android package archive.
			                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcFile));
			                // A chooser lets the user pick which app receives the file; its title
			                // is a fixed string.
			                startActivity(Intent.createChooser(share, "\u0627\u0631\u0633\u0627\u0644 \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0647 ...."));
			            }
			            catch(Exception e){
			                // Any failure, such as the package lookup throwing, is only logged;
			                // the transition and the RunC reset below still run.
			                Log.e("ShareApp", e.getMessage());
			            }
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 1003:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), AboutActivity.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 1004:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), AboutApp.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 1005:
						// Ends this activity directly, without the confirmation dialog the back
						// key shows.
						finish();
						RunC=0;
						break;
					case 1006:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), App.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					case 1007:
						// Opens the dialer with phoneNumber filled in; see dial.
						dial(phoneNumber);
						break;
					case 1008:
						j.putExtra("j5", "Center");
						startActivity(new Intent(getApplicationContext(), SendEmail.class));
						MainActivity.this.overridePendingTransition(R.anim.top_to_down, R.anim.fide_out);
						RunC=0;
						break;
					default:
						// Reached by code 102 from the fgall tile and by 0 when no tap is pending.
						RunC=0;
						break;
					}
				   
				}
			   }); 
		

				menu = new SlidingMenu(this);
				// RIGHT puts the drawer on the right edge; the behind offset sets how much of the
				// content stays visible when it is open.
				menu.setMode(SlidingMenu.RIGHT);
				// TOUCHMODE_FULLSCREEN lets a swipe anywhere on the content open the drawer, not
				// only at the edge.
				menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
				menu.setShadowWidthRes(R.dimen.shadow_width);
				menu.setShadowDrawable(R.drawable.shadow);
				menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
				menu.setFadeDegree(0.35f);
				// SLIDING_CONTENT slides only the content area, leaving the action bar in place.
				menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
				menu.setMenu(R.layout.menu);
				menu.setSlidingEnabled(true);
				
				// Passes false on each creation of this activity; the back dialog's confirm button
				// passes true.
				ShowNewDialog(false); 
				
				setup();
				
				ib1= findViewById(R.id.f1);
				ib2= findViewById(R.id.f2);
				ib3= findViewById(R.id.f3);
				ib4= findViewById(R.id.f4);
				ib5= findViewById(R.id.f5);
				ib6= findViewById(R.id.f6);
				ib7= findViewById(R.id.f7);
				ib8= findViewById(R.id.f8);
				ib9= findViewById(R.id.f9);
				ib10= findViewById(R.id.f10);
				ib11= findViewById(R.id.f11);
				ib12= findViewById(R.id.f12);
				ib13= findViewById(R.id.f13);
				ib14= findViewById(R.id.f14);
				ib15= findViewById(R.id.f15);
				ib16= findViewById(R.id.f16);
				ib17= findViewById(R.id.f17);
				ib18= findViewById(R.id.f18);
				ib19= findViewById(R.id.f19);
				ib20= findViewById(R.id.f20);
				ib21= findViewById(R.id.f21);
				ib22= findViewById(R.id.f22);
				ib23= findViewById(R.id.f23);
				ib24= findViewById(R.id.f24);
				ib25= findViewById(R.id.f25);
				ib26= findViewById(R.id.f26);
				ib27= findViewById(R.id.f27);
				ib28= findViewById(R.id.f28);
				ib29= findViewById(R.id.f29);
				ib30= findViewById(R.id.f30);
				ib31= findViewById(R.id.f31);
				hhyek=findViewById(R.id.hyek);
				hhdo=findViewById(R.id.hdo);
				hhse=findViewById(R.id.hse);
				hhchahar=findViewById(R.id.hchahar);
				hhpanj=findViewById(R.id.hpanj);
				hhshish=findViewById(R.id.hshish); 
				hhhaft=findViewById(R.id.hhaft); 
				hhhasht=findViewById(R.id.hhasht); 
				hhno=findViewById(R.id.hno); 
				ibsms=findViewById(R.id.fsms);
				ibsounds=findViewById(R.id.fsounds);
				fgall=findViewById(R.id.fgall);
				
				// Every view gets this activity as its listener, so all taps go through the id
				// switch in onClick.
				ib1.setOnClickListener(this);
				ib2.setOnClickListener(this);
				ib3.setOnClickListener(this);
				ib4.setOnClickListener(this);
				ib5.setOnClickListener(this);
				ib6.setOnClickListener(this);
				ib7.setOnClickListener(this);
				ib8.setOnClickListener(this);
				ib9.setOnClickListener(this);
				ib10.setOnClickListener(this);
				ib11.setOnClickListener(this);
				ib12.setOnClickListener(this);
				ib13.setOnClickListener(this);
				ib14.setOnClickListener(this);
				ib15.setOnClickListener(this);
				ib16.setOnClickListener(this);
				ib17.setOnClickListener(this);
				ib18.setOnClickListener(this);
				ib19.setOnClickListener(this);
				ib20.setOnClickListener(this);
				ib21.setOnClickListener(this);
				ib22.setOnClickListener(this);
				ib23.setOnClickListener(this);
				ib24.setOnClickListener(this);
				ib25.setOnClickListener(this);
				ib26.setOnClickListener(this);
				ib27.setOnClickListener(this);
				ib28.setOnClickListener(this);
				ib29.setOnClickListener(this);
				ib30.setOnClickListener(this);
				ib31.setOnClickListener(this);
				hhyek.setOnClickListener(this);
				hhdo.setOnClickListener(this);
				hhse.setOnClickListener(this);
				hhchahar.setOnClickListener(this);
				hhpanj.setOnClickListener(this);
				hhshish.setOnClickListener(this); 
				hhhaft.setOnClickListener(this); 
				hhhasht.setOnClickListener(this); 
				hhno.setOnClickListener(this); 
				ibsms.setOnClickListener(this);
				ibsounds.setOnClickListener(this);
				fgall.setOnClickListener(this);
				// Builds the list of seven drawables, z1 to z7 in that order.
				getDrawablesList();
				
	}
	@Override
	protected void onDestroy() {
		// mp is null when the track could not be opened, so the release is guarded; releasing
		// frees the player before the activity goes away.
		if (mp != null) mp.release();
		super.onDestroy();
	}
	/**
	 * This copies r1.mp3 to r3.mp3 from assets to /sdcard/mahdavi. A file that already exists is
	 * kept and not copied again; a copy that fails is deleted.
	 */
	private void checkmusic() {
		AssetManager assetManager = getAssets();
		// Runs for i = 1, 2, 3, giving r1.mp3 to r3.mp3. Each track has its own try, so one failed
		// copy does not stop the next.
		for(int i=1;i<4;i++){
		try {
			File rootsd = new File("/sdcard/mahdavi");
	        if (!rootsd.exists()) {
	        	// mkdir creates only the last directory. If the parent is absent it returns false,
	        	// and opening the output file then throws FileNotFoundException.
	        	rootsd.mkdir();
	        }
	        Log.v("TAG","coppy is begin");
		String destPath = "/sdcard/mahdavi/r"+String.valueOf(i)+".mp3";
		// source is only logged; the bytes come from the assets folder, not from this resource
		// URI.
		String source = "android.resource://" + getPackageName() + "/raw/r"+String.valueOf(i)+".mp3";
		Log.v(destPath, source);
		File f = new File(destPath);
        
        if (!f.exists()) {
        	Log.v("f", "File Not Exist");
        	// Throws FileNotFoundException if the asset is absent; the outer catch prints it and
        	// the loop moves on to the next track.
        	InputStream in = assetManager.open("r"+String.valueOf(i)+".mp3");
            OutputStream out = null;
            try {
            out = new FileOutputStream(destPath);
            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            } catch (IOException e) {
            	// A partial track would be kept by the exists check above on the next start.
            	f.delete();
            	// Rethrown so the outer catch logs it; the finally block still closes both streams
            	// first.
            	throw e;
            } finally {
            // in is opened outside the inner try, so it is closed here on both paths. out stays
            // null if its constructor threw.
            in.close();
            if (out != null) out.close();
            }
            Log.v("TAG","close ");}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			Log.v("TAG","ioexeption");
		}
		}
	}
	private void getDrawablesList() {
	      // Creates a new list on each call; the order gives z1 to z7 the indexes 0 to 6.
	      drawables = new ArrayList<Drawable>();
	      drawables.add(getResources().getDrawable(R.drawable.z1));
	      drawables.add(getResources().getDrawable(R.drawable.z2));
	      drawables.add(getResources().getDrawable(R.drawable.z3));
	      drawables.add(getResources().getDrawable(R.drawable.z4));
	      drawables.add(getResources().getDrawable(R.drawable.z5));
	      drawables.add(getResources().getDrawable(R.drawable.z6));
	      drawables.add(getResources().getDrawable(R.drawable.z7));
	   }  
	   private void setSelectedImage(int selectedImage) {
	      // Positions 1 to 7 open App, 8 and 9 open a store web page, and any other value,
	      // including 0, does nothing.
	      switch (selectedImage) {
		case 1:
			startActivity(new Intent(getApplicationContext(), App.class));
			break;
		case 2:
			startActivity(new Intent(getApplicationContext(), App.class));
			break;
		case 3:
			startActivity(new Intent(getApplicationContext(), App.class));
			break;
		case 4:
			startActivity(new Intent(getApplicationContext(), App.class));
			break;
		case 5:
			startActivity(new Intent(getApplicationContext(), App.class));
			break;
		case 6:
			startActivity(new Intent(getApplicationContext(), App.class));
			break;
		case 7:
			startActivity(new Intent(getApplicationContext(), App.class));
			break;
		case 8:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://cafebazaar.ir/app/?id=ir.example.sargarmi")));
			break;
		case 9:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://cafebazaar.ir/app/?id=ir.example.sargarmi")));
			break;
		default:
			break;
		}
	      
	   }
	
	private void setup() 
	{  

			// R.id.love must exist in activity_main, or l is null and setText throws.
			TextView l=(TextView)findViewById(R.id.love);
			
			// The fixed text is passed through PersianReshape.reshape before it is shown.
			l.setText(PersianReshape.reshape("\u067e\u0633\u0646\u062f\u0647\u0627"));
	}
	@Override
	public void onBackPressed() {

	   // Does not call the superclass, so back never finishes the activity directly; the dialog
	   // decides what happens.
	   backButtonHandler();
	   return;

	}
	public void backButtonHandler() {
		try {
			mp.stop();
			// prepare after stop returns the player to the prepared state, so a later start plays
			// from the beginning. Any exception is dropped so that the dialog still appears.
			mp.prepare();
		} catch (Exception e1) {
		}
		// ContextThemeWrapper applies popup_theme to this dialog alone, without changing the
		// activity's theme.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.popup_theme));
		alertDialog.setTitle("\u062e\u0631\u0648\u062c");
		alertDialog.setMessage("\u0622\u06cc\u0627\u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u062e\u0627\u0631\u062c \u0634\u0648\u06cc\u062f\u061f");
		alertDialog.setIcon(R.drawable.exit1);
		alertDialog.setNegativeButton("\u062e\u06cc\u0631",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Cancelling only closes the dialog; the activity stays open.
						dialog.cancel();
					}
				});
		alertDialog.setPositiveButton("\u0628\u0644\u0647",new DialogInterface.OnClickListener() 
		{
					public void onClick(DialogInterface dialog, int which) {
						// Confirming hands over to ShowNewDialog with exit set to true, not to
						// finish.
						ShowNewDialog(true);
						
					}
				});
		alertDialog.show();
	}
	protected void ShowNewDialog(boolean exit) {
		// Builds and shows a new CDC on every call, passing the flag through unchanged.
		CDC c=new CDC(this,exit);
		c.show();
	}
	@Override
	public void onClick(View v) {
		// RunC is set before the animation starts so the end listener sees the code. A second tap
		// before the animation ends overwrites it, so the value read at the end belongs to the
		// latest tap.
		switch(v.getId()){
		case R.id.hyek:RunC=1000;
					   hhyek.startAnimation(anim);
					   break;
		case R.id.hdo:RunC=1001;
					   hhdo.startAnimation(anim);
					   break;
		case R.id.hse:RunC=1002;
					   hhse.startAnimation(anim);
					   break;
		case R.id.hchahar:RunC=1003;
					   hhchahar.startAnimation(anim);
					   break;
		case R.id.hpanj:RunC=1004;
					   hhpanj.startAnimation(anim);
					   break;
		case R.id.hshish:RunC=1005;
					   hhshish.startAnimation(anim);
					   break;
		case R.id.hhaft:RunC=1006;
					   hhhaft.startAnimation(anim);
					   break;
		case R.id.hhasht:RunC=1007;
					   hhhasht.startAnimation(anim);
					   break;
		case R.id.hno:RunC=1008;
					   hhno.startAnimation(anim);
					   break;
		case R.id.f1:RunC=1;
					  ib1.startAnimation(anim);
					  break;
		case R.id.f2:RunC=2;
					 ib2.startAnimation(anim);
					 break;
		case R.id.f3:RunC=3;
					 ib3.startAnimation(anim);
					 break;
		case R.id.f4:RunC=4;
					 ib4.startAnimation(anim);
					 break;
		case R.id.f5:RunC=5;
					 ib5.startAnimation(anim);
					 break;
		case R.id.f6:RunC=6;
					 ib6.startAnimation(anim);
					 break;
		case R.id.f7:RunC=7;
					 ib7.startAnimation(anim);
					 break;
		case R.id.f8:RunC=8;
					 ib8.startAnimation(anim);
					 break;
		case R.id.f9:RunC=9;
					 ib9.startAnimation(anim);
					 break;
		case R.id.f10:RunC=10;
					 ib10.startAnimation(anim);
					 break;
		case R.id.f11:RunC=11;
					  ib11.startAnimation(anim);
					  break;
		case R.id.f12:RunC=12;
					  ib12.startAnimation(anim);
					  break;
		case R.id.f13:RunC=13;
					  ib13.startAnimation(anim);
					  break;
		case R.id.f14:RunC=14;
					  ib14.startAnimation(anim);
					  break;
		case R.id.f15:RunC=15;
					 ib15.startAnimation(anim);
					 break;				
		case R.id.f16:RunC=16;
					 ib16.startAnimation(anim);
					 break;
		case R.id.f17:RunC=17;
					 ib17.startAnimation(anim);
					 break;
		case R.id.f18:RunC=18;
					 ib18.startAnimation(anim);
					 break;
		case R.id.f19:RunC=19;
					 ib19.startAnimation(anim);
					 break;
		case R.id.f20:RunC=20;
					 ib20.startAnimation(anim);
					 break;
		case R.id.f21:RunC=21;
					 ib21.startAnimation(anim);
					 break;
		case R.id.f22:RunC=22;
					 ib22.startAnimation(anim);
					 break;
		case R.id.f23:RunC=23;
					  ib23.startAnimation(anim);
					  break;
		case R.id.f24:RunC=24;
					  ib24.startAnimation(anim);
					  break;
		case R.id.f25:RunC=25;
					  ib25.startAnimation(anim);
					  break;
		case R.id.f26:RunC=26;
				      ib26.startAnimation(anim);
				      break;
		case R.id.f27:RunC=27;
					  ib27.startAnimation(anim);
					  break;
		case R.id.f28:RunC=28;
					  ib28.startAnimation(anim);
					  break;
		case R.id.f29:RunC=29;
					 ib29.startAnimation(anim);
					 break;
		case R.id.f30:RunC=30;
					  ib30.startAnimation(anim);
					  break;
		case R.id.f31:RunC=31;
					  ib31.startAnimation(anim);
					  break;
		case R.id.fsms:RunC=101;
					  ibsms.startAnimation(anim);
					  break;
		case R.id.fgall:RunC=102;
		  fgall.startAnimation(anim);
		  break;
		case R.id.fsounds:RunC=100;
						   ibsounds.startAnimation(anim);
						   break;
		// Views not listed here leave both RunC and the animation untouched.
		default: break;
		}

	}
	
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every action bar item toggles the drawer, and the item is then still passed to the
		// superclass.
		menu.toggle();
		
		
		
		return super.onOptionsItemSelected(item);
	}
	
	public void dial(String num)
	{
		// ACTION_DIAL opens the dialer with the number filled in; it places no call by itself.
		Intent callIntent = new Intent("android.intent.action.DIAL");

		// The number is trimmed and URI-encoded, so characters such as '#' keep their meaning
		// inside the tel: URI.
		callIntent.setData(Uri.parse("tel:" + Uri.encode(num.trim().toString())));

		// FLAG_ACTIVITY_NEW_TASK starts the dialer in a task of its own.
		callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		startActivity(callIntent);
	}
	
	@Override
	public void onListitemClick(int item) {
		Intent i;

		switch (item){
		case 1:	menu.toggle();		    			// toggle menu
				break;
				
		case 2:	i = new Intent(this, SettingsActivity.class);	// settings
    			startActivity(i);
    			break;
    			
		case 3:	startActivity( new Intent(this,androidlove.class));
				break;
			
		case 4: startActivity( new Intent(this,AboutActivity.class)); // about
				break;
				
		case 5:	finish();
    			break;
    			
		case 6:Intent feed = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=ir.example.mahdaviat"));
	            startActivity(feed);
	            break;
	  	   
		case 8: Intent search = new Intent(this,AndroidSQLiteForSearch.class);
				startActivity(search);
				break;
    			
		case 9:try{
			// Any exception from starting setwallpaper is dropped, so a failed start leaves the
			// user on this screen.
			startActivity( new Intent(getApplicationContext(),setwallpaper.class));
				
			}catch(Exception e){}
				

			break;
    			
		case 10: startActivity( new Intent(this,App.class));
				break;
				
		case 15: // email
				Intent emailintent = new Intent(this,SendEmail.class);
				startActivity(emailintent);
				// This row uses zoom_enter where the tiles use top_to_down.
				overridePendingTransition(R.anim.zoom_enter, R.anim.fide_out);
				break;
				
		case 16: // last reading
				try {
					Intent lastintent = new Intent(this,LastReading.class);
					startActivity(lastintent);
					
				} catch (Exception e) {
					
				}
				break;
				
		case 17: 
				   // Returns at once when the track could not be opened, so the calls below never
				   // run on null.
				   if(mp==null)
					   break;
				   if(mp.isPlaying())
				   {
					   // After stop, the player cannot start again until prepare succeeds, so the
					   // next press of this row plays the track from the start.
					   mp.stop();
					   try {
						mp.prepare();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				   }
				   else
				   mp.start();
				   break;
		default: 	break; 
				 			 
		}
	}

}
