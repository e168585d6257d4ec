/*
 * Loads the game's four sounds into one shared SoundPool and plays them by number unless mudo is
 * set. All state is static. initSounds must run before loadSounds and playSound. cleanup releases
 * the pool, so initSounds has to run again before the next use.
 */
package com.jalmeno.keeptheballup;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

// The game's sounds: 1 impacto, 2 impactomenor, 3 explosao, 4 tiro.
public class SoundManager {
	private static SoundManager instancia;
	private static SoundPool mSoundPool;
	private static SparseIntArray mSons = new SparseIntArray();
	private static AudioManager mAudioManager;
	private static Context mContext;
	// Switched by BotaoSom.
	static boolean mudo;

	public static SoundManager getInstance() {
		if (instancia == null)
			instancia = new SoundManager();
		return instancia;
	}

	public static void initSounds(Context context) {
		mContext = context;
		// At most four sounds play at the same time.
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	public static void loadSounds() {
		// Keys 1 to 4 map to the pool's sound IDs, which playSound looks up.
		mSons.put(1, mSoundPool.load(mContext, R.raw.impacto, 1));
		mSons.put(2, mSoundPool.load(mContext, R.raw.impactomenor, 1));
		mSons.put(3, mSoundPool.load(mContext, R.raw.explosao, 1));
		mSons.put(4, mSoundPool.load(mContext, R.raw.tiro, 1));
	}

	// Plays at the music stream's volume and at the given rate.
	public static void playSound(int indice, float velocidade) {
		if (!mudo) {
			// Volume as a fraction: stream volume 6 of a maximum of 15 plays at 0.4 on both
			// channels.
			float volume = (float) mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
					/ mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Loop 0 plays the sound once; velocidade is the playback rate, where 1 is normal.
			mSoundPool.play(mSons.get(indice), volume, volume, 1, 0, velocidade);
		}
	}

	public static void cleanup() {
		mSoundPool.release();
		mSons.clear();
	}
}
