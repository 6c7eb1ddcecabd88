/*
 * Display data for one reward-again prompt: title, button texts and image URL.
 * VelmeRoManager.parseItems fills it from JSON, and its dialog code shows it.
 */
package app.velmero;

public class VelmeRoItem {
    /**
     * Key in VelmeRoManager.items, while lookups there use a rule's ad unit id, so the two must
     * match.
     */
    public String raId;
    public String title;
    public String okText;
    public String picUrl;
    public String cancelText;

    public String getTitle() {
        return title;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public String getOkText() {
        return okText;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRaId() {
        return raId;
    }

    public void setRaId(String raId) {
        this.raId = raId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
