package com.ixtetra.mammels;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Maps caller-chosen indexes to SoundPool sound ids. initSounds must run before the other methods.
 */
public class SoundManager 
{
	 private SoundPool mSoundPool;
	 private AudioManager  mAudioManager;
	 private Context mContext;
	 private HashMap<Integer, Integer> mSoundPoolMap;
	 // The stream each looped sound plays on, by the caller's index: pause takes a stream id.
	 private HashMap<Integer, Integer> mLoopedStreamMap = new HashMap<Integer, Integer>();

	 public SoundManager(Activity activity)
	 {
		  
		  mContext = activity.getApplicationContext();
	 }
	 
	 public void initSounds(Context theContext) 
	 {
		  mContext = theContext;
		  // A pool from an earlier call is released before it is replaced.
		  if (mSoundPool != null) mSoundPool.release();
		  // At most 4 sounds play at once, on the music stream.
		  mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		  mSoundPoolMap = new HashMap<Integer, Integer>();
		  mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
	 }

	 
	 public void addSound(int Index,int SoundID)
	 {
		
		  mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1));
	 }

	 public void addSoundArray(int Index,int[] SoundID)
	 {
		 int len=SoundID.length; 
		  // Each sound is keyed by its array position i, not by its offset from Index.
		  for(int i=Index;i<len;i++){
			  
			  System.out.println("soundManager res i:"+i+ " resid: "+mContext.getString(Globals.res_raw[i]));
			  mSoundPoolMap.put(i, mSoundPool.load(mContext, SoundID[i], 1));
		  }
	 }
	 
	 // SoundPool takes a volume from 0 to 1, so the music stream's step is scaled by its maximum.
	 private float streamVolume()
	 {
		  return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	 }

	 public void playSound(int index)
	 {
		  float streamVolume = streamVolume();
		  mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f);
	 }

	 public void playLoopedSound(int index)
	 {
		  float streamVolume = streamVolume();
		  
		  // -1 loops until stopped. An index that was never added throws NullPointerException on
		  // unboxing.
		  mLoopedStreamMap.put(index, mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, -1, 1f));
	 }
	 
	 public void pauseLoopedSound(int index) 
	 {
		 mSoundPool.pause(mLoopedStreamMap.get(index));
	 }
}
