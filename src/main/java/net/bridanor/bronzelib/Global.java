package net.bridanor.bronzelib;

import java.io.InputStream;
import java.util.Scanner;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.mhm.arbactivity.ArbCompatActivity;
import com.mhm.arbstandard.ArbConvert;

/**
 * The dictionary of TypeApp.LangLatin, the current result, favourites, and the messages that a
 * long press on the title shows.
 */
public class Global {
	public static MainApp act;
	public static Connection con;
	public static int currentID = 0;
	public static boolean isRightWord = false;
	public static String currentWord = "";

	/**
	 * One result row: the Latin word's id, the word and one of its Arabic meanings.
	 */
	public static class TWord {
		public int ID;
		public String Latin = "";
		public String Arabic = "";
	}

	public static class Connection {
		public SQLiteDatabase db;

		/**
		 * Rows of the table, all of them when where is empty.
		 */
		public int getCount(String table, String where) {
			return (int) DatabaseUtils.queryNumEntries(db, table, where.equals("") ? null : where);
		}
	}

	/**
	 * The database is made on first start from the plain SQL file dictionary_<LangLatin> in raw.
	 */
	public static boolean OpenConnection() {
		try {
			String name = "dictionary_" + TypeApp.LangLatin;
			boolean isNew = !act.getDatabasePath(name).exists();

			if (con != null)
				con.db.close();
			con = new Connection();
			con.db = act.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
			if (isNew) {
				InputStream input = act.getResources().openRawResource(ArbConvert.TextToID(act, "", name, "raw"));
				Scanner scanner = new Scanner(input, "UTF-8").useDelimiter(";");
				while (scanner.hasNext()) {
					String sql = scanner.next().trim();
					if (!sql.equals(""))
						con.db.execSQL(sql);
				}
				scanner.close();
			}
			return true;
		} catch (Exception e) {
			addError("001", e);
		}

		return false;
	}

	/**
	 * The exact word sets isRightWord; otherwise the words that begin with it. currentID is the
	 * first Latin id shown, 0 when nothing matched.
	 */
	public static TWord[] excuteDictioary(String word) {
		TWord[] words = select("Latin.Word = ?", word, null);
		isRightWord = words[0] != null;
		if (!isRightWord)
			words = select("instr(Latin.Word, ?) = 1", word, null);

		currentID = words[0] == null ? 0 : words[0].ID;
		return words;
	}

	/**
	 * Latin words one or two letters off the given word.
	 */
	public static TWord[] CorrectDictioary(String word) {
		return select("1", null, word);
	}

	/**
	 * Up to 99 rows of word and meaning, null after the last. When near is set, only the words
	 * spelt close to it are kept.
	 */
	private static TWord[] select(String where, String value, String near) {
		TWord[] words = new TWord[100];
		try {
			Cursor cursor = con.db.rawQuery("SELECT Latin.ID, Latin.Word, Arabic.Word FROM Latin"
					+ " JOIN Relation ON Relation.LatinID = Latin.ID JOIN Arabic ON Arabic.ID = Relation.ArabicID"
					+ " WHERE " + where + " ORDER BY Latin.Word, Arabic.ID", value == null ? null : new String[] {value});
			int i = 0;
			while (i < 99 && cursor.moveToNext()) {
				if (near == null || isNear(near, cursor.getString(1))) {
					words[i] = new TWord();
					words[i].ID = cursor.getInt(0);
					words[i].Latin = cursor.getString(1);
					words[i].Arabic = cursor.getString(2);
					i++;
				}
			}
			cursor.close();
		} catch (Exception e) {
			addError("002", e);
		}

		return words;
	}

	/**
	 * True when at most two letters are added, dropped or changed between the words (edit distance).
	 */
	private static boolean isNear(String word, String other) {
		String a = word.toLowerCase(), b = other.toLowerCase();
		int[] row = new int[b.length() + 1];
		for (int j = 0; j <= b.length(); j++)
			row[j] = j;

		for (int i = 1; i <= a.length(); i++) {
			int diagonal = row[0];
			row[0] = i;
			for (int j = 1; j <= b.length(); j++) {
				int above = row[j];
				row[j] = Math.min(Math.min(above, row[j - 1]) + 1, diagonal + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
				diagonal = above;
			}
		}

		return row[b.length()] <= 2;
	}

	public static void showList(AdapterWord adapter, String title) {
		showList(adapter, null, title);
	}

	/**
	 * A dialog with the words, or the sentences when adapterWord is null. Picking a word searches it.
	 */
	public static void showList(final AdapterWord adapterWord, AdapterSentences adapterSentences, String title) {
		try {
			ListView list = new ListView(act);
			list.setAdapter(adapterWord != null ? adapterWord : adapterSentences);
			final AlertDialog dialog = new AlertDialog.Builder(act).setTitle(title).setView(list).show();

			if (adapterWord != null)
				list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						dialog.dismiss();
						act.editInput.setText((String) adapterWord.getItem(position));
						act.executeSearch();
					}
				});
		} catch (Exception e) {
			addError("003", e);
		}
	}

	public static void showMes(int resId) {
		Toast.makeText(act, resId, Toast.LENGTH_SHORT).show();
	}

	/**
	 * A favourite is keyed by the Latin id and mistake: 0 for an exact match, 1 otherwise.
	 */
	public static boolean isFAV(int id, int mistake) {
		try {
			return DatabaseUtils.longForQuery(con.db, "SELECT COUNT(*) FROM Favorite WHERE LatinID = ? AND Mistake = ?",
					new String[] {Integer.toString(id), Integer.toString(mistake)}) > 0;
		} catch (Exception e) {
			addError("004", e);
		}

		return false;
	}

	/**
	 * Turns the favourite on, or off when it is on.
	 */
	public static void setFAV(int id, int mistake) {
		try {
			Object[] args = {id, mistake};
			if (isFAV(id, mistake))
				con.db.execSQL("DELETE FROM Favorite WHERE LatinID = ? AND Mistake = ?", args);
			else
				con.db.execSQL("INSERT INTO Favorite (LatinID, Mistake) VALUES (?, ?)", args);
		} catch (Exception e) {
			addError("005", e);
		}
	}

	/**
	 * Lists the favourite words with their meanings; false when there are none.
	 */
	public static boolean searchFav() {
		TWord[] words = select("Latin.ID IN (SELECT LatinID FROM Favorite)", null, null);
		if (words[0] == null)
			return false;

		showList(new AdapterWord(words, false), act.getString(R.string.favourites));
		return true;
	}

	public static void addMes(String text) {
		Log.i("Global", text);
		ArbCompatActivity.messages.add(text);
	}

	public static void addError(String code, Exception e) {
		Log.e("Global", code, e);
		ArbCompatActivity.messages.add("Error " + code + ": " + e);
	}
}
