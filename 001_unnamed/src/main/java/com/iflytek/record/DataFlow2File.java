/*
 * Writes each audio chunk of a PcmDataFlow to the file named by an AbsNaming. The output stream
 * opens lazily on the first chunk and closes in onStop. Because FileOutputStream opens without
 * append, a chunk arriving after onStop reopens the file and overwrites it.
 */
package com.iflytek.record;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.LogFile;
import unnamed.Logger;

/**
 * 数据流存文件
 */
public class DataFlow2File implements PcmDataFlow.IDataFlowListener {
    private LogFile fileReadWrite;
    private AbsNaming naming;

    public DataFlow2File(AbsNaming naming) {
        this.naming = naming;
        fileReadWrite = new LogFile(naming.getAbsFilePath());
    }

    public AbsNaming getNaming() {
        return naming;
    }

    @Override
    public void onDataFlow(byte[] data) {
        // If opening fails, the chunk is dropped and the next chunk tries again.
        if (fileReadWrite.writer == null) {
            try {
                fileReadWrite.writer = new BufferedOutputStream(new FileOutputStream(fileReadWrite.file));
            } catch (FileNotFoundException e) {
                new StringBuilder().append(fileReadWrite.file.getAbsolutePath()).append(" \u4e0d\u5b58\u5728   ")
                        .append(e.toString());
                Logger.error();
                e.printStackTrace();
                return;
            }
        }
        try {
            // A failed write is logged and skipped; later chunks still go to the stream.
            fileReadWrite.writer.write(data);
        } catch (IOException e) {
            new StringBuilder().append(fileReadWrite.file.getAbsolutePath()).append(" \u5199\u6570\u636e\u5931\u8d25 ")
                    .append(e.toString());
            Logger.error();
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        if (fileReadWrite.writer != null) {
            try {
                // Closing flushes the buffered bytes; nulling writer afterwards lets the next
                // chunk reopen the file.
                fileReadWrite.writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            fileReadWrite.writer = null;
        }
    }

}
