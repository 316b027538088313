/*
 * Loads the optional example and conversation lists once into a static table, then searches them.
 * Each list is a pair of encrypted raw resources, one in the variant's Latin language and one in
 * Arabic. loadFile decrypts both with ArbAES and pairs the nth non-empty Latin line with the nth
 * non-empty Arabic line in the same row. searchWord matches the query as a substring in the Latin
 * lines, and in the Arabic ones only when no Latin line matches. The hits are shown in an
 * AdapterSentences list.
 */
package net.bridanor.bronzelib;

import com.mhm.arbstandard.ArbAES;
import com.mhm.arbstandard.ArbConvert;
import com.mhm.arbstandard.ArbGlobal;

public class More {
	private static class TRow {
		public String Latin = "";
		public String Arabic = "";
	}
	
	public static final int exampleID = 0, conversationID = 1, vocabularyID = 2, synonymsID = 3;

	/**
	 * Once loadFile has run for a list, its slot holds the index of the last filled row (-1 if
	 * none), which is why the loops run j <= count.
	 */
	private static int[] count = new int[10];
	/**
	 * Indexed [line][list ID]: up to 10000 lines, one column for each list ID.
	 */
	private static TRow[][] row = new TRow[10000][10];
	
	private static final int maxRes = 100;
	/**
	 * Row indexes of the current hits; resCount is the index of the last one, -1 for none.
	 */
	private static int[] res = new int[maxRes];
	private static int resCount = 0;
	
	private static boolean isStart = true;
	
	public static void loadAllFile() {
		if (!isStart)
			return;
		
		if (TypeApp.isExample)
			loadFile("example", exampleID);
		
		if (TypeApp.isConversation)
			loadFile("conversation", conversationID);
		
		isStart = false;
	}
	
	private static void loadFile(String fileName, int index) {
        try {
    		ArbAES aes = new ArbAES();		

    		int arabicIndex = -1;
    		count[index] = -1;
    		
    		int IDLatin = ArbConvert.TextToID(Global.act, "", fileName + "_" + TypeApp.LangLatin, "raw");
    		int IDArabic = ArbConvert.TextToID(Global.act, "", fileName + "_ar", "raw");
    		
    		if (IDLatin > 0 && IDArabic > 0) {
    			// The appended "\n" lets the loop also take a last line with no line break.
    			String data = aes.decryptFile(Global.act, IDLatin, "AES_KEY_PLACEHOLDER") + "\n";
    			
    			while (data.indexOf("\n") >= 0) {
    				//line
    	    		int i = data.indexOf("\n");
    	    		String line = data.substring(0, i).trim();
    	    		data = data.substring(i + 1, data.length());
    	    		
    	    		if (!line.equals("")) {
    					count[index]++;
    					    					
    					int lineIndex = count[index];
    					row[lineIndex][index] = new TRow();
    					// Stored in lower case so searchWord's lowercased query matches without
    					// regard to case.
    					row[lineIndex][index].Latin = line.toLowerCase();
    	    		}
    			}

    			Global.addMes("loadFile " + fileName + ": " + Integer.toString(count[index]));
    			
    			data = aes.decryptFile(Global.act, IDArabic, "AES_KEY_PLACEHOLDER") + "\n";
    			
    			while (data.indexOf("\n") >= 0) {
    				//line
    	    		int i = data.indexOf("\n");
    	    		String line = data.substring(0, i).trim();
    	    		data = data.substring(i + 1, data.length());
    	    		
    	    		if (!line.equals("")) {
        				arabicIndex++;
        				//drop the first character of the first line
        				if (arabicIndex == 0)
        					line = line.substring(1, line.length());
        				
    					// Arabic line n fills row n made by the Latin pass, so both files must
    					// hold the same number of non-empty lines.
    					row[arabicIndex][index].Arabic = line;
    	    		}
    			}    			
    			
    		}
    	}  catch (Exception e) {
    		Global.addError("018", e);
    	}		
	}
	
	public static boolean searchWord(String search, int index, String title) {
		try {
			search = search.toLowerCase();
			resCount = -1;
			
			for (int j = 0; j <= count[index]; j++) {
				// Stops adding once resCount reaches 98, so at most 99 hits (indexes 0 to 98) are
				// kept.
				if (resCount < maxRes - 2) {
					if (row[j][index].Latin.indexOf(search) >= 0) {
						resCount++;
						res[resCount] = j;
					}
				}
			}
			
			// The Arabic lines are searched only when no Latin line matched.
			if (resCount == -1) {
				for (int j = 0; j <= count[index]; j++) {
					if (resCount < maxRes - 2) {
						if (row[j][index].Arabic.indexOf(search) >= 0) {
							resCount++;
							res[resCount] = j;
						}
					}
				}
			}

			if (resCount != -1) {
				String[] latin = new String[maxRes];
				String[] arabic = new String[maxRes];
				int rowIndex;
				
        		for(int j = 0; j <= resCount; j++) {
        			rowIndex = res[j];

					latin[j] = ArbGlobal.correctWordEnglish(row[rowIndex][index].Latin);
					arabic[j] = row[rowIndex][index].Arabic;
        		}
        		
        		// resCount + 1 is the number of hits filled in latin and arabic.
        		AdapterSentences adapterSentences = new AdapterSentences(latin, arabic, resCount + 1);

        		Global.showList(null, adapterSentences, title);
        		return true;
    		}		
	    } catch (Exception e) {
	    	Global.addError("009", e);
	    }
		
		return false;
	}
}
