/*
 * One message record: a Long id, an int messageType, title, content, url, a pushTime string, a
 * speechVoice flag and voiceMsg text. It has public fields with plain getters and setters, and no
 * method reads any other field.
 */
package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 消息/公告/推送; messageType 0 is a web message opened from url
 */
public class MessageInfo implements Serializable {

    public Long id;
    /**
     * Primitive, so a missing value reads as 0, which the class doc treats as a web message.
     */
    public int messageType;
    public String title;
    public String content;
    /**
     * Nothing here checks that it is present when messageType calls for it.
     */
    public String url;
    /**
     * Held as text and never parsed, so its format is whatever the sender supplied.
     */
    public String pushTime;
    /**
     * Defaults to false; following bean naming, its getter is isSpeechVoice, not getSpeechVoice.
     */
    public boolean speechVoice;
    /**
     * A separate string from content; setting one does not fill the other.
     */
    public String voiceMsg;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public boolean isSpeechVoice() {
        return speechVoice;
    }

    public void setSpeechVoice(boolean speechVoice) {
        this.speechVoice = speechVoice;
    }

    public String getVoiceMsg() {
        return voiceMsg;
    }

    public void setVoiceMsg(String voiceMsg) {
        this.voiceMsg = voiceMsg;
    }
}
