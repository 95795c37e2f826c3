/*
 * Shows an about screen: a background and corner image drawn directly, plus a banner image and a
 * company-info actor as children. The caller supplies the textures; draw paints the frame first,
 * then the children inside a clipped band, and dispose detaches everything.
 */
package com.jalnomex.jnbyj.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;

public final class AboutPanel extends Group implements Disposable
{
	public static boolean opened = false;
	private TextureRegion background, corner;
	private Image banner;
	private CompanyInfo companyInfo;

	// 纹理由调用者加载一次，每次打开面板时复用
	public AboutPanel(TextureRegion background, TextureRegion corner, Texture banner)
	{
		this.background = background;
		this.corner = corner;
		this.banner = new Image(banner);
		this.banner.setPosition(13, 235);
		companyInfo = new CompanyInfo();

		addActor(this.banner);
		addActor(companyInfo);
	}

	/**
	 * Detaches children and listeners but leaves the supplied textures alone, since the caller
	 * owns them.
	 */
	@Override
	public final void dispose()
	{
		banner.clearActions();
		banner.remove();

		companyInfo.remove();
		companyInfo.dispose();

		getListeners().clear();
		getChildren().clear();
		clearActions();
		remove();
	}

	@Override
	public final void act(float delta)
	{
		companyInfo.setPosition(13, 282);

		super.act(delta);
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha)
	{
		batch.draw(background, getX(), getY());
		batch.draw(corner, 456 + getX(), 312 + getY());

		batch.end();

		// Ending the batch first flushes the background and corner so the clip does not cut them.
		batch.begin();
		// 只在内容区域内绘制子元素
		clipBegin(getX(), getY() + 20f, 800, 283);

		super.draw(batch, parentAlpha);

		clipEnd();

		batch.end();

		batch.begin();
	}
}
