/*
 * Moves microphone audio from a Recorder to a listener on a separate thread. The Recorder's read
 * thread copies each chunk into dataList. The flow thread started by start polls every 20 ms,
 * peeks at the oldest chunk through dataFilter, hands it to the listener and only then removes it.
 * stop ends the loop and waits for the thread, whose finally block calls onStop and stops the
 * recorder.
 */
package com.iflytek.record;

import java.io.IOException;
import java.util.ArrayList;

public class PcmDataFlow implements Runnable {

    /**
     * 数据流接口
     */
    public interface IDataFlowListener {

        /**
         * 数据流
         */
        void onDataFlow(byte[] data);

        /**
         * 结束
         */
        void onStop();
    }

    protected Recorder recorder;
    private IDataFlowListener dataFlowListener;
    private boolean isFlow;
    private Thread flowThread;
    ArrayList<byte[]> dataList;


    public PcmDataFlow() throws IOException {
        recorder = new Recorder();
        dataList = new ArrayList<>();
    }

    public PcmDataFlow(ESampleType sampleType) throws IOException {
        recorder = new Recorder(sampleType);
        dataList = new ArrayList<>();
    }


    /**
     * 开始
     */
    public void start(IDataFlowListener dataFlowListener) {
        // Chunks left from an earlier run are dropped.
        dataList.clear();
        isFlow = true;
        this.dataFlowListener = dataFlowListener;
        flowThread = new Thread(this);
        flowThread.start();
    }

    public void stop() {
        isFlow = false;
        // The interrupt breaks the 20 ms sleep; join waits until the finally block has called
        // onStop, so the listener is cleared only after that.
        flowThread.interrupt();
        try {
            flowThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        dataList.clear();
        dataFlowListener = null;
    }

    protected byte[] dataFilter() {
        if (dataList == null) {
            return null;
        }
        // Returns the oldest chunk without removing it; run removes it after delivery, one chunk
        // per pass.
        synchronized (dataList) {
            if (dataList.size() <= 0) {
                return null;
            }
            return dataList.get(0);
        }
    }

    @Override
    public void run() {
        try {
            recorder.startRecord(recordListener);
            while (isFlow) {
                byte[] data = dataFilter();
                // With no listener or no data, nothing is removed, so chunks wait in the list.
                if (dataFlowListener != null && data!=null) {
                    dataFlowListener.onDataFlow(data);
                    synchronized (dataList) {
                        if(dataList.size()>0){
                            dataList.remove(0);
                        }
                    }
                }
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (dataFlowListener != null) {
                dataFlowListener.onStop();
            }
            recorder.stopRecord();
        }
    }

    private Recorder.IRecordListener recordListener = new Recorder.IRecordListener() {
        @Override
        public void onStartRecord() {

        }

        @Override
        public void onRecordData(byte[] data, int offsetInBytes, int sizeInBytes) {
            // Copied because Recorder reuses its read buffer for every read; Recorder always
            // passes offset 0.
            byte[] cache = new byte[sizeInBytes];
            System.arraycopy(data, 0, cache, 0, sizeInBytes);
            synchronized (dataList) {
                dataList.add(cache);
            }
        }

        @Override
        public void onStopRecord() {

        }
    };
}
