/*
 * Holds its single string from construction on, with a getter and no setter.
 */
package com.iflytek.selectsong;

/**
 * 事件：点歌页切换到某个专题，带专题名称用作标题
 */
public class TopicPageSelMsg {
    private String topicName;

    public TopicPageSelMsg(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicName() {
        return topicName;
    }
}
