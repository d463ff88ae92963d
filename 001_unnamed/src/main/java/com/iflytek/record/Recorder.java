/*
 * Reads 16-bit mono microphone PCM through AudioRecord on a separate thread and passes each read
 * to an IRecordListener. The constructor fails with IOException when AudioRecord cannot
 * initialize. startRecord makes a new AudioRecord if an earlier stopRecord released it, then
 * starts the read thread. stopRecord ends and joins that thread before stopping and releasing the
 * AudioRecord.
 */
package com.iflytek.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;

public class Recorder implements Runnable {

    /**
     * 录音监听器
     */
    public interface IRecordListener {

        /**
         * 开始录音
         */
        void onStartRecord();

        /**
         * 录音回调
         */
        void onRecordData(byte[] data, int offset, int length);

        /**
         * 结束录音
         */
        void onStopRecord();

    }

    /**
     * Internal AudioRecord buffer of 204800 bytes; reads are taken in 10240-byte pieces through
     * dataBuffer, which every read reuses.
     */
    private final int RECORD_BUFFER_SIZE = 1024 * 200;

    private byte[] dataBuffer = new byte[1024 * 10];
    private AudioRecord audioRecord;
    private boolean isRecord;
    private Thread recordThread;
    private IRecordListener recordListener;
    private ESampleType sampleRate;


    public Recorder(ESampleType sampleType) throws IOException {
        this.sampleRate = sampleType;
        audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC, sampleRate.getValue(), AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, RECORD_BUFFER_SIZE);
        // Throws instead of returning a Recorder whose AudioRecord is unusable.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            throw new IOException();
        }
    }

    public Recorder() throws IOException {
        // Defaults to 48000 Hz.
        this(ESampleType._48K);
    }

    public ESampleType getSampleRate() {
        return sampleRate;
    }

    /**
     * 开始录音
     */
    public void startRecord(IRecordListener recordListener) {
        // A recorder released by an earlier stop is made again, with the same settings.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord = new AudioRecord(
                    MediaRecorder.AudioSource.MIC, sampleRate.getValue(), AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, RECORD_BUFFER_SIZE);
        }
        this.recordListener = recordListener;
        isRecord = true;
        recordThread = new Thread(this);
        recordThread.start();
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        // Clears the flag, interrupts, and joins the read loop before stop and release. A later
        // startRecord makes a new AudioRecord.
        isRecord = false;
        recordThread.interrupt();
        try {
            recordThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Cleared only after join, so the read loop's finally block still reaches onStopRecord.
        recordListener = null;
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
        }
    }

    @Override
    public void run() {
        if (recordListener != null) {
            recordListener.onStartRecord();
        }
        // If the record is not initialized, the thread ends at once, after onStartRecord but with
        // no onStopRecord.
        if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            try {
                audioRecord.startRecording();
                while (isRecord) {
                    // Blocks until data arrives; only positive counts are passed on, so error
                    // codes and empty reads are skipped.
                    int num = audioRecord.read(dataBuffer, 0, dataBuffer.length);
                    if (num > 0 && recordListener != null) {
                        recordListener.onRecordData(dataBuffer, 0, num);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Reached whether the loop ends normally or through an exception, so a set
                // listener gets onStopRecord in both cases.
                if (recordListener != null) {
                    recordListener.onStopRecord();
                }
            }

        }

    }

}
