package com.jalmeno.keeptheballup;

// The small home button: in the pause button's place, shown instead of it after the circle explodes.
public class BotaoCasa extends BotaoPausa {
	public BotaoCasa() {
		Desativar();
	}
}
