/*
 * Static strength starting at 10, with a base maximum of 14 plus a bonus.
 */
package com.jalnomex.jnbyj.v;

// 角色体力
public final class PlayerStats
{
	private static final int BASE_MAX_STRENGTH = 14;

	public static int strength = 10;

	/** 基础体力上限，调用处再加 6 并以 26 封顶 */
	public static int getMaxStrength(int bonus)
	{
		return BASE_MAX_STRENGTH + bonus;
	}
}
