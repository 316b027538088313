/*
 * Picks the app variant from the installed package name and sets static configuration read
 * elsewhere: the preference file name, the Latin language code used in More's resource names, ad
 * unit IDs, which optional features show, and the activity's speech language. An unknown package
 * name changes nothing, so every feature flag stays false.
 */
package net.bridanor.bronzelib;

import com.mhm.arbactivity.ArbSpeechActivity;
import com.mhm.arbstandard.ArbDeveloper;

public class TypeApp {
	public static String adsID = "";
	public static String adsInterstitialID = "";
	public static String adsRewardedID = "";
	public static String appName = "";
	public static String LangLatin = "";
	public static boolean isSpeak = false, isExample = false, isConversation = false, isFav = false, isLanguageRight = true;

	public static void StartTypeApp(MainApp act) {
		String packageName = act.getPackageName();
    	
		// Only the English variant enables examples; the French one has speech, favourites and
		// conversations.
		if (packageName.equals("net.bridanor.dictionaryen")) {
        	appName = "BronzeDictionaryEN";
		    LangLatin = "en";
        	adsID = "ADMOB_BANNER_ID_EN_PLACEHOLDER";
	    	adsInterstitialID = "ADMOB_INTERSTITIAL_ID_EN_PLACEHOLDER";
	    	
        	isSpeak = true;
        	isExample = true;
        	isConversation = true;
        	isFav = true;
        	
        	act.typeLang1 = ArbSpeechActivity.TLanguage.English;
        	
        } else if (packageName.equals("net.bridanor.dictionaryfr")) {
        	appName = "BronzeDictionaryFR";
        	LangLatin = "fr";
        	adsID = "ADMOB_BANNER_ID_FR_PLACEHOLDER";
	    	adsInterstitialID = "ADMOB_INTERSTITIAL_ID_FR_PLACEHOLDER";
        	
        	isSpeak = true;
        	isFav = true;
        	isConversation = true;
        	
        	act.typeLang1 = ArbSpeechActivity.TLanguage.French;
        } 

		// Runs after the package checks, so with ArbDeveloper.isAds set these fixed IDs replace
		// the ones of any variant.
		if (ArbDeveloper.isAds) {
			adsID = "ca-app-pub-3940256099942544/6300978111";
	    	adsInterstitialID = "ca-app-pub-3940256099942544/1033173712";	
		}
        
	}
}
