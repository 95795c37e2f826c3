/*
 * Static coin total starting at zero; addCoins takes signed amounts, so a negative one subtracts.
 */
package com.jalnomex.jnbyj.v;

// 游戏金钱
public final class CoinWallet
{
	private static int coins = 0;

	public static int getCoins()
	{
		return coins;
	}

	public static void addCoins(int amount)
	{
		coins += amount;
	}
}
