/*
 * One reward-again rule: adUnitId keys the prompt style in VelmeRoManager.items, maxShowCount caps
 * shows per day, and getPrice returns price.
 */
package app.velmero;

public class VelmeRoRule {
    /**
     * Compared with today's stored count, so a value of 0 blocks every show.
     */
    public int maxShowCount;
    public String adUnitId;
    public double price;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public int getMaxShowCount() {
        return maxShowCount;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
