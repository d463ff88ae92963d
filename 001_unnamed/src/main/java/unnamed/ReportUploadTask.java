/*
 * When executed, serializes the stored parameter map with fastjson's JSON.toJSONString, between
 * Logger.start and Logger.end. The ClientLog argument is not kept.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.clientlog.ClientLog;

import java.util.HashMap;

/**
 * 
 * 将日志参数序列化为JSON的后台任务
 * 
 */
public final class ReportUploadTask implements ExecutorTaskCallback<Void> {

    private HashMap params;

    public ReportUploadTask(ClientLog clientLog, HashMap params) {
        this.params = params;
    }

    @Override
    public void execute() {

        Logger.start();

        JSON.toJSONString(params);

        Logger.end();
    }

}
