/*
 * Pools Particula objects so bursts reuse old particles instead of allocating new ones. Criar
 * revives the first inactive particle in the list, or builds and appends a new one when all are
 * busy, so the list only grows. The other methods forward Movimentar, Draw, Pausar and Despausar
 * to every particle, whether it is active or not.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;

public class Particulas
{
	
	private ArrayList <Particula> _particula = new ArrayList<Particula>();
	
	Frames mFrameAzul 	= new Frames();
	Frames mFrameAmar 	= new Frames();
	
	Frames mFrame 	= new Frames();
	Frames mFrameu 	= new Frames();
	Frames mFramed 	= new Frames();
	Frames mFramet 	= new Frames();
	Frames mFrameq 	= new Frames();
	Frames mFramec 	= new Frames();
	
	private boolean aproveitar;
	public Particulas()
	{
		
	}
	
	public void AddImgAzul(Bitmap mimagem) {
		mFrameAzul.AdicionarImagem(mimagem);
			
	}
	
	public void AddImgAmar(Bitmap mimagem) {
		mFrameAmar.AdicionarImagem(mimagem);
			
	}
	
	
	public void AdicionaImagem(Bitmap mimagem) {
		mFrame.AdicionarImagem(mimagem);
	}
	
	public void AdicionaImagemUm(Bitmap mimagem) {
		mFrameu.AdicionarImagem(mimagem);
			
	}
	
	public void AdicionaImagemDois(Bitmap mimagem) {
		mFramed.AdicionarImagem(mimagem);
			
	}
	
	public void AdicionaImagemTres(Bitmap mimagem) {
		mFramet.AdicionarImagem(mimagem);
			
	}
	
	public void AdicionaImagemQuatro(Bitmap mimagem) {
		mFrameq.AdicionarImagem(mimagem);
			
	}
	
	
	public void AdicionaImagemCinco(Bitmap mimagem) {
		mFramec.AdicionarImagem(mimagem);
			
	}
	
	
	
	

	
	public void Criar(byte mtipo, boolean explosao, int mx, int my)
	{		
		// Reset on every call, so it tells whether this call found an inactive particle to reuse.
		aproveitar = false;
		
		for(Particula pAtual : _particula)
		{
			if(!pAtual.Ativa())
			{
				pAtual.Criar(mtipo, explosao, mx, my);
				aproveitar	 = true;
				break;
			}
		}
		
		if(!aproveitar)
		{
			// A new particle gets every image held in mFrameAzul and mFrameAmar at this moment, so
			// images added later reach only particles built after that.
			final Particula novaParticula = new Particula();
			
			for(Frame pFrame : mFrameAzul._frame)
				novaParticula.AdicionaImagemAzul(pFrame.imagem);
			
			for(Frame pFrame : mFrameAmar._frame)
				novaParticula.AdicionaImagemAmar(pFrame.imagem);
			
			
			novaParticula.Criar(mtipo, explosao, mx, my);
			
			_particula.add(novaParticula);	
		}
	}
	
	
	
	/**
	 * Deactivated particles stay in the list and are reused by later calls to Criar.
	 */
	public void Limpar()
	{
		for(Particula pAtual : _particula)
			pAtual.Desativar();	
	}
	

	
	public void Movimentar()
	{
		for(Particula pAtual : _particula)
			pAtual.Movimentar();
	}
	
	
	public void Pausar()
	{
		for(Particula pAtual : _particula)
			pAtual.Pausar();
	}
		
	public void Despausar()
	{
		for(Particula pAtual : _particula)
			pAtual.Despausar();
	}
	
	
	public void Draw(Canvas canvas)
	{
		for(Particula pAtual : _particula)
			pAtual.Draw(canvas);
	}
	
}
