package black.love.movie.maker.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the selection counter in SharedPreferences; init must be called before the counter is used.
 */
public class PreferenceManager {
	private static SharedPreferences preferences;

	public static void init(Context context) {
		preferences = context.getSharedPreferences("movie_maker", Context.MODE_PRIVATE);
	}

	public static int getCounter() {
		return preferences.getInt("counter", 0);
	}

	public static void setCounter(int counter) {
		preferences.edit().putInt("counter", counter).commit();
	}
}
