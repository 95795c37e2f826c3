/*
 * Draws two fixed yellow text lines, a studio name and a hotline, 75 and 100 units below its
 * position and wrapped at 470 wide; it holds no resources, so dispose does nothing.
 */
package com.jalnomex.jnbyj.ui;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;
import com.jalnomex.jnbyj.util.TextRenderer;

//关于我们的公司信息
public final class CompanyInfo extends Actor implements Disposable
{
	@Override
	public final void dispose()
	{

	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha)
	{
		//公司名称
		TextRenderer.drawText(batch, TextRenderer.getInfoFont(),
				"示范游戏工作室", getX(), getY() - 75, 470f, Color.YELLOW);
		//公司电话
		TextRenderer.drawText(batch, TextRenderer.getInfoFont(),
				"客服热线: 400-0000000", getX(), getY() - 100, 470f, Color.YELLOW);
		Gdx.app.error("candebug","RestMenu_KeFu_List");
		super.draw(batch, parentAlpha);
	}
}
