/*
 * Plain holder that the game fills and U8Share passes to each share plugin's share method. The
 * class declares only setters, so nothing in it reads the fields back. A field that is never set
 * stays null, false or 0.
 */
package com.u8.sdk;

/**
 * What the game asks a share plugin to share.
 */
public class ShareParams {
    private String comment;
    private String content;
    /**
     * false when setDialogMode is never called.
     */
    private boolean dialogMode;
    private String imgUrl;
    /**
     * An int, unlike the text fields around it; no range is checked.
     */
    private int notifyIcon;
    private String notifyIconText;
    private String sourceName;
    private String sourceUrl;
    private String title;
    private String titleUrl;
    /**
     * Stored as given; neither this field nor the other url fields are checked.
     */
    private String url;
    private String thumbImage;
    /**
     * Kept as text, not as a number; no format is checked here.
     */
    private String thumbSize;
    private String mediaType;
    private String videoPath;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDialogMode(boolean dialogMode) {
        this.dialogMode = dialogMode;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNotifyIcon(int notifyIcon) {
        this.notifyIcon = notifyIcon;
    }

    public void setNotifyIconText(String notifyIconText) {
        this.notifyIconText = notifyIconText;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public void setThumbSize(String thumbSize) {
        this.thumbSize = thumbSize;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
