/*
 * Main dictionary screen, built on the ArbSpeechAdmob base by overriding its hooks startSetting,
 * reloadLanguageReg, openConnection and showProgram. A word typed into editInput reaches
 * executeSearch from the keyboard search key, the search icon or clickSearch. executeSearch fills
 * listWord from Global.excuteDictioary, falls back to spelling suggestions or a message when
 * nothing matches, and speaks the word when something does. Each search leaves Global.currentID,
 * currentWord and isRightWord set, and checkFav and the favourite icon read them. One
 * medium-rectangle AdView is loaded when the program is shown and is handed out through
 * isLoadNative and addNativeAds.
 */
package net.bridanor.bronzelib;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mhm.arbactivity.ArbCompatActivity;
import com.mhm.arbadmob.ArbSpeechAdmob;
import com.mhm.arbstandard.ArbDeveloper;

public class MainApp extends ArbSpeechAdmob {
	//MAIN
	public EditText editInput;
	private ListView listWord;
	private ImageView imageSpeaker, imageExample, imageConversation, imageSearch, imageFav, imageShowFav;
	/**
	 * Replaced by the array Global.excuteDictioary returns, so the initial 100-slot array only
	 * stands until the first search; correctHold works the same way for suggestions.
	 */
	private Global.TWord[] wordHold = new Global.TWord[100];
	private Global.TWord[] correctHold = new Global.TWord[100];
	/**
	 * Tag values stored on each icon; button_clicker compares v.getTag() against them, so every
	 * value must differ.
	 */
	private final int speakerID = 0, exampleID = 1, conversationID = 2, searchID = 3, favID = 4, showFavID = 6;
	/**
	 * When true, onCreate calls startTimer(1) instead of startTimer().
	 */
	public static boolean isFastStart = false;
	
	//Ads
	private boolean isShowAds = true;
	/**
	 * Counts calls to executeAds, one per search; from the second search on, isShowAds is false.
	 */
	private int indexAds = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// TypeApp.StartTypeApp runs before super.onCreate, so the variant's flags, ad IDs and
		// typeLang1 are already set when the base onCreate runs.
		try {
			//Developer options
			ArbDeveloper.reloadDeveloperOption(this);
			
			//All Types
			TypeApp.StartTypeApp(this);

			//Start App
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.main);	    	 
			 
	        //Global Variables
			Global.act = this;
			
			//Start timers
			if (isFastStart)
				startTimer(1);
			else
				startTimer();	
		} catch (Exception e) {
			// Failures are logged with a code through Global.addError and not rethrown, so a
			// broken step leaves the screen partly set up.
			Global.addError("022", e);
		}
	}

	@Override
	public void startSetting() {
		super.startSetting();

		try {
	    	//Find controls and register events
			//MAIN
			editInput = (EditText) findViewById(R.id.editInput);
			editInput.setOnEditorActionListener(new Edit_Search());
			listWord = (ListView) findViewById(R.id.listAnswer);
			
			// Variants without speech hide the whole extra bar.
			if (!TypeApp.isSpeak)
				findViewById(R.id.include_bar_more).setVisibility(View.GONE);
			
			imageSpeaker = (ImageView) findViewById(R.id.imageSpeaker);
			imageSpeaker.setTag(speakerID);
			imageSpeaker.setOnClickListener(new button_clicker());

			imageShowFav = (ImageView) findViewById(R.id.imageShowFav);
			imageShowFav.setTag(showFavID);
			imageShowFav.setOnClickListener(new button_clicker());
			
			imageExample = (ImageView) findViewById(R.id.imageExample);
			imageExample.setTag(exampleID);
			imageExample.setOnClickListener(new button_clicker());
			if (!TypeApp.isExample)
				imageExample.setVisibility(View.GONE);
				
			imageConversation = (ImageView) findViewById(R.id.imageConversation);
			imageConversation.setTag(conversationID);
			imageConversation.setOnClickListener(new button_clicker());
			if (!TypeApp.isConversation)
				imageConversation.setVisibility(View.GONE);
			
			imageSearch = (ImageView) findViewById(R.id.imageSearch);
			imageSearch.setTag(searchID);
			imageSearch.setOnClickListener(new button_clicker());
			
			imageFav = (ImageView) findViewById(R.id.imageFav);
			imageFav.setTag(favID);
			imageFav.setOnClickListener(new button_clicker());
			// Without favourites, both the toggle icon and the show-favourites row are hidden.
			if (!TypeApp.isFav) {
				imageFav.setVisibility(View.GONE);
				findViewById(R.id.linearShowFav).setVisibility(View.GONE);
			}

			//MAIN
			editInput.setText("");

		    //Long Click
			TextView textTitle = (TextView) findViewById(R.id.textTitle);
			textTitle.setOnLongClickListener(new ArbCompatActivity.show_mes_dialog());
		} catch (Exception e) {
			Global.addError("022", e);
		}
	}

	@Override
	public void reloadLanguageReg() {
		super.reloadLanguageReg();
		
		try {
			// Loads saved preferences into Setting's statics, then the sentence lists;
			// More.loadAllFile returns at once after its first run, so a language reload does not
			// read the files again.
			Setting.reloadRegister(this);
			More.loadAllFile();
		} catch (Exception e) {
			Global.addError("024", e);
		}
	}		
	
	@Override
	public boolean openConnection() {
		super.openConnection();
		// The base result is ignored; only Global.OpenConnection decides the return value.
		return Global.OpenConnection();
	}
	
	@Override
	public void showProgram() {
		super.showProgram();
		
		try {
	    	// Swaps the splash layout for the main one, then wires the menu and schedules the
	    	// first-start help.
	    	isDoubleClose = true;
			findViewById(R.id.include_splash).setVisibility(View.GONE);
			findViewById(R.id.include_main).setVisibility(View.VISIBLE);
			
			//main
			editInput.requestFocus();
			
			findViewById(R.id.linearMenu).setOnClickListener(new menu_click());
			
			//Show help on first start
			if (Setting.isStartHelp)
				startActivity(new Intent(MainApp.this, HelpActivity.class)); 
			
			// Setting.startApp clears isStartHelp and saves it, so the check just above opens
			// HelpActivity only on the first start.
			Setting.startApp();
			
			//Load Native
			loadNativeAd();
		} catch (Exception e) {
			Global.addError("020", e);
		}		
	}
	
	private void showMenu() {
		// AppMenu.isClose keeps a second menu from opening while one is already shown.
		if (AppMenu.isClose)
			new AppMenu(MainApp.this);
	}

	public void executeSearch() {
		try {
			// Resets the shared search state first, so an empty input leaves no stale word behind
			// for checkFav or the favourite icon.
			Global.currentID = 0;
			Global.isRightWord = false;
			Global.currentWord = "";
			
			String input = editInput.getText().toString().trim();
			if (!input.equals("")) {
				// currentWord keeps the trimmed input as typed; the favourite icon compares it
				// with the current text to spot an edited word.
				Global.currentWord = input;
				
				// Normalises capitalisation for the lookup: "hELLO" becomes "Hello", and a
				// one-letter "a" becomes "A".
				input = input.substring(0, 1).toUpperCase() + input.substring(1, input.length()).toLowerCase();
				wordHold = Global.excuteDictioary(input);
				 
				AdapterWord adapter = new AdapterWord(wordHold, true);
				listWord.setAdapter(adapter);
				// An empty first slot means no match; suggestions are tried only when
				// Setting.IsSpelling is on.
				if (!input.equals("") && wordHold[0] == null) {
					//Correct
		    		if (Setting.IsSpelling) {
						correctHold = Global.CorrectDictioary(input);
						AdapterWord adapterCorrect = new AdapterWord(correctHold, true);
						
						if (correctHold[0] != null)
							Global.showList(adapterCorrect, editInput.getText().toString());
						else
							Global.showMes(R.string.arb_not_found);
					} else
						Global.showMes(R.string.arb_not_found);
				} else if (Setting.IsSpeak) {
					// Global.isRightWord is reset above and read after the lookup; the negated
					// value goes to speakOutMain as isSound.
					if (Global.isRightWord)
						speakOutMain(input, false);
					else
						speakOutMain(input, true);
				}
			}	
			
			// checkFav and executeAds also run for an empty input, so the icon falls back to
			// not-favourite.
			checkFav();
			executeAds();
		} catch (Exception e) {
			Global.addError("021", e);
		}
	}

	public void checkFav() {
		imageFav.setImageResource(R.drawable.but_fav_false);
		
		// Only a found entry (currentID > 0) can show as favourite; mistake is 0 for a right word
		// and 1 otherwise, the same pair setFAV stores.
		if (Global.currentID > 0) {
			int mistake = Global.isRightWord ? 0 : 1;
			if (Global.isFAV(Global.currentID, mistake))
				imageFav.setImageResource(R.drawable.but_fav_true);
		} 
	}

	private class button_clicker implements View.OnClickListener {
		public void onClick(View v) {
			try {
				// The tag must be an Integer; a view without one throws, and the exception is
				// caught below.
				int imageID = (Integer) v.getTag();

				// Showing favourites works with an empty input; every other icon needs a non-empty
				// word.
				if (imageID == showFavID) {
					boolean isShow = Global.searchFav();
					if (!isShow)
						Global.showMes(R.string.arb_there_no_favorite);
				} else {

					String input = editInput.getText().toString().trim();
					if (input.equals(""))
						Global.showMes(R.string.please_make_sure_entered_word);
					else {
						if (imageID == speakerID) {
							if (Global.isRightWord)
								speakOutMain(input, false);
							else
								speakOutMain(input, true);
						} else if (imageID == exampleID) {
							boolean isShow = More.searchWord(input, More.exampleID, "Example");
							if (!isShow) {
								Global.showMes(R.string.there_no_examples_word);
							}
						} else if (imageID == conversationID) {
							boolean isShow = More.searchWord(input, More.conversationID, "Conversation");
							if (!isShow)
								Global.showMes(R.string.there_conversation_about_word_sentences);
						} else if (imageID == searchID) {
							executeSearch();
						} else if (imageID == favID) {
							// If no search has run, or the text changed since the last one, the
							// icon searches instead of storing. For example, after searching
							// "house" and editing to "mouse", a tap looks up "mouse" and stores
							// nothing for "house".
							if (Global.currentID == 0 || !Global.currentWord.equals(input))
								executeSearch();
							else if (Global.currentID > 0) {
								int mistake = Global.isRightWord ? 0 : 1;
								Global.setFAV(Global.currentID, mistake);
								checkFav();
							}
						}
					}
				}
			} catch (Exception e) {
				Global.addError("026", e);
			}
		}
    }
	
	private class Edit_Search implements TextView.OnEditorActionListener {
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        	// Only the IME search action is handled and consumed with true; other actions, and an
        	// exception, return false.
        	if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        		try {
        			executeSearch();

    				return true;
    			} catch (Exception e) {
    				Global.addError("025", e);
    			}
        	} 
			
       		return false;
		}
	}
	
	private class menu_click implements View.OnClickListener {
		public void onClick(View v) {
			showMenu();
		}
	}
	
	/**
	 * Has the public void (View) signature Android needs for an android:onClick layout binding.
	 */
	public void clickSearch(View v){
		executeSearch();
	}
	
	public void speakOutMain(String word, boolean isSound) {
		super.speakOut(word, isSound);
	}

	@Override
	public void addBeforeMes() {
    	try {
    		// Adds the row counts of the Latin, Arabic and Relation tables from Global.con to the
    		// message list.
    		Global.addMes("Latin: " + Integer.toString(Global.con.getCount("Latin", "")));
    		Global.addMes("Arabic: " + Integer.toString(Global.con.getCount("Arabic", "")));
    		Global.addMes("Relation: " + Integer.toString(Global.con.getCount("Relation", "")));
    	} catch (Exception e) {
    		Global.addError("030", e);
    	}
	}
	
	private void executeAds() {
    	try {
			indexAds++;
			if (indexAds > 1) {
				if (isShowAds)
					isShowAds = false;
			}
    	} catch (Exception e) {
    		Global.addError("030", e);
    	}
	}	
	
	//START admob native
	public AdView nativeAd;
	public boolean isLoadNative = false;
	
	private void loadNativeAd() {
    	try {
		    //Admob
			nativeAd = new AdView(this);
			nativeAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
			nativeAd.setAdUnitId(TypeApp.adsID);
	    	
			isLoadNative = false;
    		
			nativeAd.setAdListener(new AdListener() {
    		    @Override
    		    public void onAdLoaded() {
    		    	try {
	        			Global.addMes("Ad loaded. Admob Native!");
	        			isLoadNative = true;
    		    	} catch (Exception e) {
    		    		Global.addError("030", e);
    		    	}
    		    }
    		});
	    	
    		nativeAd.getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener()
			{
				@Override
				public void onGlobalLayout()
				{
				}
			});
			
			AdRequest adRequest = new AdRequest.Builder().build();
			nativeAd.loadAd(adRequest);
			Global.addMes("loadAdmobNative: " + TypeApp.adsID);			
    	} catch (Exception e) {
    		Global.addError("030", e);
    	}
	}	
	
	/**
	 * Both flags are cleared by the one call of isLoadNative(int) that returns true; the next call
	 * then destroys the ad.
	 */
	private boolean isShowNativeAds1 = true, 
					isShowNativeAds2 = true; 
	private int indexNativeAds = 0;
	
	/**
	 * Returns true at most once. The first two calls that reach the counter always return false,
	 * and after that index must be 4 to 7 and the ad loaded. Called with index 5 and the ad
	 * loaded: false, false, then true; a fourth call destroys the ad and returns false.
	 */
	public boolean isLoadNative(int index) {
    	try {
			if (nativeAd == null)
				return false;
	    	
			if (!isShowNativeAds1 && !isShowNativeAds2) {
				onDestroyNative();
				return false;
			}
			
			indexNativeAds++;
			if (indexNativeAds <= 2)
				return false;
			
			if (index < 4)
				return false;
			
			if (index > 7)
				return false;

			if (!isLoadNative)
				return false;
			
			isShowNativeAds2 = false;			
			isShowNativeAds1 = false;
			return true;
    	} catch (Exception e) {
    		Global.addError("030", e);
    	}
    	
    	return false;
	}
	
	public void addNativeAds(LinearLayout layout) {
    	try {
    		if (nativeAd == null)
    			return;
				
	    	layout.addView(nativeAd);
    	} catch (Exception e) {
    		Global.addError("030", e);
    	}	
	}	
	
	@Override
	protected void onDestroy() {
		// Releases the ad view before the base activity is destroyed.
		onDestroyNative();
		
		super.onDestroy();
	}
	
	protected void onDestroyNative() {
    	try {
    		// nativeAd is nulled so that isLoadNative and addNativeAds return early afterwards;
    		// errors here are ignored.
    		if (nativeAd != null) {
	    		nativeAd.destroy();
	    		nativeAd = null;
    		}
    	} catch (Exception e) {	}
	}

}
