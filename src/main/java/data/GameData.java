/*
 * Stores strength, coins and the one-time purchase flag in the "jnbyj" preferences. load falls
 * back to the current value for any key that is absent, and save writes all three before flushing.
 */
package data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.jalnomex.jnbyj.MainActivity;
import com.jalnomex.jnbyj.v.CoinWallet;
import com.jalnomex.jnbyj.v.PlayerStats;

// 存档：体力、金钱与只能购买一次的商品
public final class GameData
{
	private static Preferences getPreferences()
	{
		return Gdx.app.getPreferences("jnbyj");
	}

	public static void load()
	{
		Preferences preferences = getPreferences();
		PlayerStats.strength = preferences.getInteger("strength", PlayerStats.strength);
		// CoinWallet has no setter, so the difference is added instead. For example, a current 100
		// and a saved 500 add 400, which leaves 500.
		CoinWallet.addCoins(preferences.getInteger("coins", CoinWallet.getCoins()) - CoinWallet.getCoins());
		MainActivity.canBuyOnce = preferences.getBoolean("canBuyOnce", MainActivity.canBuyOnce);
	}

	public static void save()
	{
		Preferences preferences = getPreferences();
		preferences.putInteger("strength", PlayerStats.strength);
		preferences.putInteger("coins", CoinWallet.getCoins());
		preferences.putBoolean("canBuyOnce", MainActivity.canBuyOnce);
		preferences.flush();
	}
}
