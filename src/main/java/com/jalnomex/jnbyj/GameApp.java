/*
 * Builds the main screen on an 800×480 stage. Four buttons along the top open the strength and
 * coin purchase dialogs or toggle a help list and an about panel. Each frame draws the stage, then
 * a status line with strength and coins. Opening the help list closes the about panel and the
 * reverse, so only one is ever shown. The about panel's state lives in the static
 * AboutPanel.opened, while the help state is simply helpPane being non-null.
 */
package com.jalnomex.jnbyj;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.jalnomex.jnbyj.ui.AboutPanel;
import com.jalnomex.jnbyj.ui.HelpMenuList;
import com.jalnomex.jnbyj.util.TextRenderer;
import com.jalnomex.jnbyj.v.CoinWallet;
import com.jalnomex.jnbyj.v.PlayerStats;

import data.GameData;

// 游戏主界面：购买体力、购买金钱、帮助、关于
public final class GameApp implements ApplicationListener
{
	/**
	 * Uses an 800×480 virtual size with aspect kept, so every position below is in those units
	 * whatever the screen size.
	 */
	private Stage stage;
	/**
	 * These textures are loaded in create, shared by every button and panel, and released only in
	 * dispose.
	 */
	private Texture buttonUp, buttonDown, background, corner, banner;
	private AboutPanel aboutPanel;
	private HelpMenuList helpList;
	private ScrollPane helpPane;

	@Override
	public void create()
	{
		// Saved values are loaded before any UI exists, so the first status line already shows
		// them.
		GameData.load();
		// The flag is static and can outlive a previous run of the app, so it is cleared here to
		// match a screen with no panel.
		AboutPanel.opened = false;

		stage = new Stage(800, 480, true);
		// Without this the stage gets no touches and none of the buttons react.
		Gdx.input.setInputProcessor(stage);

		buttonUp = new Texture(Gdx.files.internal("button_up.png"));
		buttonDown = new Texture(Gdx.files.internal("button_down.png"));
		background = new Texture(Gdx.files.internal("about_background.png"));
		corner = new Texture(Gdx.files.internal("about_corner.png"));
		banner = new Texture(Gdx.files.internal("about_banner.png"));

		// Buttons sit at x = 20, 215, 410 and 605, a step of 195 (175 wide plus a 20 gap), so the
		// last one ends at 780 and leaves the same 20 margin on the right.
		addButton("购买体力", 20, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				MainActivity.showBodyDialog();
			}
		});
		addButton("购买金钱", 215, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				MainActivity.showCoinDialog();
			}
		});
		addButton("帮助", 410, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				toggleHelp();
			}
		});
		addButton("关于", 605, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				toggleAbout();
			}
		});
	}

	/**
	 * Needs buttonUp and buttonDown already loaded. Each button is 175×60 at y = 400, so its top
	 * is at 460 on the 480-high stage.
	 */
	private void addButton(String text, float x, ClickListener listener)
	{
		TextButton.TextButtonStyle style = new TextButton.TextButtonStyle(
				new TextureRegionDrawable(new TextureRegion(buttonUp)),
				new TextureRegionDrawable(new TextureRegion(buttonDown)), null, TextRenderer.getInfoFont());
		style.fontColor = Color.BLACK;
		TextButton button = new TextButton(text, style);
		button.setBounds(x, 400, 175, 60);
		button.addListener(listener);
		stage.addActor(button);
	}

	/**
	 * A second press disposes the open panel and clears the flag. Opening first closes help so the
	 * two never overlap.
	 */
	private void toggleAbout()
	{
		if (AboutPanel.opened)
		{
			aboutPanel.dispose();
			AboutPanel.opened = false;
			return;
		}
		closeHelp();
		// Takes an 800×312 region from the background texture's origin.
		aboutPanel = new AboutPanel(new TextureRegion(background, 800, 312), new TextureRegion(corner), banner);
		stage.addActor(aboutPanel);
		AboutPanel.opened = true;
	}

	/**
	 * A press while help is shown only closes it. Otherwise any open about panel is closed through
	 * toggleAbout, which takes its dispose branch because the flag is set.
	 */
	private void toggleHelp()
	{
		if (helpPane != null)
		{
			closeHelp();
			return;
		}
		if (AboutPanel.opened)
		{
			toggleAbout();
		}
		helpList = new HelpMenuList();
		// Only the width is fixed here; the height is set in render once the list has measured its
		// content.
		helpList.setWidth(470);
		helpPane = new ScrollPane(helpList);
		// The pane spans y 20 to 303, below the status line at 385 and the buttons at 400.
		helpPane.setBounds(13, 20, 774, 283);
		stage.addActor(helpPane);
	}

	private void closeHelp()
	{
		if (helpPane != null)
		{
			// It is taken off the stage before its list is disposed. Nulling helpPane is what
			// toggleHelp and render check to tell that help is closed.
			helpPane.remove();
			helpList.dispose();
			helpPane = null;
		}
	}

	@Override
	public void render()
	{
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.15f, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		// The list's size follows the height it measured in its last draw.
		if (helpPane != null && helpList.getHeight() != helpList.contentHeight)
		{
			helpList.setHeight(helpList.contentHeight);
			// Without invalidating, the pane would keep its old scroll range after the list's
			// height changes.
			helpPane.invalidate();
		}
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		// Reuses the stage's batch after stage.draw has finished with it, so the text lands on top
		// of everything the stage drew.
		SpriteBatch batch = stage.getSpriteBatch();
		batch.begin();
		// The shown maximum is min(14 + 0 + 6, 26) = 20, so with a bonus of 0 the cap of 26 does
		// not come into play.
		TextRenderer.drawText(batch, TextRenderer.getInfoFont(), "体力: " + PlayerStats.strength + "/"
				+ Math.min(PlayerStats.getMaxStrength(0) + 6, 26) + "    金钱: " + CoinWallet.getCoins(),
				20, 385, 760, Color.WHITE);
		batch.end();
	}

	@Override
	public void resize(int width, int height)
	{
		// Ignores the new width and height and rebuilds the 800×480 viewport with the aspect kept.
		stage.setViewport(800, 480, true);
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void dispose()
	{
		stage.dispose();
		buttonUp.dispose();
		buttonDown.dispose();
		background.dispose();
		corner.dispose();
		banner.dispose();
		// The fonts are static, and this also nulls them, so a later getInfoFont call generates
		// them again.
		TextRenderer.dispose();
	}
}
