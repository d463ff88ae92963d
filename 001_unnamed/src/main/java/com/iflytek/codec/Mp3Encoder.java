/*
 * Declares static native MP3 encoding functions. The static block loads the native library lame
 * when the class is initialized, before any of them can run.
 */
package com.iflytek.codec;

/**
 * @name Mp3Encoder
 * @description 对录音出来的文件进行编码成为Mp3
 * */
public class Mp3Encoder {
	static{
		System.loadLibrary("lame");
	}
	
	public native static int init(int in_channel,int out_channel,int out_sampling_rate,int out_bit_rate,int quality);
	public native static int encodeBuffer(short[] left,short[] right,int recordBufferHeader,byte[] mp3buf);
	public native static int getMP3BufferSize();
	public native static int getPCMBufferSize();
	public native static int unInit();
}
