/*
 * Holds user preferences as static fields shared across the app, stores them in a
 * SharedPreferences file named by TypeApp.appName, and serves as the settings screen that edits
 * them. reloadRegister reads each key with the current field value as its default, and
 * saveRegistry writes every key back; both copy Rate into Global.act.rateSpeak. The screen fills
 * its controls from the statics in load and writes them back through save when finish is called.
 */
package net.bridanor.bronzelib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.Toast;

import com.mhm.arbactivity.ArbBaseActivity;

public class Setting extends ArbBaseActivity {
	public static String Version = "";
	/**
	 * These initial values are the defaults used when a key is not stored yet.
	 */
	public static boolean IsSpelling = true, IsSpeak = true, isStartHelp = true;
	/**
	 * IndexSize is 0, 1 or 2 for small, medium or large text; getSizeText maps it to a style.
	 */
	public static int Rate = 10, IndexMoreApp = 0, IndexSize = 1;
	
	private CheckBox checkIsSpelling, checkIsSpeak;
	private RadioButton radioFontSmall, radioFontMedium, radioFontLarge;
	private SeekBar seekRate;
	
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	try {
    		setContentView(R.layout.setting);
    		setTitle(R.string.arb_setting);		
    		
			checkIsSpelling = (CheckBox) findViewById(R.id.checkSpelling);
			checkIsSpeak = (CheckBox) findViewById(R.id.checkSpeak);
			radioFontSmall = (RadioButton) findViewById(R.id.radioFontSmall);
			radioFontMedium = (RadioButton) findViewById(R.id.radioFontMedium);
			radioFontLarge = (RadioButton) findViewById(R.id.radioFontLarge);
			seekRate = (SeekBar) findViewById(R.id.seekRate);
			
			load();
    	} catch (Exception e) {
    		Global.addError("011", e);
    	}
	}
    
    public static void reloadRegister(Activity act) {
    	try {
			// Private mode, in a file named per variant, so each variant keeps its own settings.
			SharedPreferences reg = act.getSharedPreferences(TypeApp.appName, Context.MODE_PRIVATE);
			
    		Version = reg.getString("Version", Version);
    		IsSpelling = reg.getBoolean("IsSpelling", IsSpelling);
    		IsSpeak = reg.getBoolean("IsSpeak", IsSpeak);
    		Rate = reg.getInt("Rate", Rate);
    		IndexMoreApp = reg.getInt("IndexMoreApp", IndexMoreApp);
    		IndexSize = reg.getInt("IndexSize", IndexSize);
    		isStartHelp = reg.getBoolean("isStartHelp", isStartHelp);
    		
    		// Keeps the activity's speech rate in step with the stored Rate.
    		Global.act.rateSpeak = Rate;
    	} catch (Exception ex) {
    		Global.addError("012", ex);
    	}
    }
     
    private static boolean saveRegistry() {
    	try {
    		// Uses Global.act rather than this so static callers can save; Global.act must already
    		// be set.
    		SharedPreferences.Editor edit = Global.act.getSharedPreferences(TypeApp.appName, Context.MODE_PRIVATE).edit();
    		 
    		edit.putString("Version", Version);
    		edit.putBoolean("IsSpelling", IsSpelling);
    		edit.putBoolean("IsSpeak", IsSpeak);
    		edit.putInt("Rate", Rate);
    		edit.putInt("IndexMoreApp", IndexMoreApp);
    		edit.putInt("IndexSize", IndexSize);
    		edit.putBoolean("isStartHelp", isStartHelp);
    		
    		// commit writes synchronously before returning; the method returns true whether or not
    		// anything failed.
    		edit.commit();

    		Global.act.rateSpeak = Rate;
    	} catch (Exception ex) {
    		Global.addError("013", ex);
    	} 
    	return true;
    }    
    
    public void clickDownloadSpeech(View v) {
    	Global.act.downloadSpeech();
    }
    
    public void clickLearnSpeech(View v) {
    	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=JkWJIOpBmJE")));
    }
    
	/**
	 * Paints every tab black, then the current one blue; call it again after each tab change.
	 */
	public static void setTabColor(TabHost tabHost) {
	    for(int i=0;i<tabHost.getTabWidget().getChildCount();i++) {
	        tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.BLACK);
	    }
	    
	    tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundColor(Color.BLUE);
	}
    
    // -------------------------------------------------------
    // SUB Function
    // -------------------------------------------------------    
    private void load() {
    	try {
			checkIsSpelling.setChecked(IsSpelling);
			checkIsSpeak.setChecked(IsSpeak);
			
			// Exactly one radio is checked for IndexSize 0, 1 or 2; any other value leaves none
			// checked.
			radioFontSmall.setChecked(IndexSize == 0);
			radioFontMedium.setChecked(IndexSize == 1);
			radioFontLarge.setChecked(IndexSize == 2);
			
			seekRate.setProgress(Rate);
    	} catch (Exception e) {
    		Global.addError("014", e);
    	}
    }
    
    private boolean save() {
    	try {
	    	IsSpelling = checkIsSpelling.isChecked();  
	    	IsSpeak = checkIsSpeak.isChecked();
	    	Rate = seekRate.getProgress();
	    	
	    	// If no radio is checked, IndexSize keeps its earlier value.
	    	if (radioFontSmall.isChecked())
	    		IndexSize = 0;
	    	else if (radioFontMedium.isChecked())
	    		IndexSize = 1;
	    	else if (radioFontLarge.isChecked())
	    		IndexSize = 2;
	    	
	    	saveRegistry();
    	} catch (Exception e) {
    		Global.addError("015", e);
    	}
    	
    	return true;
	}
    
    /**
     * Stores a fixed version string and saves all the preferences with it.
     */
    public static void setVersion() {
    	Version = "3.2.1.1";
    	saveRegistry();
    }
    
    public static void startApp() {
    	try {
	    	// Counts starts and wraps: 10000 becomes 10001, which is reset to 0.
	    	IndexMoreApp++;
	    	if (IndexMoreApp > 10000) 
	    		IndexMoreApp = 0;
	    	
	    	isStartHelp = false;
    		saveRegistry();
    	} catch (Exception e) {
    		Global.addError("016", e);
    	}
    }
    
	@Override
	public void finish() {
		// Every path through finish stores the controls' values before the screen closes.
		save();
	    Toast.makeText(getBaseContext(), R.string.arb_save_setting, Toast.LENGTH_SHORT).show();		    	
	    super.finish();
    }
	
	public static int getSizeText() {

    	// Any value other than 0 or 2 gives the medium style.
    	if (IndexSize == 0)
    		return android.R.style.TextAppearance_Small;
    	else if (IndexSize == 2)
    		return android.R.style.TextAppearance_Large;
    	else
    		return android.R.style.TextAppearance_Medium;
	}
	
}
