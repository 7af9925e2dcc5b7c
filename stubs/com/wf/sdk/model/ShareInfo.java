// Stand-in for the channel SDK's share request (the SDK is not part of this project).
package com.wf.sdk.model;

public class ShareInfo {
    private String content;
    private String title;
    private String imgLocalFullPath;
    private byte[] imageByte;

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImgLocalFullPath(String imgLocalFullPath) {
        this.imgLocalFullPath = imgLocalFullPath;
    }

    public void setImageByte(byte[] imageByte) {
        this.imageByte = imageByte;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "ShareInfo{title=" + title + ", content=" + content
                + ", imgLocalFullPath=" + imgLocalFullPath
                + ", imageByte=" + (imageByte == null ? "null" : imageByte.length + " bytes") + "}";
    }
}
