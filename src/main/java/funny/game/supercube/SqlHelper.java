package funny.game.supercube;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the player's progress: one row holding the last open level, 1 on a new install.
 */
public class SqlHelper extends SQLiteOpenHelper {

	public SqlHelper(Context context) {
		super(context, "supercube.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE progress (last_level INTEGER NOT NULL)");
		db.execSQL("INSERT INTO progress (last_level) VALUES (?)", new Object[] { 1 });
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** The last open level as a decimal string. */
	public static String select_last_level(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("SELECT last_level FROM progress", null);
		try {
			cursor.moveToFirst();
			return cursor.getString(0);
		} finally {
			cursor.close();
		}
	}

	public void update_last_level(SQLiteDatabase db, int level) {
		db.execSQL("UPDATE progress SET last_level = ?", new Object[] { level });
	}
}
