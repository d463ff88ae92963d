/*
 * Turns the recorded PCM stream into MP3 by overriding dataFilter, so each chunk the flow thread
 * peeks at is encoded before the listener sees it. The encoder is set up in start before the
 * thread runs and torn down in stop after the thread has joined, so encoding never overlaps init
 * or unInit.
 */
package com.iflytek.record;

import com.iflytek.codec.Mp3Encoder;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.KtvHelper;

public class Mp3DataFlow extends PcmDataFlow {
    private final int pcmBufferSize = 51200;

    private int pcmLen;
    private int mp3Len;
    private byte[] outputBuffer;
    private ArrayList<byte[]> mp3DataList;


    public Mp3DataFlow() throws IOException {
        super();
        init();
    }

    public Mp3DataFlow(ESampleType sampleType) throws IOException {
        super(sampleType);
        init();
    }

    private void init() {
        mp3DataList = new ArrayList<>();
    }

    private void initMp3Encode() {
        // Uses the recorder's sample rate and one channel; the PCM and MP3 block sizes are read
        // back from the encoder afterwards.
        Mp3Encoder.init(1, recorder.getSampleRate().getValue(), 64, 51200, 5);
        pcmLen = Mp3Encoder.getPCMBufferSize();
        mp3Len = Mp3Encoder.getMP3BufferSize();
    }

    @Override
    protected byte[] dataFilter() {
        byte[] rawData = super.dataFilter();
        if (rawData == null) {
            return null;
        }
        mp3DataList.clear();
        outputBuffer = new byte[mp3Len];
        int len = rawData.length;
        // Ceiling division: e.g. with a 4096-byte block size, a 10240-byte chunk gives 10240/4096
        // = 2 remainder 2048, so 3 blocks, the last holding 2048 bytes.
        int block = len % pcmLen == 0 ? len / pcmLen : len / pcmLen + 1;
        int mp3AllLen = 0;

        byte[] pcmBuff;
        for (int i = 0; i < block; i++) {
            if ((len - i * pcmLen) >= pcmLen) {
                pcmBuff = new byte[pcmLen];
                System.arraycopy(rawData, i * pcmLen, pcmBuff, 0, pcmLen);
            } else {
                pcmBuff = new byte[len - i * pcmLen];
                System.arraycopy(rawData, i * pcmLen, pcmBuff, 0, len - i * pcmLen);
            }

            // byte to short
            short[] mShortBuff = KtvHelper.bytesToShorts(pcmBuff, pcmBuff.length);
            // The same mono samples go in as both the left and right input; a result of zero or
            // less adds nothing.
            int lenEncData = Mp3Encoder.encodeBuffer(mShortBuff, mShortBuff, mShortBuff.length, outputBuffer);
            if (lenEncData > 0) {
                mp3AllLen += lenEncData;
                if (lenEncData == outputBuffer.length) {
                    // outputBuffer is reused for every block, so full results are cloned before
                    // the next encode overwrites them.
                    mp3DataList.add(outputBuffer.clone());
                } else {
                    byte[] mByteBuff = new byte[lenEncData];
                    System.arraycopy(outputBuffer, 0, mByteBuff, 0, lenEncData);
                    mp3DataList.add(mByteBuff);
                }
            }
        }

        // Joins the pieces in order into one array. If nothing was encoded, the array is empty
        // rather than null, so the run loop still passes it on and removes the chunk.
        byte[] mResultBuff = new byte[mp3AllLen];
        int mp3Len = 0;
        for (int i = 0; i < mp3DataList.size(); i++) {
            System.arraycopy(mp3DataList.get(i), 0, mResultBuff, mp3Len, mp3DataList.get(i).length);
            mp3Len += mp3DataList.get(i).length;
        }
        return mResultBuff;
    }

    @Override
    public void start(IDataFlowListener dataFlowListener) {
        initMp3Encode();
        super.start(dataFlowListener);
    }

    @Override
    public void stop() {
        super.stop();
        Mp3Encoder.unInit();
    }

}
