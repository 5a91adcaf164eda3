/*
 * Stand-in for the MobPower ad SDK, which is not rebuilt here: the ad a NativeAd loads.
 */
package com.mobpower.ad;

public class Ad {
    private final String title;
    private final String body;
    private final String iconUrl;
    private final String imageUrl;
    private final double rating;

    public Ad(String title, String body, String iconUrl, String imageUrl, double rating) {
        this.title = title;
        this.body = body;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.rating = rating;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getRating() {
        return rating;
    }
}
