package com.jalnomex.jnbyj.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

// 文字绘制：字体由 FreeType 生成一次
public final class TextRenderer
{
	/** FreeType makes only the glyphs it is given: ASCII plus each Chinese character the screen draws. */
	private static final String CHARACTERS = FreeTypeFontGenerator.DEFAULT_CHARS
			+ "。一下不与个中为买了事于些产人以件任会体余作你佣佩例信值入关其具内出到前力功加务动助包单卖即卸去参及变只可号各名吗吧"
			+ "周商噢回在型增备复多够大天奖套好如安定客室对导将少就尽属工已帐带帮并店当形得必性息您想意戏成我或户所扣拥括换排提支收改教"
			+ "日时明是晰更月有服期本束来查次此每比注游热生用的目相看破示称程立等算线练细经结统绩能自致若范获菜行表装要计训许询详请象财"
			+ "贩购费赛赞越足跳身转载进道那都配金钱长间阵除雇项须预额验高！（），：？";

	private static BitmapFont font, infoFont;

	public static BitmapFont getFont()
	{
		if (font == null)
		{
			font = generateFont(16);
		}
		return font;
	}

	public static BitmapFont getInfoFont()
	{
		if (infoFont == null)
		{
			infoFont = generateFont(20);
		}
		return infoFont;
	}

	private static BitmapFont generateFont(int size)
	{
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/wqy-microhei.ttc"));
		BitmapFont generated = generator.generateFont(size, CHARACTERS, false);
		generator.dispose();
		return generated;
	}

	/** Draws text with its top at y, lines broken only at '\n' and left aligned in width. */
	public static void drawText(SpriteBatch batch, BitmapFont font, String text, float x, float y, float width, Color color)
	{
		font.setColor(color);
		font.drawMultiLine(batch, text, x, y, width, BitmapFont.HAlignment.LEFT);
	}

	/** Draws text with its top at y, wrapped at width as getWrappedBounds(text, width) measures it. */
	public static void drawWrappedText(SpriteBatch batch, BitmapFont font, String text, float x, float y, float width, Color color)
	{
		font.setColor(color);
		font.drawWrapped(batch, text, x, y, width);
	}

	public static void dispose()
	{
		if (font != null)
		{
			font.dispose();
			font = null;
		}
		if (infoFont != null)
		{
			infoFont.dispose();
			infoFont = null;
		}
	}
}
